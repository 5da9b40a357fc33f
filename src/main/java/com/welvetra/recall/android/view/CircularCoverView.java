/*
 * Paints coverColor into each corner region that lies outside a quarter circle of that corner's
 * radius. Each onDraw opens an offscreen layer and draws four quarter-disc pies as the
 * destination. It then draws four corner squares in coverColor with SRC_OUT, so only the parts of
 * the squares outside the pies remain, and restores the layer onto the view.
 */
package com.welvetra.recall.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.welvetra.recall.android.base.R;

public class CircularCoverView extends View {
    public int coverColor = 0xffeaeaea; // 蒙层颜色
    /**
     * Corner radii in pixels; the 30 defaults are raw pixels, while XML values are dimensions
     * rounded to whole pixels by getDimensionPixelSize.
     */
    public int leftTopRadius = 30;
    public int leftBottomRadius = 30;
    public int rightTopRadius = 30;
    public int rightBottomRadius = 30;


    public CircularCoverView(Context context) {
        this(context, null);
    }

    public CircularCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attrs is null when the view comes from the one-argument constructor, and every value
        // then falls back to its default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularCoverView);
        leftTopRadius = typedArray.getDimensionPixelSize(R.styleable.CircularCoverView_left_top_radius, 30);
        leftBottomRadius = typedArray.getDimensionPixelSize(R.styleable.CircularCoverView_left_bottom_radius, 30);
        rightTopRadius = typedArray.getDimensionPixelSize(R.styleable.CircularCoverView_right_top_radius, 30);
        rightBottomRadius = typedArray.getDimensionPixelSize(R.styleable.CircularCoverView_right_bottom_radius, 30);
        coverColor = typedArray.getColor(R.styleable.CircularCoverView_cover_color, coverColor);
        typedArray.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Also keeps Bitmap.createBitmap from receiving a zero width or height, which it rejects
        // with an exception.
        if (getWidth() <= 0 || getHeight() <= 0) return;
        Paint paint = new Paint();
        paint.setFilterBitmap(false);//设置位图为非过滤模式
        paint.setStyle(Paint.Style.FILL); // 实心蒙层
        // 保存初始图层
        int layerId = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        // 目标图：圆角矩形弧线
        Bitmap dstBitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas dstCanvas = new Canvas(dstBitmap);
        Paint dstPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dstPaint.setColor(0xffffcc44);
        // Each pie's oval is a 2r square at its corner, so the pie is the quarter of a radius-r
        // disc centered r in from both edges; for r=30 the oval is 0..60, and the sweep from 180
        // to 270 covers the top-left quarter.
        dstCanvas.drawArc(new RectF(0, 0, leftTopRadius * 2, leftTopRadius * 2), 180, 90, true, dstPaint);
        dstCanvas.drawArc(new RectF(0, getHeight() - leftBottomRadius * 2, leftBottomRadius * 2, getHeight()), 90, 90, true, dstPaint);
        dstCanvas.drawArc(new RectF(getWidth() - rightTopRadius * 2, 0, getWidth(), rightTopRadius * 2), 270, 90, true, dstPaint);
        dstCanvas.drawArc(new RectF(getWidth() - rightBottomRadius * 2, getHeight() - rightBottomRadius * 2, getWidth(), getHeight()), 0, 90, true, dstPaint);
        // Drawn before the Xfermode is set, so this is a normal draw into the layer; its color
        // never shows in the end.
        canvas.drawBitmap(dstBitmap, 0, 0, paint);

        // 源图：蒙层+圆角矩形区域
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        Bitmap srcBitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas srcCanvas = new Canvas(srcBitmap);
        Paint srcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        srcPaint.setColor(coverColor);
        //// draw cover
        // 左上角方形
        srcCanvas.drawRect(new RectF(0, 0, leftTopRadius, leftTopRadius), srcPaint);
        // 左下角方形
        srcCanvas.drawRect(new RectF(0, getHeight() - leftBottomRadius, leftBottomRadius, getHeight()), srcPaint);
        // 右上角方形
        srcCanvas.drawRect(new RectF(getWidth() - rightTopRadius, 0, getWidth(), rightTopRadius), srcPaint);
        // 右下角方形
        srcCanvas.drawRect(new RectF(getWidth() - rightBottomRadius, getHeight() - rightBottomRadius, getWidth(), getHeight()), srcPaint);
        //// draw cover done
        canvas.drawBitmap(srcBitmap, 0, 0, paint);

        paint.setXfermode(null); //清除画笔效果
        // Restoring to layerId composites the finished layer onto the view's canvas.
        canvas.restoreToCount(layerId); //恢复图层到之前的状态
    }

    /**
     * Only stores the color without calling invalidate(), so the new color shows at the next
     * redraw.
     */
    public void setCoverColor(int color) {
        this.coverColor = color;
    }
}
