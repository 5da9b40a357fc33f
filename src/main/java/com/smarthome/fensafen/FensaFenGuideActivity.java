package com.smarthome.fensafen;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welvetra.sleepal.android.R;

/**
 * Entry of the sleep space experience (Home card and My): back closes it, start opens the live
 * experience in its place.
 */
public class FensaFenGuideActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fensa_fen_guide);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_start_experience).setOnClickListener(v -> {
            startActivity(new Intent(this, FensaFenExperienceActivity.class));
            finish();
        });
    }
}
