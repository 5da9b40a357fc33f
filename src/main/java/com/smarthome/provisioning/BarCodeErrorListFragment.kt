/*
 * Shows a static error list screen whose only wired control, the back button, pops the parent
 * fragment manager's back stack. The view binding is kept only from onCreateView to onDestroyView.
 */
package com.smarthome.provisioning

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welvetra.sleepal.android.databinding.BarcodeErrorListFragmentBinding

class BarCodeErrorListFragment : Fragment() {
    /**
     * Null before onCreateView and after onDestroyView, so it must not be read outside the view's
     * lifetime.
     */
    var binding: BarcodeErrorListFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return BarcodeErrorListFragmentBinding.inflate(inflater, container, false)
            .also {
                binding = it
                it.backBtn.setOnClickListener { parentFragmentManager.popBackStack() }
            }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Consider not storing the binding instance in a field, if not needed.
        binding = null
    }
}
