/*
 * Reads a setup code from the back camera, a picked picture or typed text, and sends all three
 * into handleSetupCode, which parses it and passes a CHIPDeviceInfo to the nearest host
 * implementing Callback. The camera starts in onViewCreated when permission is already held, or
 * after onRequestPermissionsResult grants it; a refusal opens a dialog instead. j binds a CameraX
 * preview and an ML Kit QR analyzer to the view lifecycle, and each frame with a code posts work
 * carrying its first barcode to the main handler. Once a code parses, codeHandled and the camera
 * unbind stop later codes; unparsable codes and empty pictures show a toast and an error list
 * screen.
 */
package com.google.chip.chiptool.setuppayloadscanner;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.o_2;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.mlkit.vision.MlKitAnalyzer;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.ui.DescribeDialog;
import chip.setuppayload.SetupPayload;
import chip.setuppayload.SetupPayloadParser;
import com.bumptech.glide.c_2;
import com.google.chip.chiptool.util.FragmentUtil;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.interfaces.Detector;
import com.smarthome.provisioning.BarCodeErrorListFragment;
import com.welvetra.sleepal.android.R;

import java.util.Collections;
import java.util.List;

/**
 * Scans the device's Matter setup code with the camera (or from a picture, or typed in) and hands
 * the parsed device info to the host.
 */
