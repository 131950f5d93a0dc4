/*
 * Supplies the picture-opening options layout as the child content of an OpenWithModal, inflating
 * it into the given parent.
 */
package com.mimera.core.util.view

import android.view.ViewGroup
import com.mimera.core.databinding.OpenPictureOptionsLayoutBinding
import com.mimera.core.util.openwithmodal.OpenWithModal

class OpenPicture : OpenWithModal() {

    override fun inflateChildView(parent: ViewGroup) {
        OpenPictureOptionsLayoutBinding.inflate(layoutInflater, parent)
    }

}
