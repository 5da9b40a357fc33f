/*
 * Three constants naming the styles a chain can use.
 */
package layout.constraint;

public enum ChainStyle
{
    PACKED,
    SPREAD,
    SPREAD_INSIDE;
}
