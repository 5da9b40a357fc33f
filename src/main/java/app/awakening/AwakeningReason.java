/*
 * Lists the awakening reasons with the display data for each: an emoji, text and background
 * colours as hex strings, a string resource id, and a numeric code used to look an entry up.
 */
package app.awakening;

public enum AwakeningReason {
    UNKNOWN("\ud83e\udee5", "#9E9E9E", 1, 2131951748, "#F0F0F0"),
    RESPIRATORY("\ud83e\udec1", "#C94A44", 2, 2131951747, "#FDEEEE"),
    HIGH_LIGHT("\ud83d\udca1", "#B88A12", 3, 2131951744, "#FFF8E3"),
    HIGH_NOISE("\ud83d\udd0a", "#C98A1D", 4, 2131951745, "#FFF6E8"),
    MOVEMENT("\ud83c\udfc3", "#3D6FD6", 5, 2131951746, "#EEF4FF");

    public final int code;
    public final String emoji;
    public final int textResId;
    public final String textColor;
    public final String bgColor;

    /**
     * Arguments come in the order emoji, text colour, code, resource id, background colour, which
     * differs from the field order.
     */
    AwakeningReason(String emoji, String textColor, int code, int textResId, String bgColor) {
        this.code = code;
        this.emoji = emoji;
        this.textResId = textResId;
        this.textColor = textColor;
        this.bgColor = bgColor;
    }

    /**
     * Linear search over values(); a code with no entry, such as 0 or 6, returns null, so callers
     * must check.
     */
    public static AwakeningReason fromCode(int code) {
        for (AwakeningReason r : values()) {
            if (r.code == code) return r;
        }
        return null;
    }
}
