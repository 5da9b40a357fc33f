/*
 * Packs feedback log files into a zip inside a feedback_log cache folder and uploads an archive
 * with an HTTP PUT through OkHttp. zipFeedbackLogs picks a per-report, time-stamped file name and
 * hands off to zipFeedbackFiles, which copies each existing regular file into a flat archive
 * entry. uploadLogArchive runs synchronously on the calling thread and throws IOException for any
 * unsuccessful status.
 */
package app.feedback;

import app.sleep.TextHelper;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class FeedbackLogs {
    public static File zipFeedbackLogs(Context context, String reportId, List itemList)
            throws IOException {
        File cacheDir = new File(context.getCacheDir(), "feedback_log");
        // The exists check comes first because mkdirs returns false for a folder that is already
        // there, which is not an error here.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new IOException("failed to mkdir " + cacheDir.getAbsolutePath());
        }
        // The millisecond timestamp in the name keeps archives made for the same reportId apart.
        return zipFeedbackFiles(new File(cacheDir,
                TextHelper.newBuilderThree("feedback_log_", reportId, "_")
                        .append(System.currentTimeMillis()).append(".zip").toString()),
                itemList);
    }

    public static void uploadLogArchive(OkHttpClient httpClient, String uploadUrl,
                                        File archiveFile) throws IOException {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/zip"), archiveFile);
        Request request = new Request.Builder().url(uploadUrl).put(body).build();
        // execute blocks until the response arrives, so this must not run on the main thread.
        Response response = httpClient.newCall(request).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
        } catch (Throwable error) {
            if (response != null) {
                try {
                    response.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
            }
            throw error;
        }
        response.close();
    }


    private static File zipFeedbackFiles(File outputFile, List files) throws IOException {
        byte[] buffer = new byte[8192];
        try (ZipOutputStream zipStream = new ZipOutputStream(new FileOutputStream(outputFile))) {
            Iterator iterator = files.iterator();
            while (iterator.hasNext()) {
                File file = (File) iterator.next();
                // Null, missing and non-regular entries such as directories are skipped, so an
                // empty or all-missing list still yields a valid empty zip.
                if (file == null || !file.exists() || !file.isFile()) {
                    continue;
                }
                try (BufferedInputStream inputStream = new BufferedInputStream(
                        new FileInputStream(file))) {
                    // Entries are named by file name alone; putNextEntry throws ZipException on a
                    // repeated name, which aborts the whole archive.
                    zipStream.putNextEntry(new ZipEntry(file.getName()));
                    // Copies in 8192-byte chunks until read returns -1 at end of file.
                    while (true) {
                        int bytesRead = inputStream.read(buffer);
                        if (bytesRead == -1) {
                            break;
                        }
                        zipStream.write(buffer, 0, bytesRead);
                    }
                    zipStream.closeEntry();
                }

            }
        }

        return outputFile;
    }
}
