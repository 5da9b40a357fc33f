/*
 * Shows the data export screen and, as soon as it opens, asks the network API whether the user's
 * data can be exported. The Disposable for that request is kept so onDestroy can cancel it, along
 * with pendingRequest when it holds a live request. The back button and the export row use
 * ExportDataClickListener with indices 0 and 1.
 */
package com.smarthome.my;

import app.ActivityHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.tasks.ExportDataClickListener;
import app.tasks.ExportDataResultCallback;

import com.smarthome.net.api.UserDataManageNetApiImpl;
import com.smarthome.net.bean.DataExportEligibility;

import io.reactivex.rxjava3.disposables.Disposable;

public class ExportDataActivity extends AppCompatActivity {

    public View exportRow;
    public LinearLayout statusLayout;
    public TextView titleText;
    public TextView descriptionText;
    public Disposable eligibilityRequest;
    public Disposable pendingRequest;
    public DataExportEligibility eligibility;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_data);

        ActivityHelper.applyWindowStyle(this);
        ImageView backBtn = findViewById(R.id.btn_back);
        backBtn.setOnClickListener(new ExportDataClickListener(this, 0));

        exportRow = findViewById(R.id.btn_export);
        statusLayout = findViewById(R.id.layout_status);
        titleText = findViewById(R.id.txt_title);
        descriptionText = findViewById(R.id.txt_description);

        exportRow.setOnClickListener(new ExportDataClickListener(this, 1));

        // The result is delivered to an ExportDataResultCallback built with this activity and
        // index 0.
        eligibilityRequest = UserDataManageNetApiImpl.getDataExportEligibility(new ExportDataResultCallback(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposing stops an in-flight request from calling back into the destroyed activity;
        // requests that are null or already disposed are skipped.
        if (eligibilityRequest != null && !eligibilityRequest.isDisposed()) {
            eligibilityRequest.dispose();
        }
        if (pendingRequest != null && !pendingRequest.isDisposed()) {
            pendingRequest.dispose();
        }
    }
}
