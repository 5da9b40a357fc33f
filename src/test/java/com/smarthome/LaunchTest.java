/*
 * Checks the app's start from the launcher with the inherited launch, follow, idle and
 * visibleTexts helpers, which start the launcher intent and step to whichever screen was started
 * next. One test stops at the first screen, prints its texts and renders it to a PNG. The other
 * walks the tip screen, the privacy dialog, email entry and the verification code through to main,
 * reading the code from the test backend.
 */
package com.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.smarthome.login.InputEmailActivity;
import com.smarthome.login.InputVerifyCodeActivity;
import com.smarthome.login.LoginTipActivity;
import com.smarthome.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import app.compat.AmbientPrefsHolder;
import standin.backend.BackendStandIn;
import standin.backend.OnBackendStandIn;

/**
 * The start, as the launcher runs it: MainApplication, then the splash from the MAIN/LAUNCHER
 * intent, against the backend stand-in on loopback. {@link #startReachesLoginTipScreen} is
 * README's start command: it prints the texts of the screen it reaches and saves it as
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest extends OnBackendStandIn {
    @Test
    public void startReachesLoginTipScreen() throws Exception {
        Activity screen = follow(launch());
        assertEquals(LoginTipActivity.class, screen.getClass());
        String texts = visibleTexts(screen.getWindow().getDecorView(), new StringBuilder()).toString();
        System.out.println("Start reached " + screen.getClass().getName() + "; its texts:\n" + texts);
        save(screen.getWindow().getDecorView(), new File("target/start.png"));
        // The failure message is the full text dump, so a missing "next" label shows what the
        // screen did say.
        assertTrue(texts, texts.contains(screen.getString(R.string.next)));
    }

    @Test
    public void newUserWithBoundDeviceLogsInAndReachesMainScreen() throws Exception {
        String email = "new.user@example.org";
        BackendStandIn.SignIn account = backend.signIn(email);
        backend.bindDevice(account.uid, "device-0001", "Europe/Berlin");

        Activity tip = follow(launch());
        // The first tap on next only brings up the privacy dialog; accepting it there and tapping
        // next again moves on to the email screen.
        tip.findViewById(R.id.btn_next).performClick();
        idle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertNotNull("the privacy agreement is asked for first", privacy);
        privacy.findViewById(R.id.view_user_agreement).performClick();
        tip.findViewById(R.id.btn_next).performClick();

        Activity emailScreen = follow(tip);
        assertEquals(InputEmailActivity.class, emailScreen.getClass());
        ((EditText) emailScreen.findViewById(R.id.et_email)).setText(email);
        emailScreen.findViewById(R.id.btn_next).performClick();

        Activity codeScreen = follow(emailScreen);
        assertEquals(InputVerifyCodeActivity.class, codeScreen.getClass());
        String code = null;
        // The code screen asks the server for a code by itself, so up to 200 idle rounds pass
        // until the backend holds a code for the address.
        for (int i = 0; i < 200 && code == null; i++) {
            idle();
            code = backend.verifyCode(email);
        }
        assertNotNull("the screen asks the server for a code", code);
        ((EditText) codeScreen.findViewById(R.id.et_second_code)).setText(code);
        codeScreen.findViewById(R.id.btn_next).performClick();

        Activity main = follow(codeScreen);
        assertEquals(MainActivity.class, main.getClass());
        idle();
        assertTrue("main stays up", !main.isFinishing());
        // The address entered at login must have been saved under "email" in the app's shared
        // preference store.
        assertEquals("the address the account screen shows", email, AmbientPrefsHolder.ambientPrefs.prefs.getString("email"));
    }


    /**
     * Measures and lays the view out at a fixed 1080×1920 pixels, whatever the emulated display
     * is, and draws it into an ARGB bitmap. It then creates the parent folder and writes the
     * bitmap as PNG, a lossless format for which the quality value 100 has no effect.
     */
    private static void save(View view, File file) throws Exception {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
