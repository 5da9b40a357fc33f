/*
 * Shows the notification permission guide and moves the setup flow on to the next guide screen.
 * The permission launcher is registered in onCreate, before the view exists, and the enable
 * button's listener is built with this fragment. showNextGuide picks the Health Connect guide or
 * the light-sleep alarm guide from the Health Connect SDK status, while showLightSleepAlarmGuide
 * goes straight to the alarm guide; both replace the whole activity content.
 */
package com.smarthome.provisioning;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.core.impl.d_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.health.connect.client.HealthConnectClient;

import androidx.activity.result.ActivityResultLauncher;

import com.welvetra.view.CustomTextView;

import adapters.LightSleepBackPressedCallback;

public class NotificationPermissionGuideFragment extends Fragment {
    public ActivityResultLauncher permissionLauncher;
    public LightSleepBackPressedCallback backPressedCallback;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 注册返回键回调
        backPressedCallback = new LightSleepBackPressedCallback(this, 4);
        requireActivity().getOnBackPressedDispatcher().addCallback(
                getViewLifecycleOwner(), backPressedCallback
        );
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // 移除返回键回调
        if (backPressedCallback != null) {
            backPressedCallback.remove();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // registerForActivityResult has to be called before the fragment is started, which is why
        // it sits in onCreate; the RequestPermission contract hands a Boolean grant result to the
        // callback.
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                new d_2(this, 17));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_permission_guide, container, false);
        CustomTextView enableButton = view.findViewById(R.id.btn_next);
        enableButton.setOnClickListener(new com.google.android.material.datepicker.d_2(this, 16));
        return view;
    }

    /** Where the phone has Health Connect, its guide comes next; otherwise the alarm guide. */
    public final void showNextGuide() {
        // Both navigation methods return early when the fragment is detached, since
        // requireActivity and requireContext throw in that state.
        if (!isAdded()) return;
        // Any status other than SDK_AVAILABLE, such as the SDK being absent or needing a provider
        // update, falls through to the alarm guide.
        if (HealthConnectClient.getSdkStatus(requireContext()) != HealthConnectClient.SDK_AVAILABLE) {
            showLightSleepAlarmGuide();
            return;
        }
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        // Replacing android.R.id.content swaps out the whole activity content; the transaction is
        // not added to the back stack, so Back does not return here through the fragment manager.
        transaction.replace(android.R.id.content, new HealthConnectPermissionGuideFragment(), null);
        transaction.commit();
    }

    public final void showLightSleepAlarmGuide() {
        if (!isAdded()) return;
        LightSleepAlarmGuideFragment fragment = new LightSleepAlarmGuideFragment();
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // commit schedules the replace rather than running it at once.
        transaction.replace(android.R.id.content, fragment, null);
        transaction.commit();
    }
}
