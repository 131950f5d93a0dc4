/*
 * Shows a bottom dialog with two store options and reports the pick as a theme style resource id:
 * the M10 option gives AppTheme_M10, the Unimarc option gives AppTheme_Accent. The M10 option's
 * visibility follows m10Enabled.
 */
package com.mimera.unimarc.home.util.view

import android.os.Bundle
import android.view.View
import com.mimera.core.extensions.toggleVisibility
import com.mimera.core.util.view.BottomDialog
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.SwitchStoreLayoutBinding

class SwitchStoreView(
    val callback: (Int) -> Unit,
    val m10Enabled: Boolean? = true
) : BottomDialog<SwitchStoreLayoutBinding>() {
    override fun getLayout(): SwitchStoreLayoutBinding = SwitchStoreLayoutBinding.inflate(layoutInflater)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.storeOptions.m10.setOnClickListener {
            callback.invoke(R.style.AppTheme_M10)
        }
        binding.storeOptions.unimarc.setOnClickListener {
            callback.invoke(R.style.AppTheme_Accent)
        }
        // The !! throws when null is passed, so callers of newInstance must give true or false
        // despite the nullable parameter.
        binding.storeOptions.m10.toggleVisibility(m10Enabled!!)
    }

    companion object {
        fun newInstance(
            callback: (Int) -> Unit,
            m10: Boolean?,
        ) = SwitchStoreView(
            callback,
            m10
        )
    }
}
