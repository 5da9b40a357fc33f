package app.shape;

/**
 * RoundCornerHelper.updateStrokeColor pushes the state-dependent stroke color through this
 * interface.
 */
public interface StrokeView {

    /**
     * Sets the color of the stroke.
     *
     * @param strokeColor the color of the stroke
     */
    void setStrokeColor(int strokeColor);
}
