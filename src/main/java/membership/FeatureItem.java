package membership;

/**
 * One row of the membership benefits list: an icon drawable and its title string.
 */
public final class FeatureItem {
    public final int iconRes;
    public final int textRes;

    public FeatureItem(int iconRes, int textRes) {
        this.iconRes = iconRes;
        this.textRes = textRes;
    }
}
