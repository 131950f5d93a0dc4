/*
 * Shows the password-expiry alert and passes its two button taps to the view model. The arguments
 * read in onCreate set up the view model before the view exists. The view then shows whichever
 * message pair the view model publishes. The ONE case shows its resource text unchanged, while the
 * MANY case builds a label followed by a bold day count.
 */
package cl.reign.smu.sso.ui.updatepassword.alert

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cl.reign.smu.sso.R
import cl.reign.smu.sso.databinding.SsoUpdatePasswordAlertFragmentBinding
import cl.reign.smu.sso.ui.BaseFragment
import cl.reign.smu.sso.ui.login.data.entities.AccessTokens
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class UpdatePasswordAlertFragment : BaseFragment<SsoUpdatePasswordAlertFragmentBinding, UpdatePasswordAlertViewModel>() {

    companion object {
        const val ARG_REMAINING_DAYS = "remaining_days"
        const val ARG_OLD_PASSWORD = "old_password"
        const val ARG_TOKENS = "tokens"
    }

    override val viewModel: UpdatePasswordAlertViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each argument is cast to a non-null type, so a missing or differently typed entry fails
        // here rather than later in the view model.
        requireArguments().run {
            viewModel.init(
                getSerializable(ARG_REMAINING_DAYS) as Int,
                getSerializable(ARG_OLD_PASSWORD) as String,
                getSerializable(ARG_TOKENS) as AccessTokens
            )
        }
    }

    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup?): SsoUpdatePasswordAlertFragmentBinding =
        SsoUpdatePasswordAlertFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.remainingMessage) { (messageType, days) ->
            binding.remainingDays.text = when (messageType) {
                // getText keeps any styling stored in the string resource.
                RemainingMessage.ONE -> getText(messageType.message)
                RemainingMessage.MANY -> formatDays(getString(messageType.message), days)
            }
        }
        binding.confirmButton.setOnClickListener {
            viewModel.onUpdateNowClicked()
        }
        binding.negativeButton.setOnClickListener {
            viewModel.onUpdateLaterClicked()
        }
    }

    /**
     * For days = 3 the result is the label, a space, then the format string filled with 3 and the
     * plural form for 3, with only the part after the space in bold.
     */
    private fun formatDays(remainingDays: String, days: Int): SpannableStringBuilder = SpannableStringBuilder("$remainingDays ").apply {
        append(
            getString(R.string.sso_update_password_remaining_days_format, days, requireContext().resources.getQuantityString(R.plurals.sso_days_plural, days)),
            StyleSpan(Typeface.BOLD),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
