/*
 * Five widget kinds: guidelines and chains in either orientation, plus barriers.
 */
package layout.constraint;

public enum WidgetType
{
    VERTICAL_GUIDELINE,
    HORIZONTAL_GUIDELINE,
    VERTICAL_CHAIN,
    HORIZONTAL_CHAIN,
    BARRIER;

}
