/*
 * Keeps the rounded-corner or circle clip shape and the stroke for a view. init reads the RCAttrs
 * attributes into per-corner radii, stroke width and stroke colours, and creates the rect, path,
 * region and paint. onSizeChanged sets the rect and rebuilds the path inside the padding, and draw
 * then uses PorterDuff modes to stroke the path and erase everything outside it. init has to run
 * before the other methods, because they use the objects it creates. updateStrokeColor casts the
 * view to Checkable and to StrokeView, so the view must implement both.
 */
package app.shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.gcssloop.rclayout.R;

import java.util.ArrayList;
import java.util.List;

public final class RoundCornerHelper {

    /**
     * Holds one x,y pair per corner, in the order top-left, top-right, bottom-right, bottom-left,
     * as Path.addRoundRect reads them.
     */
    public final float[] radii = new float[8];//圆角大小
    public int strokeWidth;//描边宽度
    public boolean clipBackground;//是否裁切背景
    public int strokeColor;//描边颜色
    /**
     * Fallback colour for updateStrokeColor when no entry in strokeColors matches the view's
     * states.
     */
    public int stateDefaultColor;
    public ColorStateList strokeColors;

    public RectF rect;//矩形区域
    /**
     * updatePath fills this with the area of the clip path that lies inside the padded box.
     */
    public Region region;//区域
    public Paint paint;
    public Path path;//剪切路径
    public boolean roundAsCircle = false;// 是否切为圆形
    public boolean dirty;

