/*
 * A base bottom sheet dialog fragment that keeps a view binding built by the subclass's getLayout.
 * It applies a rounded bottom sheet style when created and drops the binding when its view is
 * destroyed. Cancelling the dialog notifies the parent fragment if that fragment implements
 * OnDismissListener.
 */
package com.mimera.core.util.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mimera.core.R

abstract class BottomDialog<VB : ViewBinding> : BottomSheetDialogFragment() {

    private var _binding: VB? = null
    /**
     * Returning null skips setStyle and keeps the default dialog style.
     */
    protected open val style: Int?
        get() = R.style.BottomSheetDialogRoundedTheme
    /**
     * Reading this before onCreateView or after onDestroyView throws, because _binding is null
     * then.
     */
    protected val binding get() = _binding!!

    /**
     * The inflater is not passed to this method, so the subclass must create the binding by
     * itself.
     */
    abstract fun getLayout(): VB

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = getLayout()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        style?.let { setStyle(STYLE_NORMAL, it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    /**
     * Runs only when the dialog is cancelled, such as by the back key or an outside tap, and not
     * on a programmatic dismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        (parentFragment as? OnDismissListener)?.onDismiss()
    }
}
