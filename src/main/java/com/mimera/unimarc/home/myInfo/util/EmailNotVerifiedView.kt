/*
 * A bottom dialog that tells the user a contact detail is unverified, choosing among three
 * layouts. The choice depends on which argument key newInstance stored.
 */
package com.mimera.unimarc.home.myInfo.util

import android.os.Bundle
import android.view.View
import com.mimera.core.util.view.BottomDialog
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.EmailNotVerifiedLayoutBinding

class EmailNotVerifiedView : BottomDialog<EmailNotVerifiedLayoutBinding>() {
    override fun getLayout() = EmailNotVerifiedLayoutBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.run {
            this.getString(ARG_DATA)?.let {
                binding.email.text = it
            } ?: run {
                this.getString(ARG_PHONE)?.let {
                    binding.run {
                        title.setText(R.string.phone_not_verified_title)
                        email.text = it
                        message.text = null
                    }
                } ?: run {
                    binding.message.text = this.getString(ARG_MESSAGE, "")
                }
            }
        }
    }

    companion object {
        private const val ARG_DATA = "arg_data"
        private const val ARG_MESSAGE = "arg_message"
        private const val ARG_PHONE = "arg_phone"

        /**
         * isEmail picks the single key written to the bundle, so exactly one branch in
         * onViewCreated applies.
         */
        fun newInstance(message: String, isEmail: Boolean? = null): EmailNotVerifiedView {
            val view = EmailNotVerifiedView()
            Bundle().run {
                when (isEmail) {
                    true -> putString(ARG_DATA, message)
                    false -> putSerializable(ARG_PHONE, message)
                    else -> putSerializable(ARG_MESSAGE, message)
                }

                view.arguments = this
            }

            return view
        }
    }
}
