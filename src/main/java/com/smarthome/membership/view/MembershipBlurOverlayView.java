/*
 * Draws a frosted-glass copy of the part of another view that lies under this one, tints it, and
 * can fade its top edge to transparent. On API 31 and later it sets a RenderEffect blur on itself
 * and redraws the source view shifted into its own coordinates, so the platform blurs the output.
 * On older releases it renders the source at one third scale into a cached bitmap, box-blurs it in
 * Java and stretches it back. The setters only store state and invalidate, so all drawing happens
 * in onDraw. The cached bitmap and pixel buffers are dropped on resize and detach, then rebuilt on
 * the next draw.
 */
package com.smarthome.membership.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class MembershipBlurOverlayView extends View {
    /**
     * Opaque base colour painted first, under the blurred content, so transparent areas of the
     * source show this colour.
     */
    private static final int COLOR_BACKGROUND = 0xFF111113;
    /**
     * Black at alpha 0x1A (26 of 255), the tint used on the software path, either flat or as the
     * end of a gradient.
     */
    private static final int COLOR_GRADIENT = 0x1A000000;
    /**
     * The same low alpha over the base colour, drawn as a flat tint only on the RenderEffect path.
     */
    private static final int COLOR_SCRIM = 0x1A111113;
    /**
     * Radius in dp, multiplied by display density in onDraw so the blur scales with screen
     * density.
     */
    private static final float RENDER_EFFECT_RADIUS_DP = 5f;
    /**
     * Alpha used when the software-blurred bitmap is drawn, so about a quarter of the base colour
     * shows through (190 of 255).
     */
    private static final int COLOR_BLUR_ALPHA = 190;
    /**
     * Half-width of the box kernel in bitmap pixels, so each pass averages up to 11 samples; at
     * one third scale that spans about 33 view pixels.
     */
    private static final int FALLBACK_BLUR_RADIUS = 5;

    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint scrimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Rect bounds = new Rect();
    /**
     * Scratch arrays for getLocationInWindow, reused on every frame instead of allocated.
     */
    public final int[] sourceLocation = new int[2];
    public final int[] viewLocation = new int[2];

    public View sourceView;
    // Held as Object so the class still loads where RenderEffect is unavailable.
    public Object renderEffect;
    /**
     * Radius the current RenderEffect was built with; -1 means no effect is set, which forces a
     * rebuild on the next draw.
     */
    public float renderRadius = -1f;
    /**
     * Software-path cache: a third-size bitmap plus two int buffers of width times height, all
     * reallocated together when any is missing or the wrong size.
     */
    public Bitmap blurBitmap;
    public int[] blurSourcePixels;
    public int[] blurTargetPixels;
    /**
     * When true, the software path tints with a vertical gradient instead of a flat colour; it is
     * ignored on the RenderEffect path.
     */
    public boolean gradientScrim;
    /**
     * Height in pixels of the top fade; 0 turns it off and skips the extra layer.
     */
    public int topFadeHeight;

    public MembershipBlurOverlayView(Context context) {
        super(context);
        initPaints();
    }

    public MembershipBlurOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public MembershipBlurOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        backgroundPaint.setColor(COLOR_BACKGROUND);
        blurPaint.setAlpha(COLOR_BLUR_ALPHA);
        gradientPaint.setColor(COLOR_GRADIENT);
        scrimPaint.setColor(COLOR_SCRIM);
        // DST_IN keeps the existing layer pixels scaled by the alpha that is drawn, so this paint
        // works as a mask and not as a colour.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setGradientScrim(boolean enabled) {
        gradientScrim = enabled;
        invalidate();
    }

    public void setSourceView(View sourceView) {
        this.sourceView = sourceView;
        invalidate();
    }

    public void setTopFadeHeight(int topFadeHeight) {
        // Negative heights are clamped to 0, which turns the fade off.
        this.topFadeHeight = Math.max(0, topFadeHeight);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean hasRealRenderEffect = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
        if (hasRealRenderEffect) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Example: at density 3.0 the radius is 15 px; comparing it with renderRadius
                // rebuilds the effect whenever the density-scaled value changes.
                float radius = RENDER_EFFECT_RADIUS_DP * getResources().getDisplayMetrics().density;
                if (renderEffect == null || renderRadius != radius) {
                    renderEffect = RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.CLAMP);
                    renderRadius = radius;
                    // The effect blurs everything this view draws, including the base colour and
                    // the scrim drawn after the source.
                    setRenderEffect((RenderEffect) renderEffect);
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && renderEffect != null) {
            setRenderEffect(null);
            renderEffect = null;
            renderRadius = -1f;
        }

        int fadeLayer = -1;
        if (topFadeHeight > 0) {
            // Offscreen layer so that the DST_IN mask in drawTopFade acts only on this view's
            // content, not on what is already on the parent canvas.
            fadeLayer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        }

        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);

        if (hasRealRenderEffect && sourceView != null && getWidth() > 0 && getHeight() > 0) {
            if (sourceView.getWidth() <= 0 || sourceView.getHeight() <= 0) {
                // The source has no size yet, so another frame is requested instead of blurring
                // nothing.
                postInvalidateOnAnimation();
            } else {
                canvas.save();
                sourceView.getLocationInWindow(sourceLocation);
                getLocationInWindow(viewLocation);
                // Shifts by the window offset between the two views so the source's pixels line up
                // with the area this view covers; a source at y=0 under a view at y=400 is
                // translated by -400.
                canvas.translate(sourceLocation[0] - viewLocation[0], sourceLocation[1] - viewLocation[1]);
                sourceView.draw(canvas);
                canvas.restore();
            }
        } else if (sourceView != null && getWidth() > 0 && getHeight() > 0) {
            if (sourceView.getWidth() <= 0 || sourceView.getHeight() <= 0) {
                postInvalidateOnAnimation();
            } else {
                // Software fallback: blur a copy drawn at a third of the view size.
                int blurWidth = Math.max(1, getWidth() / 3);
                // Example: a 1080x600 view blurs a 360x200 bitmap; max(1, ...) keeps a view
                // smaller than 3 px from asking for a zero-size bitmap.
                int blurHeight = Math.max(1, getHeight() / 3);
                // Allocation happens only on a size mismatch; an unchanged size reuses the bitmap
                // and both buffers on every frame.
                if (blurBitmap == null
                        || blurBitmap.getWidth() != blurWidth
                        || blurBitmap.getHeight() != blurHeight
                        || blurSourcePixels == null
                        || blurSourcePixels.length != blurWidth * blurHeight
                        || blurTargetPixels == null
                        || blurTargetPixels.length != blurWidth * blurHeight) {
                    if (blurBitmap != null) {
                        blurBitmap.recycle();
                        blurBitmap = null;
                    }
                    blurSourcePixels = null;
                    blurTargetPixels = null;
                    blurBitmap = Bitmap.createBitmap(blurWidth, blurHeight, Bitmap.Config.ARGB_8888);
                    blurSourcePixels = new int[blurWidth * blurHeight];
                    blurTargetPixels = new int[blurWidth * blurHeight];
                }

                if (blurBitmap != null && blurSourcePixels != null && blurTargetPixels != null) {
                    // Cleared each frame because the source may not cover every pixel, and stale
                    // pixels would otherwise bleed into the blur.
                    blurBitmap.eraseColor(Color.TRANSPARENT);
                    Canvas blurCanvas = new Canvas(blurBitmap);
                    blurCanvas.save();
                    sourceView.getLocationInWindow(sourceLocation);
                    getLocationInWindow(viewLocation);
                    // Scale is applied before translate, so the offset is given in full-size view
                    // pixels and shrunk along with the drawing.
                    blurCanvas.scale((float) blurWidth / getWidth(), (float) blurHeight / getHeight());
                    blurCanvas.translate(sourceLocation[0] - viewLocation[0], sourceLocation[1] - viewLocation[1]);
                    sourceView.draw(blurCanvas);
                    blurCanvas.restore();
                    // Copies the small bitmap into blurSourcePixels row by row, with a stride of
                    // blurWidth.
                    blurBitmap.getPixels(blurSourcePixels, 0, blurWidth, 0, 0, blurWidth, blurHeight);

                    // Separable box blur: horizontal pass into the target buffer, vertical pass back.
                    int[] source = blurSourcePixels;
                    int[] horizontal = blurTargetPixels;
                    for (int y = 0; y < blurHeight; y++) {
                        int row = y * blurWidth;
                        for (int x = 0; x < blurWidth; x++) {
                            int a = 0;
                            int r = 0;
                            int g = 0;
                            int b = 0;
                            int count = 0;
                            for (int ox = -FALLBACK_BLUR_RADIUS; ox <= FALLBACK_BLUR_RADIUS; ox++) {
                                int sampleX = x + ox;
                                // Out-of-range samples are skipped, not clamped, so edge pixels
                                // average fewer neighbours: at x=0 only offsets 0 to 5 count,
                                // giving 6. The centre sample is always in range, so count is at
                                // least 1 and the divisions never hit zero.
                                if (sampleX < 0 || sampleX >= blurWidth) continue;
                                int color = source[row + sampleX];
                                a += Color.alpha(color);
                                r += Color.red(color);
                                g += Color.green(color);
                                b += Color.blue(color);
                                count++;
                            }
                            int size = count;
                            // Integer division truncates each channel; alpha is averaged too, so
                            // transparent source pixels thin out their neighbours.
                            horizontal[row + x] = Color.argb(a / size, r / size, g / size, b / size);
                        }
                    }

                    for (int x = 0; x < blurWidth; x++) {
                        for (int y = 0; y < blurHeight; y++) {
                            int a = 0;
                            int r = 0;
                            int g = 0;
                            int b = 0;
                            int count = 0;
                            for (int oy = -FALLBACK_BLUR_RADIUS; oy <= FALLBACK_BLUR_RADIUS; oy++) {
                                int sampleY = y + oy;
                                if (sampleY < 0 || sampleY >= blurHeight) continue;
                                // Reads the horizontal result and writes back into source, so
                                // source ends up holding the fully blurred image.
                                int color = horizontal[sampleY * blurWidth + x];
                                a += Color.alpha(color);
                                r += Color.red(color);
                                g += Color.green(color);
                                b += Color.blue(color);
                                count++;
                            }
                            int size = count;
                            source[y * blurWidth + x] = Color.argb(a / size, r / size, g / size, b / size);
                        }
                    }

                    blurBitmap.setPixels(blurSourcePixels, 0, blurWidth, 0, 0, blurWidth, blurHeight);
                    bounds.set(0, 0, getWidth(), getHeight());
                    // Stretched back to full view size; FILTER_BITMAP_FLAG on blurPaint smooths
                    // the threefold upscale.
                    canvas.drawBitmap(blurBitmap, null, bounds, blurPaint);
                }
            }
        }

        if (hasRealRenderEffect) {
            // Flat tint only; gradientScrim is not consulted on this path.
            canvas.drawRect(0, 0, getWidth(), getHeight(), scrimPaint);
        } else {
            if (gradientScrim) {
                // Runs from transparent at the top to the tint at the bottom, rebuilt each draw to
                // match the current height; max(1, height) avoids a zero-length gradient.
                Shader shader = new LinearGradient(0, 0, 0, Math.max(1, getHeight()), Color.TRANSPARENT, COLOR_GRADIENT, Shader.TileMode.CLAMP);
                gradientPaint.setShader(shader);
            } else {
                gradientPaint.setShader(null);
                // Clears any gradient shader left on the paint by an earlier draw.
                gradientPaint.setColor(COLOR_GRADIENT);
            }
            canvas.drawRect(0, 0, getWidth(), getHeight(), gradientPaint);
        }

        if (fadeLayer >= 0) {
            // The mask must be drawn before restoreToCount, which composites the masked layer onto
            // the canvas.
            drawTopFade(canvas);
            canvas.restoreToCount(fadeLayer);
        }
    }

    // Masks the layer with a transparent-to-black gradient so the top edge fades out.
    public final void drawTopFade(Canvas canvas) {
        // Clamped so a fade taller than the view ends at its bottom edge.
        int fadeHeight = Math.min(topFadeHeight, getHeight());
        if (fadeHeight <= 0) return;
        // CLAMP holds full black below fadeHeight, so with DST_IN the content there stays
        // unchanged while the top band rises from invisible to opaque.
        Shader shader = new LinearGradient(0, 0, 0, fadeHeight, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP);
        clearPaint.setShader(shader);
        canvas.drawRect(0, 0, getWidth(), getHeight(), clearPaint);
        // The shader is removed so the paint keeps no stale gradient between draws.
        clearPaint.setShader(null);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size needs new buffers; clearing them makes the size check in onDraw allocate
        // fresh ones.
        if (blurBitmap != null) {
            blurBitmap.recycle();
            blurBitmap = null;
        }
        blurSourcePixels = null;
        blurTargetPixels = null;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (blurBitmap != null) {
            blurBitmap.recycle();
            blurBitmap = null;
        }
        blurSourcePixels = null;
        blurTargetPixels = null;
        // Removing the effect and resetting renderRadius to -1 makes a later draw rebuild it if
        // the view is attached again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && renderEffect != null) {
            setRenderEffect(null);
            renderEffect = null;
            renderRadius = -1f;
        }
    }
}
