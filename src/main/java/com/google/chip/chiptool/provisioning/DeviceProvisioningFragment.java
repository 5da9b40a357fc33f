/*
 * Runs one commissioning attempt for a device scanned earlier. newInstance packs the device info
 * and optional credentials into arguments, and onCreate unpacks them. onViewCreated checks runtime
 * permissions and either starts commissioning at once or first requests the missing permissions.
 * startCommissioning takes the shared controller from ChipClient, installs a ProvisioningListener
 * and starts pairing. Results are posted to the main thread and reach the host's Callback only
 * while the fragment is added.
 */
package com.google.chip.chiptool.provisioning;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.o_2;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.ActivityHelper;
import app.ui.ConfirmDialog;
import chip.devicecontroller.ChipDeviceController;
import com.bumptech.glide.c_2;
import com.google.chip.chiptool.ChipClient;
import com.google.chip.chiptool.NetworkCredentialsParcelable;
import com.google.chip.chiptool.setuppayloadscanner.CHIPDeviceInfo;
import com.google.chip.chiptool.util.DeviceIdUtil;
import com.google.chip.chiptool.util.FragmentUtil;
import com.welvetra.sleepal.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Commissions the scanned device with the device controller: onto the entered network, or at the
 * address it was found at. The outcome goes to the host.
 */
public final class DeviceProvisioningFragment extends Fragment {
    private static final String TAG = "DeviceProvisioningFragment";
    private static final String ARG_DEVICE_INFO = "device_info";
    private static final String ARG_NETWORK_CREDENTIALS = "network_credentials";

