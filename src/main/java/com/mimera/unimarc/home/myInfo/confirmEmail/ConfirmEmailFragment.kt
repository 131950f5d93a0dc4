/*
 * Shows the confirm-email screen. At creation it parses the params navigation argument for an
 * email and a key, then asks Koin for a presenter built with this view, the key and the email. The
 * submit button forwards to the presenter, which calls back to show success or failure, toggle
 * loading or navigate. Success and failure share one layout by swapping the texts, icon and button
 * label. The edit-profile and home routes both open My Account, and the email-sent route carries
 * the parsed email.
 */
package com.mimera.unimarc.home.myInfo.confirmEmail

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.mimera.core.application.BaseFragment
import com.mimera.core.extensions.navigate
import com.mimera.core.extensions.navigateToMyAccount
import com.mimera.core.extensions.parseParams
import com.mimera.core.presentation.BaseView
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.ConfirmEmailLayoutBinding
import org.koin.core.parameter.parametersOf

class ConfirmEmailFragment :
    BaseFragment<ConfirmEmailLayoutBinding, ConfirmEmailContract.Presenter>(),
    ConfirmEmailContract.View {

    private val safeArgs: ConfirmEmailFragmentArgs by navArgs()
    private val params: String
        get() = safeArgs.params
    /**
     * Starts empty and is filled in onCreate, so goToEmailSent sends whatever email was parsed
     * there.
     */
    private var email = ""

    override fun getLayout() = ConfirmEmailLayoutBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val urlParams = params.parseParams()
        // getValue throws if the parsed params lack this key, so the params string must hold both
        // the email and the key entries.
        email = urlParams.getValue(getString(R.string.email_param))
        val view: BaseView<ConfirmEmailContract.Presenter> = this
        val list = mutableListOf<Any?>(urlParams.getValue(getString(R.string.key_param)), email)
        // The presenter receives the view first, then the key and the email
        list.add(0, view)
        view.getKoin().scopeRegistry.rootScope.get<ConfirmEmailContract.Presenter>(
            ConfirmEmailContract.Presenter::class,
            null
        ) { parametersOf(*list.toTypedArray()) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.submitButton.setOnClickListener { presenter.onSubmit() }
    }

    override fun showSuccess() {
        showMessage(true)
    }

    override fun showFailure() {
        showMessage(false)
    }

    private fun showMessage(boolean: Boolean) {
        binding.mainText.text = getString(if (boolean) R.string.verified else R.string.were_sorry)
        binding.secondaryText.text =
            getString(if (boolean) R.string.email_was_verified else R.string.email_not_verified)
        binding.submitButton.text = getString(if (boolean) R.string.ready else R.string.send_new_link)
        binding.icon.setImageResource(if (boolean) R.drawable.ic_check_circle else R.drawable.ic_big_error)
        // cluster is hidden in both outcomes, so it stays hidden after either result.
        binding.cluster.visibility = View.GONE
    }

    override fun goToEditProfile() {
        navigateToMyAccount(true)
    }

    override fun goToHome() {
        navigateToMyAccount(true)
    }

    override fun goToEmailSent() {
        navigate(ConfirmEmailFragmentDirections.actionConfirmEmailFragmentToEmailSentFragment(email))
    }

    override fun showLoading(show: Boolean) {
        loadingDialog.toggle(show, true)
    }
}
