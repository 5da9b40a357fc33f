package app.holder;

/**
 * One anomaly indicator of the advice card: its title, value text and colour, advice text, the
 * value against its maximum, and the low / normal / high shares of the ruler.
 */
public final class IndicatorData {
    public String title;
    public String valueText;
    public int valueColor;
    public String advice;
    public float value;
    public float maxValue;
    public float lowRange;
    public float normalRange;
    public float highRange;
}
