/*
 * A serializable model of one ringtone choice. It is built either from a code, a name and a
 * bundled resource id, or from a name and a file path. Every item starts unselected, and the
 * setters change the name, file path, resource id or selection afterwards.
 */
package ringtone;

import java.io.Serializable;

public class RingtoneItem implements Serializable {
    private String code;
    private String name;
    private String filePath;
    private int resourceId;
    private boolean isSelected;

    /**
     * For a bundled ringtone the file path is null, and that null separates it from a file-based
     * item.
     */
    public RingtoneItem(String code, String name, int resourceId) {
        this.code = code;
        this.name = name;
        this.resourceId = resourceId;
        this.isSelected = false;
        this.filePath = null;
    }

    /**
     * For a file-based ringtone the resource id is 0, and code stays null because this constructor
     * never assigns it.
     */
    public RingtoneItem(String name, String filePath) {
        this.name = name;
        this.filePath = filePath;
        this.isSelected = false;
        this.resourceId = 0;
    }

    public String getCode() {
        return code;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getName() {
        return name;
    }

    public int getResourceId() {
        return resourceId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Selection is stored per item. Nothing here clears the flag on other items.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
