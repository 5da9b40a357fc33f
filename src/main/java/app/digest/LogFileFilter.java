/*
 * Accepts only file names that begin with "provisioning-log-" and end with ".txt", the form that
 * ProvisioningLogger.createLogFile builds. Other files in the log directory are left out of
 * listings.
 */
package app.digest;

import java.io.File;
import java.io.FilenameFilter;

public final class LogFileFilter implements FilenameFilter {
    public final int mode;

    public LogFileFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean accept(File file, String str) {
        switch (this.mode) {
            case 0:
                return str.startsWith("provisioning-log-") && str.endsWith(".txt");
            default:
                return str.startsWith("provisioning-log-") && str.endsWith(".txt");
        }
    }
}
