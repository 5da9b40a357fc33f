/*
 * Collects the Wi-Fi name and password the device will join. onCreateView binds six controls to
 * listener objects, each carrying the fragment and a kind number. The static handlers below take
 * the fragment, and for the password controls the password field, as parameters. While the
 * fragment is started it is registered on the default EventBus, so a network picked in
 * SelectWifiDialog fills the name field. Saving trims the name, asks again when it is empty, and
 * otherwise hands Wi-Fi credentials to the host Callback.
 */
package com.google.chip.chiptool.provisioning;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.ui.ConfirmDialog;
import app.ui.DescribeDialog;
import com.google.chip.chiptool.NetworkCredentialsParcelable;
import com.google.chip.chiptool.util.FragmentUtil;
import com.smarthome.event.SelectWifiEvent;
import com.smarthome.provisioning.SelectWifiDialog;
import com.welvetra.sleepal.android.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Asks for the Wi-Fi network (name and password) the device is to join, then hands the
 * credentials to the host.
 */
public final class EnterNetworkFragment extends Fragment {
    /**
     * newInstance stores the enum by its name() string, so reading it back needs valueOf with the
     * same constant names.
     */
    private static final String ARG_PROVISION_NETWORK_TYPE = "provision_network_type";

    private EditText ssidEdit;
    private EditText passwordEdit;

    /** Receives the credentials once they were entered. */
    public interface Callback {
        void onNetworkCredentialsEntered(NetworkCredentialsParcelable networkCredentials);
    }

    public static EnterNetworkFragment newInstance(ProvisionNetworkType networkType) {
        EnterNetworkFragment fragment = new EnterNetworkFragment();
        Bundle arguments = new Bundle(1);
        arguments.putString(ARG_PROVISION_NETWORK_TYPE, networkType.name());
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.enter_network_fragment, container, false);
        ssidEdit = view.findViewById(R.id.ssid_edit);
        passwordEdit = view.findViewById(R.id.password_edit);
        view.findViewById(R.id.enter_network_back_btn).setOnClickListener(new EnterNetworkButtonListener(this, 0));
        view.findViewById(R.id.wifi_tip_btn).setOnClickListener(new EnterNetworkButtonListener(this, 1));
        view.findViewById(R.id.choose_wifi_btn).setOnClickListener(new EnterNetworkButtonListener(this, 2));
        view.findViewById(R.id.save_network_btn).setOnClickListener(new EnterNetworkButtonListener(this, 3));
        // Both password controls receive passwordEdit itself, so their handlers act on the field
        // directly.
        view.findViewById(R.id.password_toggle_btn).setOnClickListener(new EnterNetworkViewListener(this, passwordEdit, 0));
        view.findViewById(R.id.password_clear_btn).setOnClickListener(new EnterNetworkViewListener(this, passwordEdit, 1));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events arrive only between onStart and onStop. EventBus.register throws for a class with
        // no @Subscribe method; onSelectWifiEvent is that method here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /** A network picked in SelectWifiDialog becomes the network name. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectWifiEvent(SelectWifiEvent event) {
        // ssidEdit is null before onCreateView, and a null ssid leaves the field unchanged.
        if (ssidEdit != null && event.ssid != null) {
            ssidEdit.setText(event.ssid);
        }
    }

    /** Back. */
    public static void onFirstButtonClick(EnterNetworkFragment fragment, View view) {
        fragment.requireActivity().onBackPressed();
    }

    /** The note that only 2.4 GHz networks work, with a way to the system's Wi-Fi settings. */
    public static void onSecondButtonClick(EnterNetworkFragment fragment, View view) {
        DescribeDialog dialog = new DescribeDialog(fragment.requireContext());
        dialog.setTitle(R.string.enter_network_band_title);
        dialog.setPositiveButtonOnClickListener(new EnterNetworkContextClickListener(dialog, fragment, 0));
        dialog.setNegativeButtonOnClickListener(new EnterNetworkContextClickListener(dialog, fragment, 1));
        dialog.show();
    }

    /** Picks the network from the saved and connected ones. */
    public static void onThirdButtonClick(EnterNetworkFragment fragment, View view) {
        SelectWifiDialog dialog = new SelectWifiDialog();
        // The text is read once before the dialog is shown, so later edits do not reach an open
        // dialog.
        dialog.connectedSsid = fragment.ssidEdit.getText().toString();
        dialog.show(fragment.getChildFragmentManager(), SelectWifiDialog.class.getSimpleName());
    }

    /** Hands the entered credentials on; an empty network name is asked for again. */
    public static void onFourthButtonClick(EnterNetworkFragment fragment, View view) {
        // Only the name is trimmed, so "  Home " becomes "Home". The password is kept exactly as
        // typed and may be empty.
        String ssid = fragment.ssidEdit.getText().toString().trim();
        if (ssid.isEmpty()) {
            ConfirmDialog dialog = new ConfirmDialog(fragment.requireContext());
            dialog.setTitle(R.string.enter_network_ssid_empty);
            // Both buttons of the prompt get the same kind of listener, so either choice has the
            // same result.
            dialog.setPositiveButtonOnClickListener(new FragmentClickListener(dialog, 1));
            dialog.setNegativeButtonOnClickListener(new FragmentClickListener(dialog, 1));
            dialog.show();
            return;
        }
        String password = fragment.passwordEdit.getText().toString();
        // Without a host implementing Callback, the entered credentials go nowhere.
        Callback callback = FragmentUtil.getHost(fragment, Callback.class);
        if (callback != null) {
            callback.onNetworkCredentialsEntered(NetworkCredentialsParcelable.forWiFi(
                    new NetworkCredentialsParcelable.WiFiCredentials(ssid, password)));
        }
    }

    /** Shows or hides the password. */
    public static void onFirstViewButtonClick(EnterNetworkFragment fragment, View passwordView, View view) {
        EditText edit = (EditText) passwordView;
        // The button's selected state records visibility: an unselected button shows the password,
        // a selected one hides it, and the new state is stored back on the button.
        boolean visible = !view.isSelected();
        view.setSelected(visible);
        // The variation must be combined with TYPE_CLASS_TEXT; on its own it is not a complete
        // input type.
        edit.setInputType(InputType.TYPE_CLASS_TEXT
                | (visible ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // Puts the cursor back at the end of the text after the input type changes.
        edit.setSelection(edit.getText().length());
    }

    /** Clears the password. */
    public static void onSecondViewButtonClick(EnterNetworkFragment fragment, View passwordView, View view) {
        ((EditText) passwordView).setText("");
    }

    public static void onDescribeDialogPositiveClick(DescribeDialog dialog, EnterNetworkFragment fragment, View view) {
        dialog.dismiss();
        // The dialog is dismissed first, so it is gone when the user comes back from the system
        // Wi-Fi settings.
        fragment.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    public static void onDescribeDialogNegativeClick(DescribeDialog dialog, EnterNetworkFragment fragment, View view) {
        dialog.dismiss();
    }

    public static void onConfirmDialogClick(ConfirmDialog dialog, View view) {
        dialog.dismiss();
    }
}
