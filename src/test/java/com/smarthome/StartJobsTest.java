package com.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.google.chip.chiptool.CHIPToolActivity;
import com.smarthome.main.MainActivity;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.compat.AppUtils;
import standin.backend.OnBackendStandIn;

/**
 * The start: what the process sets up before and after the agreement,
 * and where the splash sends a signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartJobsTest extends OnBackendStandIn {
    /** The analytics SDK is pre-initialised at every start, the SDKs start once the user agrees. */
    @Test
    public void sdksStartOnlyOnceTheAgreementIsGiven() throws Exception {
        Activity tip = follow(launch());
        assertTrue("pre-init at start", UMConfigure.preInited);
        assertFalse("no SDK before the agreement", UMConfigure.inited || AppUtils.pushInited);

        tip.findViewById(R.id.btn_next).performClick();
        idle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.view_user_agreement).performClick();
        assertTrue(UMConfigure.inited);
        assertTrue(AppUtils.pushInited);
    }

    /** Signed in with no device bound, the splash opens pairing. */
    @Test
    public void signedInWithoutADeviceGoesToPairing() throws Exception {
        signIn("no.device@example.org", null);
        Intent next = next(launch());
        assertEquals(CHIPToolActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra(CHIPToolActivity.EXTRA_RESUME_ONBOARDING_FIRMWARE_GATE, false));
    }

    /**
     * A pairing that stopped at the firmware gate of the bound device (the gate record it
     * left in the app's store) resumes there.
     */
    @Test
    public void savedFirmwareGateOfTheBoundDeviceResumesPairing() throws Exception {
        signIn("gate@example.org", "device-gate-7");
        RuntimeEnvironment.getApplication().getSharedPreferences("XYUserSP", Context.MODE_PRIVATE).edit()
                .putString("onboarding_firmware_gate_state", "UPGRADE_REQUIRED")
                .putString("onboarding_firmware_gate_device_uuid", "device-gate-7").commit();
        Intent next = next(launch());
        assertEquals(CHIPToolActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(CHIPToolActivity.EXTRA_RESUME_ONBOARDING_FIRMWARE_GATE, false));
    }

    /**
     * The device query answers after the splash's 3 s, so main opens marked as a
     * timeout, asks again and, with no device bound, goes on to pairing.
     */
    @Test
    public void lateDeviceQueryOpensMainWhichChecksAgain() throws Exception {
        signIn("slow@example.org", null);
        backend.setLatency(4000);
        Activity main = follow(launch());
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(main.getIntent().getBooleanExtra("from_query_timeout", false));

        Intent next = next(main);
        assertNotNull("main starts pairing once the answer comes", next);
        assertEquals(CHIPToolActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
