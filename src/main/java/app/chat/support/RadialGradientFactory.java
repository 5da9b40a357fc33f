/*
 * ShaderFactory that builds a clamped two-color radial gradient each time the ShapeDrawable is
 * resized, so the gradient follows the drawable's current bounds.
 */
package app.chat.support;

import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

/** Creates a RadialGradient whose center is given as fractions of the drawable size. */
public final class RadialGradientFactory extends ShapeDrawable.ShaderFactory {
    public final float scaleX;

    public final float scaleY;

    public final float radius;

    public final int startColor;

    public final int endColor;

    public RadialGradientFactory(final float scaleX, final float scaleY, final float radius, final int startColor, final int endColor) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.radius = radius;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public final Shader resize(final int width, final int height) {
        // The center is (width*scaleX, height*scaleY); a radius below 1 is raised to 1 because
        // RadialGradient rejects a radius of zero or less. Example: 200x100 with scales 0.5 and
        // 0.25 centers at (100, 25).
        return new RadialGradient(width * scaleX, height * scaleY, Math.max(radius, 1f), startColor, endColor, Shader.TileMode.CLAMP);
    }
}
