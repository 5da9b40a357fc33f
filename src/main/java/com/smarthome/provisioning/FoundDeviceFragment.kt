/*
 * Shows the found-device screen and wires its back and next buttons to FoundDeviceClickListener
 * instances that receive this fragment and the integers 0 and 1 respectively. The binding is kept
 * only while the view exists.
 */
package com.smarthome.provisioning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welvetra.sleepal.android.databinding.FoundDeviceFragmentBinding
import app.provisioning.ui.FoundDeviceClickListener

class FoundDeviceFragment : Fragment() {
    var binding: FoundDeviceFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FoundDeviceFragmentBinding.inflate(inflater, container, false)
            .also {
                binding = it
                it.backBtn.setOnClickListener(FoundDeviceClickListener(this, 0))
                // The binding was just assigned from it on the line above, so the non-null
                // assertion cannot fail here.
                binding!!.nextBtn.setOnClickListener(FoundDeviceClickListener(this, 1))
            }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Consider not storing the binding instance in a field, if not needed.
        binding = null
    }
}
