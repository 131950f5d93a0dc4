/*
 * A card-shaped pager control that shows "current / total" with the current number in bold and
 * fades the previous and next arrows at either end of the range. Taps on the arrows are only
 * passed on to a listener. The host calls setupPdfView once to attach that listener. It then calls
 * setPageInfo with a zero-based page and the page count, and setCurrentPage on later page changes,
 * which reuses the stored total. The control never changes the page by itself, so the listener has
 * to move the document and report the new page back.
 */
package com.mimera.unimarc.home.catalog.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import com.google.android.material.card.MaterialCardView
import com.mimera.core.extensions.appendBold
import com.mimera.core.extensions.getDimensionAsPixels
import com.mimera.core.extensions.layoutInflater
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.PdfPageControllerLayoutBinding

class PdfPageController(context: Context, attrs: AttributeSet): MaterialCardView(context, attrs) {

    private val binding = PdfPageControllerLayoutBinding.inflate(layoutInflater, this)
    private var currentPage = 0
    private var totalPages = 0

    init {
        radius = getDimensionAsPixels(R.dimen.margin_large).toFloat()
        binding.previous.rotation = ICON_ROTATION
    }

    fun setPageInfo(currentPage: Int, totalPages: Int) {
        // The page is stored one-based, so index 0 of 5 pages shows "1 / 5". With that value,
        // previous fades on page 1 and next fades on page 5.
        this.currentPage = currentPage + 1
        this.totalPages = totalPages

        val pageString = SpannableStringBuilder().apply {
            appendBold(this@PdfPageController.currentPage.toString())
            append(" / $totalPages")
        }

        binding.pages.text = pageString
        binding.previous.enableButton(this.currentPage != 1)
        binding.next.enableButton(this.currentPage != totalPages)
    }

    fun setCurrentPage(currentPage: Int) {
        setPageInfo(currentPage, this.totalPages)
    }

    /**
     * This only changes the view's opacity. A faded arrow still fires its click listener, so the
     * host has to keep the page within its range.
     */
    private fun View.enableButton(enable: Boolean) {
        alpha = if (enable) ENABLED_ALPHA_VALUE else DISABLED_ALPHA_VALUE
    }

    fun setupPdfView(listener: OnPageChanged) {
        binding.next.setOnClickListener {
            listener.onNext()
        }
        binding.previous.setOnClickListener {
            listener.onPrevious()
        }
    }

    interface OnPageChanged {
        fun onNext()
        fun onPrevious()
    }

    companion object {
        private const val ICON_ROTATION = 180f
        private const val ENABLED_ALPHA_VALUE = 1f
        private const val DISABLED_ALPHA_VALUE = 0.3f
    }
}
