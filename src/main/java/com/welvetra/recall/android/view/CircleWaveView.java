/*
 * Draws five concentric stroked rings whose radius, alpha and stroke width are each interpolated
 * by one shared progress value. Ring i scales from scaleStarts[i] to scaleEnds[i] of maxRadius,
 * and at progress 1 each ring matches the next ring at progress 0. maxRadius follows the smaller
 * view side times maxRadiusScale, and centerOffsetY moves the center down.
 */
package com.welvetra.recall.android.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.welvetra.recall.android.base.R;

/**
 * 圆环波纹动画View，可配置最大半径比例和中心偏移。
 * */
public class CircleWaveView extends View {
    public Paint paint;
    /**
     * Read by onDraw on each frame, so a new value shows only after invalidate(); values between 0
     * and 1 keep every ring inside its own range.
     */
    public float progress = 0.0f;

    /**
     * Used only until the first onSizeChanged derives it from the view size.
     */
    public float maxRadius = 500f;

    /**
     * Only cancelled and cleared here, on detach.
     */
    public ValueAnimator waveAnimator;
    public float maxRadiusScale = .9f;
    public float centerOffsetY = 0f;

    public CircleWaveView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public CircleWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CircleWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Parallel arrays indexed by ring 0 to 4; alpha values are fractions scaled to 0-255 in
     * onDraw.
     */
    public final float[] scaleStarts = {0f, 0.3f, 0.45f, 0.65f, 0.8f};
    public final float[] alphaStarts = {0f, 0f, 0.8f, 0.6f, 0.2f};

    public final float[] scaleEnds = {0.3f, 0.45f, 0.65f, 0.8f, 1f};
    public final float[] alphaEnds = {0f, 0.8f, 0.6f, 0.2f, 0f};

    public final float[] widthStarts = {0f, 2.4f, 3.6f, 5.2f, 6.4f};
    public final float[] widthEnds = {2.4f, 3.6f, 5.2f, 6.4f, 8f};

    public final void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleWaveView);
            // The defaults equal the field initializers, so XML without these attributes keeps the
            // scale at 0.9 and no offset.
            maxRadiusScale = ta.getFloat(R.styleable.CircleWaveView_maxRadiusScale, .9f);
            centerOffsetY = ta.getDimension(R.styleable.CircleWaveView_centerOffsetY, 0f);
            ta.recycle();
        }
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setAntiAlias(true);
        paint.setColor(Color.rgb(143, 143, 143));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, a 400x300 view with scale 0.9 gives 300 / 2 * 0.9 = 135 px.
        maxRadius = Math.min(w, h) / 2f * maxRadiusScale;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancel and drop the waveAnimator so it stops once the view leaves the window.
        if (waveAnimator != null) {
            waveAnimator.cancel();
            waveAnimator = null;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before layout has given the view a size.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f + centerOffsetY;
        for (int i = 0; i < 5; i++) {
            // 计算当前半径
            float scaleStart = scaleStarts[i];
            float scaleEnd = scaleEnds[i];
            // Linear interpolation; for example, ring 2 at progress 0.5 gets radius
            // (0.65-0.45)*0.5+0.45 = 0.55 of maxRadius, alpha 0.7*255 cast to 178, and width 4.4.
            float currentRadius = ((scaleEnd - scaleStart) * progress + scaleStart) * maxRadius;
            // 计算当前透明度
            float alphaStart = alphaStarts[i];
            float alphaEnd = alphaEnds[i];
            int currentAlpha = (int) ((alphaStart + (alphaEnd - alphaStart) * progress) * 255); // 0-255
            // 计算当前线宽
            float widthStart = widthStarts[i];
            float widthEnd = widthEnds[i];
            float currentWidth = widthStart + (widthEnd - widthStart) * progress;

            // 忽略无效圆环
            if (currentRadius < 1) continue;
            if (currentAlpha < 1) continue;
            if (currentWidth < .5f) continue;
            // 绘制圆环
            paint.setAlpha(currentAlpha); // 设置透明度
            paint.setStrokeWidth(currentWidth); // 设置线宽
            canvas.drawCircle(centerX, centerY, currentRadius, paint);
        }
    }
}
