/*
 * Shows a bottom dialog about a normal or super cash advance. newInstance stores the AdvanceType
 * in the fragment arguments. Once the view exists, onViewCreated reads the type back and binds the
 * matching icon, title and body text. Creating the dialog without newInstance leaves no argument,
 * so it throws.
 */
package com.mimera.unicard.unicard.view

import android.os.Bundle
import android.view.View
import com.mimera.core.extensions.getDrawableFromResources
import com.mimera.core.util.view.BottomDialog
import com.mimera.unicard.R
import com.mimera.unicard.databinding.AdvanceDialogLayoutBinding
import com.mimera.unicard.unicard.domain.entity.AdvanceType

class AdvanceView: BottomDialog<AdvanceDialogLayoutBinding>() {

    companion object {

        private const val ADVANCE_TYPE = "advance_type"

        /**
         * Fragment arguments are kept when the fragment is recreated, so the type comes back after
         * a configuration change without being passed again.
         */
        fun newInstance(advanceType: AdvanceType) = AdvanceView().apply {
            val bundle = Bundle()
            bundle.putSerializable(ADVANCE_TYPE, advanceType)
            arguments = bundle
        }

    }

    override fun getLayout(): AdvanceDialogLayoutBinding =
        AdvanceDialogLayoutBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unpackArguments()
    }

    /**
     * A missing argument, or one that is not an AdvanceType, throws NullPointerException before
     * any view is filled in.
     */
    private fun unpackArguments() {
        (arguments?.getSerializable(ADVANCE_TYPE) as? AdvanceType)?.let {
            assignResources(it)
        } ?: throw NullPointerException("Argument/Serializable is null")
    }

    private fun assignResources(advanceType: AdvanceType) {
        when(advanceType) {
            AdvanceType.NORMAL -> {
                setLayout(
                    R.drawable.ic_money,
                    R.string.advance_available,
                    R.string.advance_information
                )
            }
            AdvanceType.SUPER -> {
                setLayout(
                    R.drawable.ic_cash_out,
                    R.string.super_advance_available,
                    R.string.super_advance_information
                )
            }
        }
    }

    /**
     * Loads the drawable through the context and the strings through getString, then returns the
     * same binding.
     */
    private fun setLayout(iconRes: Int, titleRes: Int, bodyRes: Int): AdvanceDialogLayoutBinding {
        return binding.apply {
            icon.setImageDrawable(requireContext().getDrawableFromResources(iconRes))
            title.text = getString(titleRes)
            body.text = getString(bodyRes)
        }
    }
}