    private CHIPDeviceInfo deviceInfo;
    private NetworkCredentialsParcelable networkCredentials;
    private TextView statusView;
    /**
     * Lives on the fragment, not the view, so recreating the view (for example when returning from
     * the back stack) does not pair the device a second time.
     */
    private boolean commissioningStarted;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches the CREATED state.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            result -> new o_2(10, this, result).run());

    /** Receives the outcome of commissioning. */
    public interface Callback {
        void onCommissioningComplete(long code, long nodeId);

        void onProvisioningFailed(long errorCode);

        void onProvisioningFailed(Map<String, Object> failureProperties, long errorCode);
    }

    public static DeviceProvisioningFragment newInstance(CHIPDeviceInfo deviceInfo,
            NetworkCredentialsParcelable networkCredentials) {
        DeviceProvisioningFragment fragment = new DeviceProvisioningFragment();
        Bundle arguments = new Bundle(2);
        // networkCredentials may be null; startCommissioning then passes null credentials when
        // pairing by code.
        arguments.putParcelable(ARG_DEVICE_INFO, deviceInfo);
        arguments.putParcelable(ARG_NETWORK_CREDENTIALS, networkCredentials);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = requireArguments();
        deviceInfo = arguments.getParcelable(ARG_DEVICE_INFO);
        networkCredentials = arguments.getParcelable(ARG_NETWORK_CREDENTIALS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.device_provisioning_fragment, container, false);
        statusView = view.findViewById(R.id.provisioning_status);
        statusView.setText(R.string.provisioning_connecting);
        view.findViewById(R.id.provisioning_cancel_btn).setOnClickListener(new FragmentClickListener(this, 2));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (commissioningStarted) {
            return;
        }
        // An empty array means everything is granted; otherwise the system asks only for the
        // permissions still missing.
        String[] missing = missingPermissions(requireContext());
        if (missing.length == 0) {
            startCommissioning();
        } else {
            permissionLauncher.launch(missing);
        }
    }

    /** Finding and reaching the device needs location (and, from Android 12, nearby devices). */
    private static String[] missingPermissions(Context context) {
        List<String> needed = new ArrayList<>();
        needed.add(Manifest.permission.ACCESS_FINE_LOCATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            needed.add(Manifest.permission.BLUETOOTH_SCAN);
            needed.add(Manifest.permission.BLUETOOTH_CONNECT);
        }
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    /** The answer to the permission request: commissioning starts only with every permission. */
    public static void l(DeviceProvisioningFragment fragment, Map<?, ?> grants) {
        // Any value other than TRUE fails the whole request with CLIENT_PERMISSION_DENIED and code
        // -1. An empty map passes the loop and starts commissioning.
        for (Object granted : grants.values()) {
            if (!Boolean.TRUE.equals(granted)) {
                // Without a host implementing Callback, the denial is reported to no one.
                Callback callback = FragmentUtil.getHost(fragment, Callback.class);
                if (callback != null) {
                    callback.onProvisioningFailed(ActivityHelper.createFailure("matter_commissioning",
                            "CLIENT_PERMISSION_DENIED", "provisioning permissions denied"), -1L);
                }
                return;
            }
        }
        fragment.startCommissioning();
    }

    private void startCommissioning() {
        // Set before pairing starts, so a later onViewCreated skips both the permission check and
        // pairing.
        commissioningStarted = true;
        Context context = requireContext();
        ChipDeviceController controller = ChipClient.getDeviceController(context);
        controller.setCompletionListener(new ProvisioningListener());
        // The next free id from DeviceIdUtil becomes the device id passed to pairing.
        long deviceId = DeviceIdUtil.getNextAvailableId(context);
        c_2.k(TAG, "start commissioning: " + deviceInfo + ", deviceId=" + deviceId);
        // A device found on the network (ipAddress set) is paired at that address and port without
        // credentials. Otherwise it is paired by discriminator and PIN and given the entered
        // credentials, or null when none were given.
        if (deviceInfo.ipAddress != null) {
            controller.pairDeviceWithAddress(deviceId, deviceInfo.ipAddress, deviceInfo.port,
                    deviceInfo.discriminator, deviceInfo.setupPinCode, null);
        } else {
            controller.pairDeviceWithCode(deviceId, deviceInfo.discriminator, deviceInfo.setupPinCode,
                    networkCredentials != null ? networkCredentials.toNetworkCredentials() : null);
        }
    }

    /** Cancel asks first; going on stops the whole flow. */
    public static void onProvisioningButtonClick(DeviceProvisioningFragment fragment, View view) {
        ConfirmDialog dialog = new ConfirmDialog(fragment.requireContext());
        dialog.setTitle(R.string.provisioning_cancel_title);
        // Confirming closes the dialog and finishes the host activity.
        dialog.setPositiveButtonOnClickListener(v -> {
            dialog.dismiss();
            fragment.requireActivity().finish();
        });
        dialog.setNegativeButtonOnClickListener(new FragmentClickListener(dialog, 0));
        dialog.show();
    }

    public static void onConfirmDialogClick(ConfirmDialog dialog, View view) {
        dialog.dismiss();
    }

    private Callback callback() {
        // Returns null once the fragment is detached, so results that arrive after the user has
        // left are dropped.
        return isAdded() ? FragmentUtil.getHost(this, Callback.class) : null;
    }

    /** The controller's answers arrive on its own thread and are handed on on the main thread. */
    private final class ProvisioningListener implements ChipDeviceController.CompletionListener {
        @Override
        public void onConnectDeviceComplete() {
            // Only onCommissioningComplete and onError reach the host; these intermediate steps go
            // no further than c_2.k.
            c_2.k(TAG, "onConnectDeviceComplete");
        }

        @Override
        public void onStatusUpdate(int status) {
            c_2.k(TAG, "onStatusUpdate: " + status);
        }

        @Override
        public void onPairingComplete(long errorCode) {
            c_2.k(TAG, "onPairingComplete: " + errorCode);
        }

        @Override
        public void onCommissioningComplete(long nodeId, long errorCode) {
            // The host's callback touches UI, so it runs on the main looper rather than on the
            // controller's thread.
            mainHandler.post(() -> {
                Callback callback = callback();
                if (callback != null) {
                    // The controller supplies (nodeId, errorCode), but the host callback takes the
                    // code first, so the order is swapped here.
                    callback.onCommissioningComplete(errorCode, nodeId);
                }
            });
        }

        @Override
        public void onError(Throwable error) {
            c_2.n(TAG, "commissioning error", error);
            mainHandler.post(() -> {
                Callback callback = callback();
                if (callback != null) {
                    // Errors report -1 with no failure properties, the same code the
                    // permission-denied path uses.
                    callback.onProvisioningFailed(-1L);
                }
            });
        }
    }
}
