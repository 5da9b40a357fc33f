/*
 * Serializable update description: text, force flag, display version and download URL.
 */
package app.update;

import java.io.Serializable;

public class UpdateInfo implements Serializable {
    public String content;

    public boolean is_force;

    public String display_version;

    public String url;

}
