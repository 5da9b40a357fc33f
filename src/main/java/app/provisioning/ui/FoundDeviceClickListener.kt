/*
 * Handles clicks on the found-device screen: action 0 goes back through the host activity, and any
 * other action swaps in an EnterNetworkFragment for the network type named in the fragment's
 * arguments.
 */
package app.provisioning.ui

import android.view.View
import app.sleep.TextHelper
import com.google.chip.chiptool.provisioning.EnterNetworkFragment
import com.google.chip.chiptool.provisioning.ProvisionNetworkType
import com.smarthome.provisioning.FoundDeviceFragment
import com.welvetra.sleepal.android.R

class FoundDeviceClickListener(val fragment: FoundDeviceFragment, val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                this.fragment.requireActivity().onBackPressed()
            }

            else -> {
                val typeName = this.fragment.arguments?.getString("provision_network_type")
                // If getString gives null, or fromName returns null, this throws
                // IllegalArgumentException.
                val provisionNetworkType = ProvisionNetworkType.fromName(typeName) ?: throw IllegalArgumentException("Required value was null.")
                val enterNetworkFragment = EnterNetworkFragment.newInstance(provisionNetworkType)
                val parentFragmentManager = fragment.parentFragmentManager
                TextHelper.wrapFragmentManager(parentFragmentManager, parentFragmentManager).apply {
                    replace(R.id.fragmentContainer, enterNetworkFragment, enterNetworkFragment.javaClass.simpleName)
                    // Adding the transaction to the back stack lets the back button return to this
                    // fragment after the replace.
                    addToBackStack(null)
                    commit()
                }
            }
        }
    }
}
