/*
 * A bottom dialog that only inflates its location-info layout; newInstance returns a plain
 * instance with no arguments.
 */
package com.mimera.unimarc.home.myInfo.util

import com.mimera.core.util.view.BottomDialog
import com.mimera.unimarc.home.databinding.LocInfoLayoutBinding

class LocInfoDialog : BottomDialog<LocInfoLayoutBinding>() {
    override fun getLayout() = LocInfoLayoutBinding.inflate(layoutInflater)

    companion object {
        fun newInstance() = LocInfoDialog()
    }
}
