package com.mimera.unimarc.home.util.view.customcoupontoaster

import android.os.Bundle
import android.view.View

import com.mimera.core.util.view.BottomDialog
import com.mimera.unimarc.home.databinding.CustomCouponToasterLayoutBinding

/**
 * The dialog takes its texts and animation URL from the ViewState it is constructed with, not from
 * savedInstanceState.
 */
class CustomCouponToasterView(private val viewState: ViewState) : BottomDialog<CustomCouponToasterLayoutBinding>() {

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
}
