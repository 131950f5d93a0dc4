/*
 * A bottom dialog that only inflates its help layout and adds no behaviour beyond what
 * BottomDialog supplies; newInstance constructs it.
 */
package com.mimera.unimarc.home.myInfo.util

import com.mimera.core.util.view.BottomDialog
import com.mimera.unimarc.home.databinding.CustomizationLevelHelpLayoutBinding

class CustomizationLevelHelp : BottomDialog<CustomizationLevelHelpLayoutBinding>() {
    override fun getLayout() = CustomizationLevelHelpLayoutBinding.inflate(layoutInflater)

    companion object {
        fun newInstance() = CustomizationLevelHelp()
    }
}
