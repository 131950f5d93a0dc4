/*
 * A bottom sheet that inflates the username info layout; the fragment shows it when help is
 * tapped.
 */
package com.mimera.unimarc.home.myInfo.username

import com.mimera.core.util.view.BottomDialog
import com.mimera.unimarc.home.databinding.UsernameInfoLayoutBinding

class UsernameInfoDialog: BottomDialog<UsernameInfoLayoutBinding>() {

    override fun getLayout(): UsernameInfoLayoutBinding {
        return UsernameInfoLayoutBinding.inflate(layoutInflater)
    }

    companion object {
        fun newInstance() = UsernameInfoDialog()
    }
}
