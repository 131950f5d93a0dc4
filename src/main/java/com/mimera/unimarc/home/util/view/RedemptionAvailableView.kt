/*
 * Shows a bottom dialog that adds one image per entry of images and runs callback when the
 * continue button is tapped. getLayout supplies the binding, and onViewCreated fills it after the
 * superclass has set the view up. Each string is loaded into a new ImageView with a stroke in the
 * primary colour, then given square layout params and appended to imagesWrapper in list order.
 */
package com.mimera.unimarc.home.util.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.mimera.core.extensions.getColorFromResources
import com.mimera.core.extensions.getDimensionPixelSize
import com.mimera.core.extensions.loadImage
import com.mimera.core.util.Stroke
import com.mimera.core.util.view.BottomDialog
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.RedemptionAvailableLayoutBinding

class RedemptionAvailableView(
    private val callback: () -> Unit,
    private val images: List<String>
) : BottomDialog<RedemptionAvailableLayoutBinding>() {

    override fun getLayout(): RedemptionAvailableLayoutBinding {
        return RedemptionAvailableLayoutBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty list adds no views; a repeated entry gets its own ImageView each time.
        images.forEach {
            binding.imagesWrapper.addView(
                ImageView(context, null).also { imageView ->
                    imageView.loadImage(
                        it,
                        true,
                        stroke = Stroke(
                            requireContext().getDimensionPixelSize(R.dimen.margin_medium).toFloat(),
                            requireContext().getColorFromResources(R.color.okmarketPrimary)
                        )
                    )
                    // Size and margin come from the fragment's context, falling back to 0 when detached
                    val iconSize = context?.getDimensionPixelSize(R.dimen.icon_size) ?: 0
                    // This end margin keeps a margin_tiny gap after every image, the last one
                    // included.
                    val marginEnd = context?.getDimensionPixelSize(R.dimen.margin_tiny) ?: 0
                    // Width and height are both icon_size, so each image is square; with no
                    // context both fall to 0 and the image takes no space.
                    imageView.layoutParams = LinearLayout.LayoutParams(
                        iconSize,
                        iconSize
                    ).also { param ->
                        param.setMargins(
                            0,
                            0,
                            marginEnd,
                            0
                        )
                    }
                })
        }
        // The callback runs on every tap.
        binding.btnContinue.setOnClickListener {
            callback.invoke()
        }
    }

    companion object {
        /**
         * Passes both arguments straight to the constructor.
         */
        fun newInstance(
            callback: () -> Unit,
            images: List<String>
        ): RedemptionAvailableView {
            return RedemptionAvailableView(
                callback, images
            )
        }
    }
}
