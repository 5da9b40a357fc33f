/*
 * Starts device setup: the setup and back buttons get SelectDeviceTypeClickListener instances, and
 * getNeedPermissions picks the Bluetooth and location permissions for the running Android version.
 * Permission and activity results are handed to helpers on the activity. When hasPermissions runs,
 * it switches the host to Wi-Fi provisioning and replaces the parent's fragment_container with the
 * barcode scanner, on a back stack entry named TAG_ROOT that ConnectionFailedFragment pops back
 * to.
 */
package com.smarthome.provisioning

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.compat.AppUtil
import app.dispatch2.TaskDispatcher
import app.provisioning.ui.NetworkTypeSetter
import app.provisioning.ui.SelectDeviceTypeClickListener
import app.sleep.TextHelper
import com.bumptech.glide.c
import com.bumptech.glide.q
import com.google.chip.chiptool.provisioning.ProvisionNetworkType
import com.google.chip.chiptool.setuppayloadscanner.BarcodeFragment
import com.google.chip.chiptool.util.FragmentUtil
import com.welvetra.sleepal.android.R
import com.welvetra.sleepal.android.databinding.SelectDeviceTypeFragmentBinding

class SelectDeviceTypeFragment : Fragment() {
    var binding: SelectDeviceTypeFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SelectDeviceTypeFragmentBinding.inflate(inflater, container, false)

        // 调整按钮的底部外边距
        val activity: FragmentActivity = requireActivity()
        val hasNavigationBar = AppUtil.hasNavigationBar(
            activity
        )
        // The button sits higher when a navigation bar is present; for example, 80 dp at a density
        // of 2.75 gives 220 px, and 30 dp gives 82 after truncation.
        val bottomMarginsInDp = if (hasNavigationBar) 80.0f else 30.0f
        val bottomMarginsInPx =
            (bottomMarginsInDp * activity.resources.displayMetrics.density).toInt()
        val setupBtnLayoutParams = binding!!.setUpButton.layoutParams
        val optimizedUmLayoutParams =
            if (setupBtnLayoutParams is LinearLayout.LayoutParams) setupBtnLayoutParams else null
        // The margin is only changed when the button's layout params are
        // LinearLayout.LayoutParams.
        if (optimizedUmLayoutParams != null) {
            optimizedUmLayoutParams.bottomMargin = bottomMarginsInPx
        }
        binding!!.setUpButton.setLayoutParams(optimizedUmLayoutParams)

        binding!!.setUpButton.setOnClickListener(SelectDeviceTypeClickListener(this, 0))

        binding!!.backBtn.setOnClickListener(SelectDeviceTypeClickListener(this, 1))

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Consider not storing the binding instance in a field, if not needed.
        binding = null
    }

    fun getNeedPermissions(): Array<String> {
        val permissions: Array<String>
        // From Android 12 (API 31), Bluetooth scanning and connecting are runtime permissions of
        // their own; older versions use the legacy BLUETOOTH and BLUETOOTH_ADMIN permissions plus
        // fine location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions = arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        } else {
            permissions = arrayOf(
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
        return permissions
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 14 is handled, and hasPermissions runs only when c accepts the
        // activity with the full permission list.
        if (14 == requestCode) {
            val activity: FragmentActivity = requireActivity()
            // The permission list is rebuilt from the current SDK level rather than taken from the
            // returned intent.
            val needPermissions: Array<String> = this.getNeedPermissions()
            if (activity.c(*needPermissions)) {
                hasPermissions()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every result is forwarded regardless of request code, together with a TaskDispatcher
        // built from this fragment.
        requireActivity().q(
            permissions,
            grantResults,
            TaskDispatcher(this, 25)
        )
    }

    /**
     * Hides the title, sets WIFI provisioning on the host, then puts BarcodeFragment in
     * fragment_container, tagged with its simple class name, on the back stack as "TAG_ROOT".
     */
    fun hasPermissions() {
        // binding must still be set, so this may only run while the view exists; otherwise the
        // assertion throws.
        binding!!.title.setVisibility(View.GONE)
        val provisionNetworkTypeSetter: NetworkTypeSetter? =
            FragmentUtil.getHost<NetworkTypeSetter?>(this, NetworkTypeSetter::class.java)
        if (provisionNetworkTypeSetter != null) {
            provisionNetworkTypeSetter.setNetworkType(ProvisionNetworkType.WIFI)
        }
        val fragment: BarcodeFragment = BarcodeFragment.newInstance()
        val fragmentManager: FragmentManager = this.parentFragmentManager
        val transaction = TextHelper.wrapFragmentManager(fragmentManager, fragmentManager)
        // Tagging the fragment with its class's simple name lets the scanner be found later by
        // that tag.
        transaction.replace(R.id.fragment_container, fragment, fragment.javaClass.simpleName)
        // The entry name TAG_ROOT is what ConnectionFailedFragment's back handler pops back to, so
        // this transaction stays and the scanner remains on screen.
        transaction.addToBackStack("TAG_ROOT")
        transaction.commit()
    }
}
