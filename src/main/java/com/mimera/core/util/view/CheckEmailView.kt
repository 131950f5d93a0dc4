/*
 * A scroll view that inflates the check-email layout into itself and stretches it to fill the
 * viewport. Callers set the destination email text and choose between a reset title and a
 * registration title.
 */
package com.mimera.core.util.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.mimera.core.R
import com.mimera.core.databinding.CheckEmailLayoutBinding
import com.mimera.core.extensions.layoutInflater

class CheckEmailView(
    context: Context?,
    attrs: AttributeSet?
) : ScrollView(context, attrs) {

    /**
     * The layout is inflated with this view as its parent.
     */
    private val binding: CheckEmailLayoutBinding =
        CheckEmailLayoutBinding.inflate(layoutInflater, this)

    init {
        // Stretches the content to the scroll view's height when it is shorter than the view.
        isFillViewport = true
    }

    fun setEmail(email: String) {
        binding.destEmail.text = email
    }

    fun setTitle(isReset: Boolean) {
        binding.title.text = context.getString(
            if (isReset) R.string.review_your_email_reset
            else R.string.review_your_email_register
        )
    }
}
