/*
 * Runs on the logger's IO executor to prune old provisioning logs and then write the header of a
 * log file. It lists the matching files, sorts them with SortComparator(9) and deletes every entry
 * after the first ten in that order. Then, if a file was given, it overwrites that file with the
 * start time, app version, OS and device details and three fields from the FirmwareGate snapshot.
 * The header ends with a "Logs:" heading, and later appends follow it.
 */
package app.digest;

import app.compat.FirmwareGate;
import app.sleep.SortComparator;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.util.Arrays;
import java.util.Date;

public final class LogFlushTask implements Runnable {
    public final ProvisioningLogger logger;
    public final File file;
    public final long startTime;
    public final FirmwareGate result;

    public LogFlushTask(ProvisioningLogger logger, File file, long startTime, FirmwareGate result) {
        this.logger = logger;
        this.file = file;
        this.startTime = startTime;
        this.result = result;
    }

    @Override
    public final void run() {
        ProvisioningLogger logger = this.logger;
        Context context = logger.context;
        File logDirectory = ProvisioningLogger.getLogDirectory(context);
        if (logDirectory.exists()) {
            File[] listFiles = logDirectory.listFiles(new LogFileFilter(1));
            // Files are removed only when more than ten exist. For example, 13 sorted files leave
            // indexes 10 to 12 to delete, so ten remain.
            if (listFiles != null && listFiles.length > 10) {
                Arrays.sort(listFiles, new SortComparator(9));
                for (int i = 10; i < listFiles.length; i++) {
                    File file = listFiles[i];
                    // A failed delete is not retried, so the file stays until a later flush
                    // removes it.
                    if (!file.delete()) {
                        file.getAbsolutePath();
                    }
                }
            }
        }
        File file2 = this.file;
        // With a null file the task only prunes.
        if (file2 != null) {
            StringBuilder append = new StringBuilder("Start time: ").append(ProvisioningLogger.LOG_TIME_FORMAT.format(new Date(this.startTime))).append("\nApp version: ");
            String str = "unknown";
            try {
                // Any failure in looking up the package info leaves the version as "unknown" and
                // does not abort the header.
                str = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
            }
            StringBuilder append2 = append.append(str).append("\nAndroid version: ").append(Build.VERSION.RELEASE).append(" (SDK ").append(Build.VERSION.SDK_INT).append(")\nDevice: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append("\nWiFi SSID: ");
            FirmwareGate firmwareGate = this.result;
            String str2 = firmwareGate.state;
            // Null snapshot fields are written as empty strings, so every labelled line is still
            // present.
            if (str2 == null) {
                str2 = "";
            }
            StringBuilder append3 = append2.append(str2).append("\nQR Code: ");
            String str3 = firmwareGate.deviceUuid;
            if (str3 == null) {
                str3 = "";
            }
            StringBuilder append4 = append3.append(str3).append("\nDeviceID: ");
            String str4 = firmwareGate.currentVersion;
            // append=false truncates existing content, so this header is the first text in the
            // file.
            ProvisioningLogger.writeToFile(file2, append4.append(str4 != null ? str4 : "").append("\n\nLogs:\n").toString(), false);
        }
    }
}
