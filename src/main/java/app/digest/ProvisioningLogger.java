/*
 * Process-wide logger for provisioning sessions that writes plain-text files under the app's
 * files/logs/provisioning directory. One lazily created instance, bound to the application
 * context, keeps a FirmwareGate record of the session and the current log file under a shared
 * lock. Each update changes that record inside the lock, copies it and passes the copy to a
 * single-thread daemon executor. File writes therefore run off the caller's thread and in
 * submission order. Static helpers build file names, list recent logs and write UTF-8 text, and
 * they swallow IO errors.
 */
package app.digest;

import app.compat.FirmwareGate;
import app.sleep.SortComparator;

import android.content.Context;

import com.bumptech.glide.c_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;

public final class ProvisioningLogger {
    public static final SimpleDateFormat FILE_TIME_FORMAT;
    public static final SimpleDateFormat LOG_TIME_FORMAT;
    /**
     * volatile, so that the double-checked lock in getInstance publishes a fully constructed
     * instance.
     */
    public static volatile ProvisioningLogger instance;
    public final Context context;
    /**
     * Cleared whenever a result or an error is recorded.
     */
    public boolean dirty;
    public final ExecutorService executor;
    public File logFile;
    public final Object lock = new Object();
    public final LinkedBlockingDeque queue = new LinkedBlockingDeque();
    public FirmwareGate result = new FirmwareGate();
    public final androidx.camera.core.impl.d_2 trimTask = new androidx.camera.core.impl.d_2(this, 18);

    static {
        Locale locale = Locale.US;
        // Locale.US keeps the timestamp digits ASCII whatever the device locale, so file names
        // stay within the filter's plain pattern.
        FILE_TIME_FORMAT = new SimpleDateFormat("yyyyMMdd-HHmmss", locale);
        LOG_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", locale);
    }

    public ProvisioningLogger(Context context) {
        this.context = context;
        // With a single thread, queued tasks run one at a time in submission order, so a header
        // flush and later appends do not interleave.
        this.executor = Executors.newSingleThreadExecutor(new LogThreadFactory());
    }

    /**
     * Writes str as UTF-8, appending when z is true and truncating when it is false. The writer
     * and then the stream are closed on both the success path and the failure path. A close
     * failure during an exception is attached as suppressed. Every IOException from opening,
     * writing or closing is swallowed, so callers get no sign of failure.
     */
    public static void writeToFile(File file, String str, boolean z) {
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file, z);
            try {
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, StandardCharsets.UTF_8);
                try {
                    outputStreamWriter.write(str);
                    outputStreamWriter.flush();
                } catch (Throwable th) {
                    try {
                        outputStreamWriter.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                outputStreamWriter.close();
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                }
            } catch (Throwable th3) {
                try {
                    fileOutputStream.close();
                } catch (Throwable th4) {
                    th3.addSuppressed(th4);
                }
                throw th3;
            }
        } catch (IOException e2) {
        }
    }

    /**
     * The unsynchronized read is the fast path. The second read inside the class lock stops two
     * threads from both creating an instance. Only the application context is kept, so the
     * singleton does not hold on to an Activity.
     */
    public static ProvisioningLogger getInstance(Context context) {
        ProvisioningLogger provisioningLogger = instance;
        if (provisioningLogger == null) {
            synchronized (ProvisioningLogger.class) {
                provisioningLogger = instance;
                if (provisioningLogger == null) {
                    provisioningLogger = new ProvisioningLogger(context.getApplicationContext());
                    instance = provisioningLogger;
                }
            }
        }
        return provisioningLogger;
    }

    /**
     * Returns at most i files in SortComparator(8) order. For example, i=3 with 5 files gives the
     * first 3 after sorting, and i=10 with 4 files gives all 4. A non-positive i, a missing
     * directory or an empty listing returns the shared immutable empty list. Otherwise the result
     * is a new mutable ArrayList.
     */
    public static List getRecentLogFiles(Context context, int i) {
        if (i <= 0) {
            return Collections.EMPTY_LIST;
        }
        File logDirectory = getLogDirectory(context);
        if (!logDirectory.exists()) {
            return Collections.EMPTY_LIST;
        }
        File[] listFiles = logDirectory.listFiles(new LogFileFilter(0));
        if (listFiles != null && listFiles.length != 0) {
            Arrays.sort(listFiles, new SortComparator(8));
            int min = Math.min(i, listFiles.length);
            return new ArrayList(Arrays.asList(listFiles).subList(0, min));
        }
        return Collections.EMPTY_LIST;
    }

    /**
     * Builds the path only; createLogFile is what creates the directories.
     */
    public static File getLogDirectory(Context context) {
        return new File(new File(context.getFilesDir(), "logs"), "provisioning");
    }

    /**
     * Appends a block of three labelled lines from the snapshot, writing empty text for null
     * fields. append=true keeps the header and earlier log lines.
     */
    public static void writeResult(File file, FirmwareGate firmwareGate) {
        StringBuilder append = new StringBuilder("\n----- Result -----\nResult: ").append(firmwareGate.latestVersion != null ? firmwareGate.latestVersion : "").append("\nError: ");
        String str = firmwareGate.jobId;
        if (str == null) {
            str = "";
        }
        StringBuilder append2 = append.append(str).append("\nDeviceID: ");
        String str2 = firmwareGate.currentVersion;
        writeToFile(file, append2.append(str2 != null ? str2 : "").append('\n').toString(), true);
    }

    /**
     * Creates the directory if it is missing, then names the file from timestamp j at second
     * resolution, so two calls in the same second give the same name. The returned File is not
     * created on disk; the first write creates it.
     */
    public final File createLogFile(long j) {
        File logDirectory = getLogDirectory(this.context);
        if (!logDirectory.exists() && !logDirectory.mkdirs()) {
            logDirectory.getAbsolutePath();
        }
        return new File(logDirectory, "provisioning-log-" + FILE_TIME_FORMAT.format(new Date(j)) + ".txt");
    }

    public final void setResult(String str) {
        FirmwareGate copy;
        File file;
        // The field is updated and copied under the lock, so later changes to the record cannot
        // alter the copy the queued task writes.
        synchronized (this.lock) {
            copy = this.result;
            copy.latestVersion = str;
            this.dirty = false;
            copy = copy.copy();
            file = this.logFile;
        }
        c_2.a = null;
        // Without a current log file the value is kept in memory only.
        if (file != null) {
            this.executor.submit(new LogWriteTask(this, file, copy, 1));
        }
    }

    /**
     * Follows the same steps as setResult, but stores the message in jobId, which writeResult
     * prints on its Error line.
     */
    public final void setError(String str) {
        FirmwareGate copy;
        File file;
        synchronized (this.lock) {
            copy = this.result;
            copy.jobId = str;
            this.dirty = false;
            copy = copy.copy();
            file = this.logFile;
        }
        c_2.a = null;
        if (file != null) {
            this.executor.submit(new LogWriteTask(this, file, copy, 0));
        }
    }
}
