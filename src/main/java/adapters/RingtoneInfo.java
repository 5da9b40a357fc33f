package adapters;

/**
 * One bundled ringtone of RingtoneCatalog: the string resource of its name and its raw sound
 * resource.
 */
public final class RingtoneInfo {
    public final int nameResId;
    public final int resourceId;

    public RingtoneInfo(int nameResId, int resourceId) {
        this.nameResId = nameResId;
        this.resourceId = resourceId;
    }
}
