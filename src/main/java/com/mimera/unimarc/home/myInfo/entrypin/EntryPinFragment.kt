/*
 * Runs the screen where the user types a PIN sent to a phone or email. The navigation arguments
 * supply the countdown time and the isPhone and showSuccess flags, and onCreate passes them to the
 * presenter it resolves from Koin. The pin view's listener sends finished pins and resend taps to
 * the presenter. The presenter answers through the View methods, which drive the timer, toasts,
 * loading dialog and navigation. Every pin view call goes through pinHandler, which is only set
 * once the view exists.
 */
package com.mimera.unimarc.home.myInfo.entrypin

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.mimera.core.application.BaseFragment
import com.mimera.core.extensions.navigate
import com.mimera.core.extensions.navigateToMyInfo
import com.mimera.core.extensions.setupToolbar
import com.mimera.core.extensions.showErrorMessage
import com.mimera.core.extensions.showToast
import com.mimera.core.resetPassword.sendpin.PinRetryHandlerViewDelegate
import com.mimera.core.util.view.PinHandlerView
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.EntryPinFragmentBinding
import java.net.HttpURLConnection
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

internal class EntryPinFragment : BaseFragment<EntryPinFragmentBinding, EntryPinContract.Presenter>(),
    EntryPinContract.View {

    /**
     * navArgs reads the fragment's arguments bundle lazily on first access, so it can only be used
     * after the arguments are attached.
     */
    private val safeArgs by navArgs<EntryPinFragmentArgs>()
    private val time by lazy { safeArgs.time }
    /**
     * Resolved from Koin with this fragment as its parameter; displayRetryError forwards to it.
     */
    private val pinRetryHandlerViewDelegate by inject<PinRetryHandlerViewDelegate> { parametersOf(this) }

    override fun getLayout() = EntryPinFragmentBinding.inflate(layoutInflater)

    /**
     * Assigned in onViewCreated. startTimer, stopTimer, showError and onActivityResult all touch
     * it, so they must run after the view is created.
     */
    private lateinit var pinHandler: PinHandlerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Koin parameters are positional, so the order view, time, isPhone, showSuccess must match
        // what the presenter's definition expects.
        getKoin().scopeRegistry.rootScope.get<EntryPinContract.Presenter> {
            parametersOf(
                this,
                time,
                safeArgs.isPhone,
                safeArgs.showSuccess
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(true)
        // isPhone picks the phone or email wording that is inserted into entry_pin_code. It
        // defaults to true, so a screen opened without arguments shows the phone text.
        binding.label.text = getString(R.string.entry_pin_code, getString(
            if (safeArgs.isPhone) R.string.entry_pin_code_phone else R.string.entry_pin_code_email))
        pinHandler = binding.pinHandlerView
        // Only entered pins and resend taps reach the presenter; onCountdownEnd does nothing.
        pinHandler.listener = object : PinHandlerView.Listener {
            override fun onEnterPin(pin: String) {
                presenter.onCodeSubmit(pin)
            }

            override fun onResendClicked() {
                presenter.sendNewCode()
            }

            override fun onCountdownEnd() {
            }

        }
        // The retriever is registered here and released in onDestroyView, so both calls must stay
        // paired.
        pinHandler.registerSmsRetriever(this)
    }

    override fun onDestroyView() {
        pinHandler.unregisterSmsRetriever(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // This runs before super.onDestroy so no countdown callback outlives the
        // fragment.
        pinHandler.stopTimer()
        super.onDestroy()
    }

    override fun startTimer(time: Int, forceNew: Boolean) {
        pinHandler.startTimer(time, forceNew)
    }

    override fun stopTimer() {
        pinHandler.stopTimer()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on to the pin view after the base class has handled it.
        pinHandler.onActivityResult(requestCode, resultCode, data)
    }

    override fun showError(code: Int) {
        // The typed pin is cleared before the message appears, so the user starts a fresh entry
        // after any error.
        pinHandler.clear()
        // Fragment.getString needs an attached context, so no message is shown when the fragment
        // is detached.
        context?.let {
            showToast(
                getString(
                    when (code) {
                        HttpURLConnection.HTTP_CONFLICT -> R.string.conflict_email_error_message
                        HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_NOT_FOUND -> R.string.invalid_code_error
                        else -> R.string.general_error
                    }
                )
            )
        }
    }

    override fun displayRetryError() {
        pinRetryHandlerViewDelegate.displayRetryError()
    }

    override fun displayError() {
        // Uses the same attachment guard as showError before it resolves the string.
        context?.let {
            showErrorMessage(getString(R.string.general_error))
        }
    }

    override fun showLoading(show: Boolean) {
        loadingDialog.toggle(show, true)
    }

    override fun goToProfileEditor() {
        navigateToMyInfo(true)
    }

    override fun goToSuccessScreen() {
        navigate(EntryPinFragmentDirections.actionEntryPinFragmentToRegistryCompleteFragment())
    }

}