    /**
     * 初始化
     */
    public void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RCAttrs);
        roundAsCircle = ta.getBoolean(R.styleable.RCAttrs_round_as_circle, false);

        strokeColors = ta.getColorStateList(R.styleable.RCAttrs_stroke_color);
        if (strokeColors != null) {
            strokeColor = strokeColors.getDefaultColor();
            stateDefaultColor = strokeColors.getDefaultColor();
        } else {
            strokeColor = Color.WHITE;
            stateDefaultColor = Color.WHITE;
        }

        strokeWidth = ta.getDimensionPixelSize(R.styleable.RCAttrs_stroke_width, 0);
        clipBackground = ta.getBoolean(R.styleable.RCAttrs_clip_background, false);
        int roundCorner = ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner, 0);
        // Each corner defaults to round_corner; for example, round_corner 8px with
        // round_corner_top_left 16px gives 16px top-left and 8px for the other three corners.
        int roundCornerTopLeft = ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_left, roundCorner);
        int roundCornerTopRight = ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_right, roundCorner);
        int roundCornerBottomLeft = ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_left, roundCorner);
        int roundCornerBottomRight = ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_right, roundCorner);
        // The TypedArray is recycled only after the last attribute has been read.
        ta.recycle();

        radii[0] = radii[1] = roundCornerTopLeft;
        radii[2] = radii[3] = roundCornerTopRight;
        radii[4] = radii[5] = roundCornerBottomRight;
        radii[6] = radii[7] = roundCornerBottomLeft;

        rect = new RectF();
        path = new Path();
        region = new Region();

        // 画笔初始化
        paint = new android.graphics.Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    public void draw(Canvas canvas) {
        // 绘制描边
        if (strokeWidth > 0) {
            // The stroke is drawn twice: DST_OUT first erases the pixels under the path, then
            // SRC_OVER paints the stroke colour there. The width is doubled because a stroke is
            // centred on the path, and the clipping below cuts off its outer half, leaving
            // strokeWidth visible.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(strokeWidth * 2);
            paint.setStyle(android.graphics.Paint.Style.STROKE);
            canvas.drawPath(path, paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            paint.setColor(strokeColor);
            paint.setStyle(android.graphics.Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }

        // 裁切背景
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // Up to API 27, DST_IN with the path keeps only the pixels inside it; from API 28, DST_OUT
        // erases the full rect minus the path, which has the same result.
        if (Build.VERSION.SDK_INT <= 27) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawPath(path, paint);
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            Path rPath = new Path();
            // The rect size is truncated to whole pixels, matching the truncation in updatePath.
            rPath.addRect(0, 0, (int) rect.width(), (int) rect.height(), Path.Direction.CW);
            rPath.op(path, Path.Op.DIFFERENCE);
            canvas.drawPath(rPath, paint);
        }
    }

    public void onSizeChanged(View view, int width, int height) {
        rect.set(0, 0, width, height);
        updatePath(view);
    }

    /**
     * The path is built inside the padding; for example, width 100 with left and right padding 10
     * gives a box from 10 to 90.
     */
    public void updatePath(View view) {
        int width = (int) rect.width();
        int height = (int) rect.height();

        RectF mBoxRect = new RectF();//不包需要留白的范围

        mBoxRect.left = view.getPaddingLeft();
        mBoxRect.top = view.getPaddingTop();
        mBoxRect.right = width - view.getPaddingRight();
        mBoxRect.bottom = height - view.getPaddingBottom();

        // clear path
        path.reset();

        // 圆形状态下, 按照小的边设为直径
        if (roundAsCircle) {
            // The diameter is the smaller side of the box; an 80 by 60 box gives radius 30.
            float radius = mBoxRect.width() >= mBoxRect.height() ? mBoxRect.height() / 2 : mBoxRect.width() / 2;
            // The centre is taken from the full view size with integer division, so an odd width
            // of 101 gives x = 50.
            PointF mCenterPoint = new PointF(width / 2, height / 2);

            if (Build.VERSION.SDK_INT <= 27) {
                path.addCircle(mCenterPoint.x, mCenterPoint.y, radius, Path.Direction.CW);

                // 小于 Android P: 用空的 moveTo 把路径范围扩展到整个视图
                path.moveTo(0, 0);
                path.moveTo(width, height);
            } else {
                path.moveTo(mBoxRect.left, mCenterPoint.y - radius);
                // mCenterPoint.y - radius + radius is just the centre y; the moveTo before it
                // starts a separate point at the box's left edge, level with the top of the
                // circle.
                path.addCircle(mCenterPoint.x, mCenterPoint.y - radius + radius, radius, Path.Direction.CW);
            }
        } else {
            // Outside circle mode, the corners come from radii, clipped to the padded box.
            path.addRoundRect(mBoxRect, radii, Path.Direction.CW);
        }

        // Region covering the clip path inside the padded box
        Region clip = new Region((int) mBoxRect.left, (int) mBoxRect.top, (int) mBoxRect.right, (int) mBoxRect.bottom);
        // The region is the part of the path inside the padded box, in whole-pixel bounds.
        region.setPath(path, clip);
    }

    public void updateStrokeColor(View view) {
        //先将所有的状态添加进集合
        List<Integer> stateList = new ArrayList<>();

        //第一个是标记是否包含Checkable这个状态
        stateList.add(android.R.attr.state_checkable);

        //然后是每个状态的独有的
        if (((Checkable) view).isChecked()) {
            stateList.add(android.R.attr.state_checked);
        }
        if (view.isEnabled()) {
            stateList.add(android.R.attr.state_enabled);
        }
        if (view.isFocused()) {
            stateList.add(android.R.attr.state_focused);
        }
        if (view.isPressed()) {
            stateList.add(android.R.attr.state_pressed);
        }
        if (view.isHovered()) {
            stateList.add(android.R.attr.state_hovered);
        }
        if (view.isSelected()) {
            stateList.add(android.R.attr.state_selected);
        }
        if (view.isActivated()) {
            stateList.add(android.R.attr.state_activated);
        }
        if (view.hasWindowFocus()) {
            stateList.add(android.R.attr.state_window_focused);
        }
        int newColor;
        // Only a stateful colour list changes the stroke; otherwise the call has no effect.
        if (strokeColors != null && strokeColors.isStateful()) {
            int[] states = new int[stateList.size()];
            for (int i = 0; i < stateList.size(); i++) {
                states[i] = stateList.get(i);
            }
            // getColorForState returns stateDefaultColor when no entry in the list matches the
            // collected states.
            newColor = strokeColors.getColorForState(states, stateDefaultColor);

            //更新颜色
            ((StrokeView) view).setStrokeColor(newColor);
        }
    }
}
