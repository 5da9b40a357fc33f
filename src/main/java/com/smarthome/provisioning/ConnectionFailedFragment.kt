/*
 * Shows a pairing failure screen whose pair of messages is chosen from a numeric code passed in
 * the fragment arguments under the key "code". The retry, feedback and back buttons, and a long
 * press on the message, get listeners from app.provisioning.ui; each listener is given this
 * fragment, and each click listener also gets a different integer. The system back action is
 * redirected so it pops the parent back stack down to the entry named TAG_ROOT rather than leaving
 * only this screen.
 */
package com.smarthome.provisioning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.welvetra.sleepal.android.R
import com.welvetra.sleepal.android.databinding.ConnectionFailedFragmentBinding
import app.provisioning.ui.BackOrFeedbackClickListener
import app.provisioning.ui.ConnectionFailedLongClickListener

class ConnectionFailedFragment : Fragment() {
    var binding: ConnectionFailedFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ConnectionFailedFragmentBinding.inflate(inflater, container, false)

        // A null arguments bundle makes requireNotNull throw IllegalArgumentException, while a
        // bundle without "code" yields -1, which falls to the final else branch.
        val errorcode = requireNotNull(arguments?.getLong("code", -1L))
        // For example, code 1001 shows failed_authentication with retry_adding_smart_device, the
        // only branch not paired with retry_the_pairing.
        if (errorcode == 1001L) {
            binding!!.toastCert.setText(R.string.failed_authentication)
            binding!!.connectionFailed.setText(R.string.retry_adding_smart_device)
        } else if (errorcode == 1004L) {
            binding!!.toastCert.setText(R.string.failed_device_signature_verification)
            binding!!.connectionFailed.setText(R.string.retry_the_pairing)
        } else if (errorcode == 1002L) {
            binding!!.toastCert.setText(R.string.failed_attestation_signature_verification)
            binding!!.connectionFailed.setText(R.string.retry_the_pairing)
        } else if (errorcode == 1005L) {
            binding!!.toastCert.setText(R.string.failed_device_verification)
            binding!!.connectionFailed.setText(R.string.retry_the_pairing)
        } else if (errorcode == 1003L) {
            binding!!.toastCert.setText(R.string.failed_certification_verification)
            binding!!.connectionFailed.setText(R.string.retry_the_pairing)
        } else {
            // Any unlisted code, including -1, shows the same texts as 1005.
            binding!!.toastCert.setText(R.string.failed_device_verification)
            binding!!.connectionFailed.setText(R.string.retry_the_pairing)
        }

        binding!!.btnRetry.setOnClickListener(BackOrFeedbackClickListener(this, 0))
        binding!!.btnFeedback.setOnClickListener(BackOrFeedbackClickListener(this, 2))

        binding!!.toastCert.setOnLongClickListener(ConnectionFailedLongClickListener(this))

        binding!!.backBtn.setOnClickListener(BackOrFeedbackClickListener(this, 1))

        return binding!!.root
    }

    // 返回键的回调
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Flags 0 pops every entry above the one named TAG_ROOT but keeps that entry itself;
            // if no entry has that name, nothing is popped.
            this@ConnectionFailedFragment.parentFragmentManager.popBackStack("TAG_ROOT", 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Consider not storing the binding instance in a field, if not needed.
        binding = null
        backPressedCallback.remove()
    }
}
