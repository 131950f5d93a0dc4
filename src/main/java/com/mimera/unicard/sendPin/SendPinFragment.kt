/*
 * Shows the phone number a PIN SMS will go to and passes user actions to a presenter that Koin
 * builds from this view and the navigation options. Taps on submit, the error view, the support
 * number and any menu item go to the presenter, which calls back into the View methods to set
 * text, toggle the error state, show the missing-phone dialog or navigate to PIN entry, home or
 * the dialer.
 */
package com.mimera.unicard.sendPin

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.StringRes
import androidx.navigation.fragment.navArgs
import com.mimera.core.data.entity.UniCardAuthorization
import com.mimera.core.extensions.navigateToHome
import com.mimera.core.extensions.navigate
import com.mimera.core.extensions.openDial
import com.mimera.core.extensions.setOnClickEvent
import com.mimera.core.extensions.toggleVisibility
import com.mimera.core.extensions.showAlertDialog
import com.mimera.core.util.analytics.AnalyticsEvent
import com.mimera.unicard.R
import com.mimera.unicard.base.UniCardBaseFragment
import com.mimera.unicard.databinding.SendPinFragmentBinding
import org.koin.core.parameter.parametersOf

class SendPinFragment : UniCardBaseFragment<SendPinFragmentBinding, SendPinContract.Presenter>(),
    SendPinContract.View {

    /**
     * Reads the navigation arguments lazily, and fromBundle throws if unicardOptions is absent.
     */
    private val safeArgs: SendPinFragmentArgs by navArgs()

    override fun getLayout() = SendPinFragmentBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The parameters are ordered with the fragment first and the options second, and a Koin
        // definition that reads parameters by position depends on this order.
        val params = mutableListOf<Any>(safeArgs.unicardOptions).apply {
            this.add(0, this@SendPinFragment)
        }.toTypedArray()
        getKoin().scopeRegistry.rootScope.get<SendPinContract.Presenter> {
            parametersOf(*params)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call the fragment does not receive onOptionsItemSelected for its menu
        // items.
        setHasOptionsMenu(true)
        setErrorViewClickListener()
        setSubmitBtnClickListener()
        binding.supportNumber.setOnClickListener {
            presenter.supportNumberClicked()
        }
    }

    /**
     * Every selected item, not just back, is reported as a back click before the default handling
     * runs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        presenter.backClicked()
        return super.onOptionsItemSelected(item)
    }


    private fun setErrorViewClickListener() {
        // Tapping the error view retries the same submit action.
        binding.errorView.setOnClickListener {
            presenter.submitClicked()
        }
    }

    private fun setSubmitBtnClickListener() {
        binding.submitBtn.setOnClickEvent(AnalyticsEvent.UNICARD_PHONE_CONFIRM_TAPPED) {
            presenter.submitClicked()
        }
    }

    /**
     * The error view and the content are shown as alternatives, never both at once.
     */
    override fun showErrorView(show: Boolean) {
        binding.errorView.toggleVisibility(show)
        binding.content.toggleVisibility(!show)
    }

    override fun enableSubmitBtn(enable: Boolean) {
        binding.submitBtn.isEnabled = enable
    }

    override fun setTitleToNoAuth() {
        setTitle(R.string.for_security_will_send_sms)
    }

    private fun setTitle(@StringRes title: Int) {
        binding.sms.text = getString(title)
    }

    override fun setTitleToChangedPhone() {
        setTitle(R.string.phone_number_updated_will_send_sms)
    }

    override fun setPhoneNumber(phoneNumber: String) {
        binding.phoneNumber.text = phoneNumber
    }

    /**
     * The submit button is disabled before the dialog appears. Both buttons report the choice to
     * the presenter.
     */
    override fun showNoPhoneMessage() {
        binding.submitBtn.isEnabled = false
        // With no context the dialog is skipped and the submit button stays disabled; in the
        // callback, comparing with true turns a null button result into false.
        context?.showAlertDialog(
            R.string.error_title,
            getString(R.string.not_enough_data),
            R.string.cancel_label,
            null,
            R.string.call,
            false
        ) { positiveBtn, _ ->
            presenter.noPhoneMessageClicked(positiveBtn == true)
        }

    }

    override fun goToHome() {
        navigateToHome()
    }

    override fun goCallSupport() {
        openDial("6000000000")
    }

    override fun goToEnterPin(uniCardAuthorization: UniCardAuthorization) {
        // Hands the authorization to the PIN entry screen as a bundle argument built by the
        // directions class.
        navigate(
            SendPinFragmentDirections.actionSendPinFragmentToEnterPinFragment(
                uniCardAuthorization
            )
        )
    }

}
