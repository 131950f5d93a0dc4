/*
 * A modal whose content is the maps options layout, inflated into the container that the base
 * class provides.
 */
package com.mimera.unimarc.home.branch.util

import android.view.ViewGroup
import com.mimera.core.util.openwithmodal.OpenWithModal
import com.mimera.unimarc.home.databinding.OpenMapsOptionsBinding

class OpenWithMaps : OpenWithModal() {

    // region Override Methods
    override fun inflateChildView(parent: ViewGroup) {
        OpenMapsOptionsBinding.inflate(layoutInflater, parent)
    }
    // endregion
}
