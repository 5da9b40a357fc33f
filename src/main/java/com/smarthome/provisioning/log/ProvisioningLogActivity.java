/*
 * An activity for provisioning logs that calls finish() as soon as it is created and sets no
 * content view. Its options menu has two actions, which work on the shared ProvisioningLogger
 * instance. Clear empties the logger's queue while holding logger.lock. Share sends the logger's
 * current log file, or a recent one if that file is missing, to other apps through a FileProvider
 * content URI.
 */
package com.smarthome.provisioning.log;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.welvetra.sleepal.android.R;

import app.digest.ProvisioningLogger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProvisioningLogActivity extends AppCompatActivity {

    public static final int DEFAULT_MODE = 0;


    private static final SimpleDateFormat TIME_FORMAT =
            new SimpleDateFormat("HH:mm:ss.SSS", Locale.US);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // finish() runs right after super.onCreate, so the activity closes before it shows
        // anything.
        finish();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_provisioning_log, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_clear) {
            // 在锁内复制当前日志列表
            ProvisioningLogger logger = ProvisioningLogger.getInstance(this);
            // The queue is cleared inside logger.lock, so code that holds the same lock never sees
            // a half-cleared queue; returning true marks the menu item as handled.
            synchronized (logger.lock) {
                new ArrayList<>(logger.queue);
                logger.queue.clear();
            }
            return true;
        } else if (id == R.id.action_share) {
            shareLogs();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * 分享日志文件
     */
    private void shareLogs() {
        // Reads the current log file under the logger's own lock, the same lock that guards
        // logger.queue, and keeps no lock while sharing.
        ProvisioningLogger logger = ProvisioningLogger.getInstance(this);
        File logFile = null;
        
        // 获取当前日志文件
        synchronized (logger.lock) {
            logFile = logger.logFile;
        }
        
        // 如果当前日志文件不存在，使用最近的日志文件
        if (logFile == null || !logFile.exists()) {
            // This step is reached when no current file is set or the file has been deleted; it
            // asks the logger for one recent log file.
            List<File> recentLogs = ProvisioningLogger.getRecentLogFiles(this, 1);
            if (!recentLogs.isEmpty()) {
                logFile = recentLogs.get(0);
            }
        }
        
        // 确保文件存在
        if (logFile == null || !logFile.exists()) {
            Toast.makeText(this, "暂无可分享的日志文件", Toast.LENGTH_SHORT).show();
            return;
        }

        // getUriForFile throws if the file lies outside the paths configured for the
        // packageName.fileProvider authority; this and any other exception end in a toast showing
        // the exception message.
        try {
            // 创建文件URI
            Uri fileUri = FileProvider.getUriForFile(this, 
                getPackageName() + ".fileProvider", logFile);

            // 创建分享意图
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            // The read grant lets the app that receives the share open the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // 启动分享选择器
            startActivity(Intent.createChooser(shareIntent, "分享配网日志"));

        } catch (Exception e) {
            Toast.makeText(this, "分享失败: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

}