public final class BarcodeFragment extends Fragment {
    private static final String TAG = "BarcodeFragment";
    /**
     * Compared in onRequestPermissionsResult so answers to other permission requests are ignored.
     */
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 100;

    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    private PreviewView previewView;
    private BarcodeScanner barcodeScanner;
    private ProcessCameraProvider cameraProvider;
    /**
     * Result of binding in j; it is null before then and after onDestroyView, and the torch button
     * does nothing while it is null.
     */
    private Camera camera;
    /**
     * Flipped by each torch click, starting off; the torch button's selected state mirrors it.
     */
    private boolean torchOn;
    /** Set once a code was taken, so later frames of the same code are ignored. */
    private boolean codeHandled;
    /**
     * Package-private so the dialog's click handlers can dismiss it; null until the first refusal.
     */
    DescribeDialog permissionDialog;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Registered at construction because the AndroidX result API needs registration before the
     * fragment is created; the picked Uri, or null on cancel, goes to scanPicture.
     */
    private final ActivityResultLauncher<String> pickImageLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::scanPicture);

    /** Receives the device info of a valid setup code. */
    public interface Callback {
        void onCHIPDeviceInfoReceived(CHIPDeviceInfo deviceInfo);
    }

    public static BarcodeFragment newInstance() {
        return new BarcodeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.barcode_fragment, container, false);
        previewView = view.findViewById(R.id.camera_view);
        // Each button gets a listener with its own index; indices 4 and 5 are used by the
        // permission dialog below.
        view.findViewById(R.id.cancel_btn).setOnClickListener(new BarcodeClickListener(this, 0));
        view.findViewById(R.id.manual_code_btn).setOnClickListener(new BarcodeClickListener(this, 1));
        view.findViewById(R.id.torch_btn).setOnClickListener(new BarcodeClickListener(this, 2));
        view.findViewById(R.id.gallery_btn).setOnClickListener(new BarcodeClickListener(this, 3));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Limited to QR codes; the same client serves the live analyzer and picture scans and is
        // closed in onDestroyView.
        barcodeScanner = BarcodeScanning.getClient(new BarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                .build());
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_CAMERA_PERMISSION) {
            return;
        }
        // An empty grantResults means the request was interrupted, so it counts as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
            return;
        }
        // Without the camera the code can still be typed in or read from a picture.
        permissionDialog = new DescribeDialog(requireContext());
        // A new dialog is built on each refusal, and the field keeps the latest one so its buttons
        // can dismiss it.
        permissionDialog.setTitle(R.string.barcode_camera_permission);
        permissionDialog.positiveButton.setText(R.string.barcode_open_settings);
        permissionDialog.setPositiveButtonOnClickListener(new BarcodeClickListener(this, 4));
        permissionDialog.setNegativeButtonOnClickListener(new BarcodeClickListener(this, 5));
        permissionDialog.show();
    }

    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(requireContext());
        // The listener runs on the main executor once the provider future completes.
        future.addListener(new o_2(12, future, this), ContextCompat.getMainExecutor(requireContext()));
    }

    /** Binds the preview and the scanner to this fragment once the camera provider is ready. */
    public static void j(ListenableFuture<?> future, BarcodeFragment fragment) {
        // The future can complete after the view is gone; getViewLifecycleOwner would then throw,
        // so binding stops here.
        if (fragment.getView() == null) {
            return;
        }
        try {
            // If this fails, the camera stays unbound, but manual entry and picture scans still
            // work.
            fragment.cameraProvider = (ProcessCameraProvider) future.get();
        } catch (Exception e) {
            c_2.n(TAG, "camera provider unavailable", e);
            return;
        }
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(fragment.previewView.getSurfaceProvider());
        // Keep-only-latest drops frames while the analyzer is busy, so scanning uses the newest
        // frame instead of a backlog.
        ImageAnalysis analysis = new ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build();
        // Kept in a local so the result lookup uses the same detector instance that was passed to
        // the analyzer.
        BarcodeScanner scanner = fragment.barcodeScanner;
        analysis.setAnalyzer(ContextCompat.getMainExecutor(fragment.requireContext()),
                new MlKitAnalyzer(Collections.<Detector<?>>singletonList(scanner), MlKitAnalyzer.COORDINATE_SYSTEM_ORIGINAL,
                        ContextCompat.getMainExecutor(fragment.requireContext()), result -> {
                    // getValue is null when this detector failed on the frame, and empty when no
                    // QR code was found.
                    List<Barcode> barcodes = result.getValue(scanner);
                    if (barcodes != null && !barcodes.isEmpty()) {
                        // Only the first code of a frame is used.
                        fragment.mainHandler.post(new o_2(11, barcodes.get(0), fragment));
                    }
                }));
        // Clears earlier bindings so a repeated bind does not add a second set of use cases.
        fragment.cameraProvider.unbindAll();
        // Bound to the view's lifecycle, so CameraX stops the camera when the view is destroyed.
        fragment.camera = fragment.cameraProvider.bindToLifecycle(fragment.getViewLifecycleOwner(),
                CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis);
    }

    /** A code the scanner read. */
    public static void n(Barcode barcode, BarcodeFragment fragment) {
        // Both the live analyzer and the picture scan come through here; a null raw value is
        // dropped by handleSetupCode.
        fragment.handleSetupCode(barcode.getRawValue());
    }

    private void scanPicture(Uri uri) {
        // GetContent delivers null when the picker is cancelled.
        if (uri == null) {
            return;
        }
        try {
            // fromFilePath can throw for an unreadable Uri, which is caught below; process runs
            // asynchronously, so its listeners can fire after the fragment is detached.
            barcodeScanner.process(InputImage.fromFilePath(requireContext(), uri))
                    .addOnSuccessListener(barcodes -> {
                        // A picture with no QR code is treated like an unparsable code.
                        if (barcodes.isEmpty()) {
                            showInvalidCode();
                        } else {
                            n(barcodes.get(0), this);
                        }
                    })
                    .addOnFailureListener(e -> {
                        c_2.n(TAG, "picture scan failed", e);
                        showInvalidCode();
                    });
        } catch (Exception e) {
            c_2.n(TAG, "picture unreadable", e);
            showInvalidCode();
        }
    }

    /** Parses a QR code ("MT:...") or a manual pairing code and hands the device info on. */
    void handleSetupCode(String code) {
        // Late analyzer frames, picture results and dialog clicks can arrive after a code was
        // taken or after detaching, so they return here.
        if (codeHandled || code == null || !isAdded()) {
            return;
        }
        SetupPayloadParser parser = new SetupPayloadParser();
        SetupPayload payload;
        try {
            // A string starting with "MT:" goes to parseQrCode; any other string, such as eleven
            // typed digits, goes to the manual-entry parser.
            payload = code.startsWith("MT:") ? parser.parseQrCode(code) : parser.parseManualEntryCode(code);
        } catch (SetupPayloadParser.SetupPayloadException e) {
            c_2.n(TAG, "invalid setup code", e);
            showInvalidCode();
            return;
        }
        // Set before the camera is unbound and the host is called, so frames already queued return
        // early.
        codeHandled = true;
        // Null when the camera never started, for example after a refused permission.
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        // Searches parent fragments first, then the activity; with no host the parsed info is
        // dropped.
        Callback callback = FragmentUtil.getHost(this, Callback.class);
        if (callback != null) {
            callback.onCHIPDeviceInfoReceived(CHIPDeviceInfo.fromSetupPayload(payload));
        }
    }

    private void showInvalidCode() {
        // Asynchronous failures can arrive after detaching, when requireContext would throw.
        if (!isAdded()) {
            return;
        }
        Toast.makeText(requireContext(), R.string.barcode_invalid_code, Toast.LENGTH_SHORT).show();
        // Replacing in this fragment's own container destroys its view, which unbinds the camera;
        // the back stack entry lets back return to a rebuilt scanner.
        BarCodeErrorListFragment fragment = new BarCodeErrorListFragment();
        getParentFragmentManager().beginTransaction()
                .replace(getId(), fragment, fragment.getClass().getSimpleName())
                .addToBackStack(null)
                .commit();
    }

    public static void onCancelClick(BarcodeFragment fragment, View view) {
        // Leaves the scanner the same way the system back action would.
        fragment.requireActivity().onBackPressed();
    }

    public static void onManualCodeClick(BarcodeFragment fragment, View view) {
        EditText input = new EditText(fragment.requireContext());
        // Plain text input, so both digit codes and "MT:" strings can be typed; the text is
        // trimmed before parsing.
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.barcode_manual_code)
                .setView(input)
                .setPositiveButton(android.R.string.ok,
                        (dialog, which) -> fragment.handleSetupCode(input.getText().toString().trim()))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public static void onTorchClick(BarcodeFragment fragment, View view) {
        // Null before binding or without camera permission.
        if (fragment.camera == null) {
            return;
        }
        fragment.torchOn = !fragment.torchOn;
        fragment.camera.getCameraControl().enableTorch(fragment.torchOn);
        // The button's selected state shows whether the torch is on.
        view.setSelected(fragment.torchOn);
    }

    public static void onGalleryClick(BarcodeFragment fragment, View view) {
        // The MIME filter offers only images to the picker.
        fragment.pickImageLauncher.launch("image/*");
    }

    void openAppSettings() {
        // The "package" Uri opens this app's own details page, where the camera permission can be
        // granted.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireContext().getPackageName(), null));
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the camera and the scanner, then clears the view and camera references so
        // nothing keeps the destroyed view.
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
        if (barcodeScanner != null) {
            barcodeScanner.close();
        }
        previewView = null;
        camera = null;
    }
}
