/*
 * Shows the account security screen with the stored email address and rows for the email and
 * password, with taps on back, the email row and the password text routed to
 * AccountSecurityClickListener by index 0 to 2.
 */
package com.smarthome.my;

import app.ActivityHelper;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.compat.AmbientPrefsHolder;
import app.callback3.PrefStore;
import app.tasks.AccountSecurityClickListener;

import com.gcssloop.widget.RCLinearLayout;

public class AccountSecurityActivity extends AppCompatActivity {

    public TextView emailText;
    public TextView passwordText;
    public RCLinearLayout emailRow;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);

        ActivityHelper.applyWindowStyle(this);

        emailText = findViewById(R.id.txt_email_value);
        passwordText = findViewById(R.id.txt_password_value);
        emailRow = findViewById(R.id.item_email);

        ImageView backBtn = findViewById(R.id.btn_back);
        backBtn.setOnClickListener(new AccountSecurityClickListener(this, 0));

        emailRow.setOnClickListener(new AccountSecurityClickListener(this, 1));
        passwordText.setOnClickListener(new AccountSecurityClickListener(this, 2));

        PrefStore store = AmbientPrefsHolder.ambientPrefs.prefs;
        String email;
        if (store == null) {
            email = null;
        } else {
            email = store.getString("email");
        }
        // A missing store, a missing key and an empty value all display "--".
        if (email == null || email.isEmpty()) {
            emailText.setText("--");
        } else {
            emailText.setText(email);
        }
    }
}
