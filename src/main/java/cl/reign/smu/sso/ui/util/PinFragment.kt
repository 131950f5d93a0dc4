/*
 * Shows a PIN entry screen bound to a supplied view model that is both a BaseViewModel and a
 * PinViewModelDelegate. The view model's observed values drive the UI. The selected method sets
 * the subtitle and spam hint, timer ticks redraw a countdown, pinValue fills the input, and
 * showRetry swaps the countdown for a clickable retry link. PINs reported by the input go back
 * through onPinChanged. Clipboard checks delegated to the injected OtpClipboardHelper feed
 * onValueFromClipboard when the window regains focus after a pause.
 */
package cl.reign.smu.sso.ui.util

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import cl.reign.smu.sso.R
import cl.reign.smu.sso.databinding.PinFragmentBinding
import cl.reign.smu.sso.extensions.addMultipleSpan
import cl.reign.smu.sso.extensions.addOnWindowFocusChangeListener
import cl.reign.smu.sso.extensions.createClickSpan
import cl.reign.smu.sso.extensions.getAttr
import cl.reign.smu.sso.ui.BaseFragment
import cl.reign.smu.sso.ui.BaseViewModel
import cl.reign.smu.sso.ui.forgotpassword.data.entities.Method
import cl.reign.smu.sso.ui.forgotpassword.data.entities.Type
import cl.reign.smu.sso.ui.util.pindelegate.PinViewModelDelegate
import cl.reign.smu.sso.ui.view.PinEntryEditText

/**
 * The clipboard calls init and verifyClipboard are forwarded to otpClipboardHelper through Kotlin
 * interface delegation.
 */
class PinFragment<ViewModel>(
    otpClipboardHelper: OtpClipboardHelper,
    private val vm: ViewModel,
) :
    BaseFragment<PinFragmentBinding, ViewModel>(),
    OtpClipboardHelper by otpClipboardHelper
        where
        ViewModel : BaseViewModel,
        ViewModel : PinViewModelDelegate {

    // Exposes the constructor-supplied instance as the base class's viewModel.
    override val viewModel: ViewModel by lazy { vm }

    // Resolved on first use, when a context is available for getString; both timer renderings
    // share it.
    private val timerLabelPrefix: String by lazy {
        getString(R.string.sso_forgot_password_pin_timer_label)
    }

    companion object {
        /**
         * Replaces whatever is in pin_fragment_container of the fragment's child fragment
         * manager.
         */
        fun <V> addPinFragment(fragment: Fragment, clipboardHelper: OtpClipboardHelper, viewModel: V)
               where V : BaseViewModel, V : PinViewModelDelegate {
            // The parent's layout must contain pin_fragment_container. commit is asynchronous, so
            // the child is added on a later main-thread pass.
            fragment.childFragmentManager
                .beginTransaction()
                .replace(R.id.pin_fragment_container, PinFragment(clipboardHelper, viewModel))
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the clipboard on creation so text copied before this screen is never returned by
        // verifyClipboard.
        init()
    }

    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup?): PinFragmentBinding =
        PinFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
            // Example: an SMS method yields the subtitle with the phone wording and hides the spam
            // info, while EMAIL uses the email wording and shows it. The when is used as a value,
            // so it must cover every Type; adding a Type needs a branch here.
            observe(selectedMethod) { method: Method ->
                binding.message.text = getString(
                    R.string.sso_forgot_password_pin_subtitle,
                    getString(
                        when (method.type) {
                            Type.SMS -> R.string.sso_forgot_password_confirm_info_phone
                            Type.EMAIL -> R.string.sso_forgot_password_confirm_info_email
                        }
                    )
                )
                binding.spamInfo.visibility = if (method.type != Type.EMAIL) View.GONE else View.VISIBLE
            }
            observe(timer, this@PinFragment::onTick)
            observe(this.pinValue, binding.pinInput::setPin)
            // Only a true value redraws the timer text as the retry link; false leaves the current
            // text untouched.
            observe(this.showRetry) { if (it) onFinished() }
            // LinkMovementMethod lets the click span added by onFinished receive taps, and the
            // transparent highlight hides the tap highlight.
            binding.timerText.movementMethod = LinkMovementMethod.getInstance()
            binding.timerText.highlightColor = Color.TRANSPARENT
            // Forwards each PIN the input reports to the view model's onPinChanged.
            binding.pinInput.setOnPinEnteredListener(object : PinEntryEditText.OnPinEnteredListener {
                override fun onPinEntered(pin: String) {
                    onPinChanged(pin)
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()
        // Once the fragment has paused, a window focus listener checks the clipboard on each
        // regain of focus, and only a changed value reaches onValueFromClipboard.
        addOnWindowFocusChangeListener { hasFocus ->
            if (hasFocus) {
                verifyClipboard()?.let(viewModel::onValueFromClipboard)
            }
        }
    }

    // Rebuilds the whole timer text on each tick, as label prefix plus formatted countdown, with
    // only the countdown's last word in bold.
    private fun onTick(delta: Int) {
        binding.timerText.apply {
            val builder = SpannableStringBuilder()
            val timerText = getString(R.string.sso_forgot_password_pin_timer_timer_format, delta)
            builder.append(timerLabelPrefix)
            builder.append(timerText)
            // Example: if timerText were "in 0:45", getTimerLength gives 4, so the bold span
            // covers the last four characters of the builder.
            builder.setSpan(
                StyleSpan(Typeface.BOLD),
                builder.length - timerText.getTimerLength(),
                builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = builder
        }
    }

    // Length of the text after the last space; for a string without spaces, the whole string
    // counts.
    private fun String.getTimerLength(): Int = this.split(" ").last().length

    // Replaces the countdown with prefix plus retry label. Only the retry label is bold and
    // clickable; its click span takes the theme's buttonBgColor and calls onRetryClicked.
    private fun onFinished() {
        binding.timerText.apply {
            val builder = SpannableStringBuilder()
            builder.append(timerLabelPrefix)
            val retry = getString(R.string.sso_forgot_password_pin_timer_retry_label)
            builder.append(retry)
            builder.addMultipleSpan(
                builder.length - retry.length,
                builder.length,
                StyleSpan(Typeface.BOLD),
                createClickSpan(
                    this@PinFragment.getAttr(R.attr.buttonBgColor),
                    viewModel::onRetryClicked
                )
            )
            text = builder
        }
    }
}
