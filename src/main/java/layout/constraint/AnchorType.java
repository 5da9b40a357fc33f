package layout.constraint;

/**
 * Enum listing the various anchor types
 */
public enum AnchorType
{
    LEFT,
    /** Right anchor */
    RIGHT,
    /** Top anchor */
    TOP,
    /** Bottom anchor */
    BOTTOM,
    /** Start anchor */
    START,
    /** End anchor */
    END,
    /** BASELINE anchor */
    BASELINE;

}
