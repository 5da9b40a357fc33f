/*
 * Builds the profile and settings screen and ties Health Connect sync to membership. onCreateView
 * inflates the binding, hides several rows and wires each row and switch to a numbered
 * MyFragmentClickListener or SwitchChangeListener. It then loads the stored bedtime reminder and
 * starts the push-endpoint, user-info and membership requests. refreshSyncState, syncHealthData
 * and onHealthSyncToggled all go through ensureMembershipActive, and they turn sync off in
 * preferences and on the switch when that check fails. The updatingSwitch and updatingSyncSwitch
 * flags are held true while code changes a switch. EventBus registration spans onCreate to
 * onDestroy, so the subscriber methods can run whenever the fragment exists.
 */
package com.smarthome.main

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.o_2
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.health.connect.client.contracts.HealthPermissionsRequestContract
import app.compat.AmbientPrefsHolder
import app.compat.AppExecutors
import app.data.ProfileResetEvent
import app.dispatch2.BirthProfileConsumer
import app.dispatch2.HealthSyncTask
import app.dispatch2.MyFragmentCallback
import app.dispatch2.MyFragmentClickListener
import app.dispatch2.ResultConsumer
import app.dispatch2.SwitchChangeListener
import app.dispatch2.UserInfoCallback
import androidx.health.connect.client.HealthConnectClient as HealthClient
import app.membership.MembershipManager
import app.network.ServiceLocator
import app.ActivityHelper
import app.units.DisplayUnits
import com.engagelab.privates.core.api.MTCorePrivatesApi
import com.google.gson.Gson
import com.segment.analytics.kotlin.core.t0_2
import com.smarthome.event.MembershipChangedEvent
import com.smarthome.event.NewVersionRedDotEvent
import com.smarthome.event.OnMyFragmentResumeEvent
import com.smarthome.health.BackgroundExecutor
import com.smarthome.health.HealthConnectSync
import com.smarthome.membership.MembershipActivity
import com.smarthome.membership.model.MembershipError
import com.smarthome.membership.model.MembershipStatus
import com.smarthome.net.api.UserNetApi
import com.smarthome.net.api.UserNetApiImpl
import app.net.request.ApiRequest
import com.smarthome.net.bean.PushEndpointInfo
import com.smarthome.net.bean.UserInfo
import com.welvetra.sleepal.android.R
import com.welvetra.sleepal.android.databinding.FragmentMyBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyFragment : Fragment() {

    /**
     * Registered in onCreate because activity-result launchers must be registered before the
     * fragment is started; the result goes to a MyFragmentCallback for this fragment.
     */
    lateinit var healthPermissionLauncher: ActivityResultLauncher<Set<String>>
    /**
     * Null until onCreateView; most view-touching methods copy it into a local and return when it
     * is null, but setSyncSwitch asserts it with !!.
     */
    @JvmField
    var binding: FragmentMyBinding? = null

    /**
     * Only checked against null by uploadProfile, where null cancels the upload; the profile-reset
     * event clears it.
     */
    @JvmField
    var birthdayText: String? = null
    @JvmField
    var genderText: String? = null

    /**
     * uploadProfile(1) needs this and birthMonth above zero; the month is 1-based, since it is
     * reduced by one before going into Calendar.
     */
    @JvmField
    var birthYear = 0
    @JvmField
    var birthMonth = 0
    /**
     * Values 1 to 3 have labels in getGenderLabel; uploadProfile(2) sends it only when it is above
     * zero.
     */
    @JvmField
    var gender = 0
    /**
     * Overwritten in onCreateView from user_info preferences, which use the same 23:00 default.
     */
    @JvmField
    var reminderTime: String? = "23:00"
    /**
     * Raised only inside setSwitchCheckedSilently, around the change to dndSwitch.
     */
    @JvmField
    var updatingSwitch = false
    @JvmField
    var updatingSyncSwitch = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unregistered only in onDestroy, so events can arrive whether or not a view currently
        // exists.
        EventBus.getDefault().register(this)

        healthPermissionLauncher = registerForActivityResult(
            HealthPermissionsRequestContract("com.google.android.apps.healthdata"),
            MyFragmentCallback(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val fragmentMyBinding = DataBindingUtil.inflate<FragmentMyBinding>(
            inflater, R.layout.fragment_my, container, false
        )
        binding = fragmentMyBinding
        // Uses the view lifecycle rather than the fragment's, so data bindings stop observing when
        // the view is destroyed.
        fragmentMyBinding.setLifecycleOwner(viewLifecycleOwner)
        fragmentMyBinding.accountLayout.visibility = View.GONE
        fragmentMyBinding.accountDivider.visibility = View.GONE
        fragmentMyBinding.cacheLayout.visibility = View.GONE
        fragmentMyBinding.nicknameDivider.visibility = View.GONE
        fragmentMyBinding.settingsLayout.setOnClickListener(MyFragmentClickListener(this, 7))
        fragmentMyBinding.deviceLayout.setOnClickListener(MyFragmentClickListener(this, 10))
        fragmentMyBinding.helpLayout.setOnClickListener(MyFragmentClickListener(this, 11))
        fragmentMyBinding.footerExtraLayout.setOnClickListener(MyFragmentClickListener(this, 12))
        fragmentMyBinding.footerText.setText(
            if (!DisplayUnits.isImperial()) R.string.my_footer else R.string.my_footer_c
        )
        fragmentMyBinding.cacheLayout.setOnClickListener(MyFragmentClickListener(this, 0))
        fragmentMyBinding.logoutLayout.setOnClickListener(MyFragmentClickListener(this, 1))
        fragmentMyBinding.footerLayout.setOnClickListener(MyFragmentClickListener(this, 2))
        fragmentMyBinding.profileLayout.setOnClickListener(MyFragmentClickListener(this, 3))
        fragmentMyBinding.aboutLayout.setOnClickListener(MyFragmentClickListener(this, 4))
        fragmentMyBinding.supportLayout.setOnClickListener(MyFragmentClickListener(this, 5))
        fragmentMyBinding.feedbackLayout.setOnClickListener(MyFragmentClickListener(this, 8))
        fragmentMyBinding.headerLayout.setOnClickListener(MyFragmentClickListener(this, 9))
        fragmentMyBinding.dndSwitch.setOnCheckedChangeListener(SwitchChangeListener(this, 1))
        // Status 1: Health Connect is not available on this device
        if (HealthClient.getSdkStatus(requireContext()) == 1) {
            // In this branch the sync switch and privacy row are never given listeners, so the
            // switch cannot trigger sync here.
            HealthConnectSync.setSyncEnabled(requireContext(), false)
            fragmentMyBinding.emailLayout.visibility = View.GONE
            fragmentMyBinding.healthSyncDivider.visibility = View.GONE
        } else {
            // The switch is set before its listener is attached a few lines below;
            // refreshSyncState may still turn it off again if membership is not active.
            setSyncSwitch(
                HealthConnectSync.getSyncPrefs(requireContext()).getBoolean(
                    "sync_enabled", false
                )
            )
            refreshSyncState()
            fragmentMyBinding.privacyLayout.setOnClickListener(MyFragmentClickListener(this, 6))
            fragmentMyBinding.sleepReminderSwitch.setOnCheckedChangeListener(SwitchChangeListener(this, 0))
        }
        fragmentMyBinding.notificationSwitch.setOnCheckedChangeListener(SwitchChangeListener(this, 2))
        // Mode 0 is private mode; if nothing is stored, the defaults give a 23:00 reminder with
        // the switch on.
        val savedTime = requireActivity().getSharedPreferences(
            "user_info", 0
        ).getString("reminder_time", "23:00")
        val savedSwitch = requireActivity().getSharedPreferences(
            "user_info", 0
        ).getBoolean("bedtime_reminder", true)
        fragmentMyBinding.cacheText.text = savedTime
        reminderTime = savedTime
        // The notification listener is already attached here, and Android calls it only if this
        // value differs from the current check state.
        fragmentMyBinding.notificationSwitch.isChecked = savedSwitch
        uploadPushToken()
        // Each view creation starts fresh requests for user info and membership state; the
        // membership subtitle is drawn now from cached state and again when MembershipChangedEvent
        // arrives.
        UserNetApiImpl.getUserInfo(UserInfoCallback(this, 1) as ApiRequest<UserInfo>)
        MembershipManager.instance.refreshIfNeeded()
        updateMembershipText()
        ActivityHelper.applyTopInset(fragmentMyBinding.root.findViewById<View>(R.id.loadingTipView))
        return fragmentMyBinding.root
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ProfileResetEvent) {
        val b = binding
        if (b != null) {
            b.versionText.setText(R.string.version_1_1_0)
            b.nicknameText.setText(R.string.version_1_1_0)
            birthdayText = null
            genderText = null
            birthYear = 0
            birthMonth = 0
            gender = 0
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewVersionRedDotEvent(event: NewVersionRedDotEvent) {
        binding?.headerDivider?.visibility = View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMembershipChanged(event: MembershipChangedEvent) {
        updateMembershipText()
        refreshSyncState()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OnMyFragmentResumeEvent) {
        uploadPushToken()
        uploadPushToken()
        updateMembershipText()
    }

    override fun onResume() {
        super.onResume()
        uploadPushToken()
        val b = binding
        if (b != null) {
            val context = requireContext().applicationContext
            // Sync resumes only when Health Connect is present (status other than 1) and the
            // health_connect_sync_state preferences still have sync_enabled set; the task runs on
            // AppExecutors with the application context.
            if (HealthClient.getSdkStatus(context)
                != 1 && context.applicationContext
                .getSharedPreferences("health_connect_sync_state", Context.MODE_PRIVATE)
                .getBoolean("sync_enabled", false)
            ) {
                AppExecutors.executor.execute(
                    HealthSyncTask(this, context, 0)
                )
            }
        }
        updateMembershipText()
        MembershipManager.instance.refreshIfNeeded()
    }

    /**
     * Three cases, checked in order. An active state with a known expiry shows that time formatted
     * as yyyy-MM-dd in the default locale and time zone. An active state without expiry shows the
     * plain active subtitle. Any other status shows the inactive subtitle.
     */
    fun updateMembershipText() {
        val b = binding ?: return
        val state = MembershipManager.instance.currentState()
        if (state.status() == MembershipStatus.ACTIVE
            && state.info != null
            && state.info.expiresAtMillis != null
        ) {
            val date = Date(state.info.expiresAtMillis)
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val expiry = formatter.format(date)
            b.deviceText.text = getString(R.string.membership_subtitle_expiry_format, expiry)
        } else if (state.status() == MembershipStatus.ACTIVE) {
            b.deviceText.setText(R.string.membership_subtitle_active)
        } else {
            b.deviceText.setText(R.string.membership_subtitle_inactive)
        }
    }

    fun refreshSyncState() {
        val b = binding ?: return
        // Returns before requireContext, which would throw once the fragment is detached.
        if (!isAdded) return
        val state = MembershipManager.instance.currentState()
        b.phoneText.visibility = if (state.isActive) View.GONE else View.VISIBLE
        val context = requireContext().applicationContext
        val enabled = HealthConnectSync.getSyncPrefs(
            context
        ).getBoolean("sync_enabled", false)
        // The check runs without a prompt. A state that is still UNKNOWN or has no network also
        // fails it, so stored sync is switched off until membership is confirmed.
        if (enabled && !ensureMembershipActive(false)) {
            HealthConnectSync.setSyncEnabled(context, false)
            setSyncSwitch(false)
        }
    }

    // The flag keeps the switch listener from reacting to changes made in code
    fun setSyncSwitch(enabled: Boolean) {
        updatingSyncSwitch = true
        binding!!.sleepReminderSwitch.isChecked = enabled
        updatingSyncSwitch = false
    }

    fun setSwitchCheckedSilently(checked: Boolean) {
        // Returns early when the state already matches; the finally block lowers the flag even if
        // the listener throws.
        val b = binding ?: return
        if (b.dndSwitch.isChecked == checked) return
        updatingSwitch = true
        try {
            b.dndSwitch.isChecked = checked
        } finally {
            updatingSwitch = false
        }
    }

    fun syncHealthData(context: Context) {
        // Membership is checked again at the moment of syncing, because the switch may have been
        // on from an earlier session.
        if (!ensureMembershipActive(false)) {
            HealthConnectSync.setSyncEnabled(context, false)
            setSyncSwitch(false)
            return
        }
        val callback = MyFragmentCallback(this)
        val applicationContext = context.applicationContext
        // Only the application context reaches the executor, together with a MyFragmentCallback
        // for this fragment.
        BackgroundExecutor.executor.execute(o_2(18, applicationContext, callback))
    }

    fun onHealthSyncToggled(enabled: Boolean) {
        // The trailing lambda is the onFailure runnable, so the switch is set off only if the
        // server update fails; the local preference is cleared first either way.
        if (!enabled) {
            HealthConnectSync.setSyncEnabled(requireContext(), false)
            updateHealthSyncSetting(false, null) { setSyncSwitch(false) }
            return
        }
        // Here the check prompts: a verifying hint if the state is unknown, or the membership
        // screen if it is inactive. The switch is then put back off.
        if (!ensureMembershipActive(true)) {
            HealthConnectSync.setSyncEnabled(requireContext(), false)
            setSyncSwitch(false)
            return
        }
        val context = requireContext().applicationContext
        AppExecutors.executor.execute(HealthSyncTask(this, context, 3))
    }

    /**
     * Returns true only when the state is active and verified. The UNKNOWN and network-error test
     * comes first, so ACTIVE status with NETWORK_UNAVAILABLE still returns false and only requests
     * a refresh.
     */
    fun ensureMembershipActive(showPrompt: Boolean): Boolean {
        val state = MembershipManager.instance.currentState()
        if (state.status() == MembershipStatus.UNKNOWN
            || state.error == MembershipError.NETWORK_UNAVAILABLE
        ) {
            if (showPrompt) {
                t0_2.k(R.string.membership_verifying_hint)
            }
            MembershipManager.instance.refreshIfNeeded()
            return false
        }
        if (!state.isActive) {
            if (showPrompt) {
                MembershipActivity.start(requireContext())
            }
            return false
        }
        return true
    }

    fun uploadProfile(type: Int) {
        try {
            val token = AmbientPrefsHolder.ambientPrefs.getUid()
            val profileData: MutableMap<String?, Any?> = HashMap()
            // Type 1 sends the birthday and type 2 the gender. Any other type leaves the map empty
            // and is stopped by the isEmpty check.
            if (type == 1) {
                if (birthYear > 0 && birthMonth > 0 && birthdayText != null) {
                    // %04d-%02d pads the values, so month 3 is sent as 03.
                    profileData["birthday"] =
                        String.format(Locale.US, "%04d-%02d", birthYear, birthMonth)
                    val calendar = Calendar.getInstance()
                    // Calendar months are 0-based, hence birthMonth - 1. Day 1 at 00:00:00.000
                    // local time is the start of that month, and dividing by 1000 gives seconds.
                    calendar[birthYear, birthMonth - 1, 1, 0, 0] = 0
                    calendar[Calendar.MILLISECOND] = 0
                    profileData["birthday_ts"] = calendar.timeInMillis / 1000
                } else {
                    return
                }
            } else if (type == 2) {
                if (gender > 0 && genderText != null) {
                    profileData["gender"] = gender
                } else {
                    return
                }
            }
            if (profileData.isEmpty()) return
            val gson = Gson()
            val json = gson.toJson(profileData)
            val body = RequestBody.create(
                "application/json; charset=utf-8".toMediaTypeOrNull(), json
            )
            // The request runs on the IO scheduler and delivers to the main thread.
            // BirthProfileConsumer kind 0 receives the result and kind 1 receives errors, by their
            // position in subscribe.
            ServiceLocator.getInstance().create(UserNetApi::class.java)
                .setProfile(token, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    BirthProfileConsumer(this, 0),
                    BirthProfileConsumer(this, 1)
                )
        } catch (e: Exception) {
            // Reached only for exceptions thrown while building or subscribing; request failures
            // go to the error consumer instead.
            t0_2.j(Toast.LENGTH_SHORT, getString(R.string.error_toast))
        }
    }

    /**
     * Uses the same setProfile call as uploadProfile with a single health_sync_enabled field.
     * Success goes to ResultConsumer with both runnables, and errors go to
     * app.handler.ResultConsumer kind 3 with onFailure.
     */
    fun updateHealthSyncSetting(
        enabled: Boolean, onSuccess: Runnable?, onFailure: Runnable?
    ) {
        try {
            val token = AmbientPrefsHolder.ambientPrefs.getUid()
            val profileData: MutableMap<String?, Any?> = HashMap()
            profileData["health_sync_enabled"] = enabled
            val gson = Gson()
            val json = gson.toJson(profileData)
            val body = RequestBody.create(
                "application/json; charset=utf-8".toMediaTypeOrNull(), json
            )
            ServiceLocator.getInstance().create(UserNetApi::class.java)
                .setProfile(token, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ResultConsumer(this, enabled, onSuccess, onFailure),
                    app.handler.ResultConsumer(3, this, onFailure)
                )
        } catch (e: Exception) {
            t0_2.j(Toast.LENGTH_SHORT, getString(R.string.error_toast))
            // A synchronous failure calls onFailure directly, because the error consumer was never
            // subscribed.
            onFailure?.run()
        }
    }

    fun runOnUiThreadIfAdded(task: Runnable) {
        // requireActivity would throw when the fragment is not added, so the task is dropped
        // instead.
        if (!isAdded) return
        requireActivity().runOnUiThread(
            o_2(
                29, this, task
            )
        )
    }

    fun uploadPushToken() {
        val token = MTCorePrivatesApi.getRegistrationId(
            requireContext()
        )
        // TextUtils.isEmpty treats null and an empty id alike: with no registration yet, nothing
        // is sent.
        if (TextUtils.isEmpty(token)) return
        UserNetApiImpl.getPushEndpoint(token, UserInfoCallback(this, 0) as ApiRequest<PushEndpointInfo>)
    }

    /**
     * Maps the stored gender values to labels; 0 or any value outside 1 to 3 gives null.
     */
    fun getGenderLabel(value: Int): String? {
        return when (value) {
            1 -> getString(R.string.gender_male)
            2 -> getString(R.string.gender_female)
            3 -> getString(R.string.gender_other)
            else -> null
        }
    }
}
