/*
 * Shows a bottom sheet whose option rows come from a subclass, then reports which row was tapped.
 * onCreateView inflates the shared layout and lets the subclass fill its options container.
 * onViewCreated then makes each Option child pass its view id to the registered callback and close
 * the sheet.
 */
package com.mimera.core.util.openwithmodal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mimera.core.databinding.OpenWithLayoutBinding
import com.mimera.core.extensions.forEachChild

abstract class OpenWithModal: BottomSheetDialogFragment() {
    private var listener: ((Int) -> Unit)? = null
    private var _binding: OpenWithLayoutBinding? = null
    /**
     * Valid only after onCreateView has set the backing field; reading it while that field is null
     * throws.
     */
    private val binding: OpenWithLayoutBinding
        get() = _binding!!

    abstract fun inflateChildView(parent: ViewGroup)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        _binding = OpenWithLayoutBinding.inflate(inflater)
        inflateChildView(binding.optionsWrapper)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.optionsWrapper.forEachChild {
            // Children that are not Option get no click handler, and the cancel button closes the
            // sheet without calling the callback.
            if (it is Option) setListener(it, it.id)
        }
        binding.cancel.setOnClickListener { dismiss() }
    }

    private fun setListener(view: View, option: Int) {
        view.setOnClickListener {
            listener?.invoke(option)
            dismiss()
        }
    }

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

}
