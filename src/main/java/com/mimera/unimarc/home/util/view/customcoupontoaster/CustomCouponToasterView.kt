package com.mimera.unimarc.home.util.view.customcoupontoaster

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf

import com.mimera.core.util.view.BottomDialog
import com.mimera.unimarc.home.databinding.CustomCouponToasterLayoutBinding

/**
 * The dialog takes its texts and animation URL from the ViewState it is constructed with, kept in
 * its arguments so that the system can recreate it.
 */
class CustomCouponToasterView() : BottomDialog<CustomCouponToasterLayoutBinding>() {

    constructor(viewState: ViewState) : this() {
        arguments = bundleOf(VIEW_STATE_ARG to viewState)
    }

    private val viewState get() = requireArguments().getSerializable(VIEW_STATE_ARG) as ViewState

    override fun getLayout(): CustomCouponToasterLayoutBinding = CustomCouponToasterLayoutBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            txtTitle.text = viewState.title
            txtSubtitle.text = viewState.subtitle

            // The Lottie animation is loaded from the URL at runtime rather than bundled with the
            // app.
            lottieAnimation.setAnimationFromUrl(viewState.animationUrl)
        }
    }

    companion object {
        private const val VIEW_STATE_ARG = "viewState"
    }
}
