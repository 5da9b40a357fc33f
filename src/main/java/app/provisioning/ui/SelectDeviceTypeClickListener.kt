/*
 * Handles clicks on the device-type selection screen by action code: 0 and 2 run the same
 * permission step, 1 hides the tip view, and any other action calls f_2.m with the fragment and
 * the app's package name.
 */
package app.provisioning.ui

import android.view.View
import com.bumptech.glide.b
import com.bumptech.glide.f_2
import com.smarthome.provisioning.SelectDeviceTypeFragment

class SelectDeviceTypeClickListener(val fragment: SelectDeviceTypeFragment, val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val requiredPermissions = this.fragment.getNeedPermissions()
                // The needed permissions are spread into b's vararg parameter, passed along with
                // the fragment.
                val shouldRequestPermissions = this.fragment.requireActivity().b(
                    this.fragment,
                    *requiredPermissions
                )
                if (shouldRequestPermissions) {
                    // hasPermissions() runs only when b returns true.
                    this.fragment.hasPermissions()
                }
            }

            1 -> {
                // binding!! throws NullPointerException if the fragment's binding is null when the
                // click arrives.
                this.fragment.binding!!.tipView.visibility = View.GONE
            }

            2 -> {
                val requiredPermissions = this.fragment.getNeedPermissions()
                val shouldRequestPermissions = this.fragment.requireActivity().b(
                    this.fragment,
                    *requiredPermissions
                )
                if (shouldRequestPermissions) {
                    this.fragment.hasPermissions()
                }
            }

            else -> {
                f_2.m(fragment, fragment.requireActivity().packageName)
            }
        }
    }
}
