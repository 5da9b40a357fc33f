/*
 * Shows a guide screen for Health Connect permissions and handles the permission results through
 * an activity result launcher registered in onCreate. The settings button, the permission result
 * callback and the back key each hand this fragment to a helper object built with a numeric
 * selector. showLightSleepAlarmGuide and runWhenAdded both do nothing once the fragment is
 * detached, and the companion helper works without an instance.
 */
package com.smarthome.provisioning

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.health.connect.client.contracts.HealthPermissionsRequestContract
import adapters.LightSleepBackPressedCallback
import adapters.MultiTask
import androidx.activity.result.ActivityResultLauncher as ResultLauncher
import com.bumptech.glide.j
import com.smarthome.health.HealthConnectSync
import com.welvetra.sleepal.android.R
import com.welvetra.view.CustomTextView
import androidx.health.connect.client.HealthConnectClient as HealthClient
import java.util.HashSet

/**
 * 健康授权引导页面
 */
open class HealthConnectPermissionGuideFragment : Fragment() {
    companion object {
        /**
         * 获取缺失的健康权限, 如果权限获取出现了异常返回null
         *
         * @param context [Context]对象
         * @return 缺失的权限的集合
         */
        @JvmStatic
        @Suppress("unused")
        fun getMissingPermissions(context: Context?): HashSet<String?>? {
            try {
                // A null context fails at the non-null assertion, and that exception, like any
                // other from the client, is swallowed so the method returns null.
                val healthClient = HealthClient.getOrCreate(context!!)
                val grantedPermissions = healthClient.j()
                val requiredPermissions =
                    HashSet<String?>(HealthConnectSync.getRequiredPermissions())
                // Only required permissions absent from the result of j remain; for example,
                // required {A, B} with {A} returned leaves {B}, and an empty set means none are
                // missing.
                requiredPermissions.removeAll(grantedPermissions)
                return requiredPermissions
            } catch (e: Exception) {
            }
            return null
        }
    }

    /**
     * 显示设置光睡眠阶段闹钟的引导页面
     */
    fun showLightSleepAlarmGuide() {
        // 先检查Fragment是否仍然在关联的Activity中
        if (!isAdded) {
            return
        }
        // 准备引导页Fragment
        val lightSleepAlarmGuideFragment = LightSleepAlarmGuideFragment()
        // 遮挡之前的Fragment
        val transaction =
            requireActivity().getSupportFragmentManager().beginTransaction()
        // android.R.id.content is the activity's root content view, and because the transaction is
        // not added to the back stack, a back press does not restore this guide.
        transaction.replace(android.R.id.content, lightSleepAlarmGuideFragment, null)
        transaction.commit()
    }

    /**
     * 权限申请回调对象
     */
    var permissionLauncher: ResultLauncher<Set<String>>? =
        null

    /**
     * 返回键点击事件回调
     */
    var backPressedCallback: LightSleepBackPressedCallback? =
        null

    /**
     * 在Fragment仍然关联至Activity时执行指定任务
     *
     * @param action 需要执行的任务
     */
    fun runWhenAdded(action: Runnable?) {
        // 先检查Fragment是否仍然在关联的Activity中
        if (!isAdded) {
            return
        }
        // 任务在切换至主线程后执行
        requireActivity().runOnUiThread(MultiTask(6, this, action))
    }

    /**
     * @param savedInstanceState if the fragment is being re-created from
     * a previous saved state, this is the state.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册健康权限申请监听
        permissionLauncher = registerForActivityResult(
            HealthPermissionsRequestContract(),
            androidx.camera.core.impl.d_2(
                this, 16
            ) as androidx.activity.result.ActivityResultCallback<Set<String>>
        )
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 填充视图
        val healthConnectPermissionGuideLayout: View =
            inflater.inflate(R.layout.health_connect_permission_guide_fragment, container, false)
        // 添加按钮点击回调
        healthConnectPermissionGuideLayout.findViewById<CustomTextView>(R.id.goto_settings)!!
            .setOnClickListener(
                com.google.android.material.datepicker.d_2(
                    this, 15
                )
            )

        return healthConnectPermissionGuideLayout
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 添加返回键点击事件回调
        backPressedCallback = LightSleepBackPressedCallback(this, 2)
        requireActivity().onBackPressedDispatcher.addCallback(
            this.viewLifecycleOwner,
            backPressedCallback!!
        )
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // remove the backPressedCallback
        if (backPressedCallback != null) {
            backPressedCallback!!.remove()
        }
    }
}
