/*
 * Shows the email-sent confirmation screen. It reads the address from its navigation arguments,
 * puts it into the check-email view and shows a snackbar saying a verification email was sent. The
 * presenter is resolved from Koin in onCreate, before the view exists, with this fragment passed
 * as its parameter.
 */
package com.mimera.unimarc.home.myInfo.emailsent

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.mimera.core.application.BaseFragment
import com.mimera.core.extensions.setupToolbar
import com.mimera.core.extensions.showSnackbar
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.EmailSentFragmentBinding
import org.koin.core.parameter.parametersOf

class EmailSentFragment : BaseFragment<EmailSentFragmentBinding, EmailSentContract.Presenter>(), EmailSentContract.View {

    private val safeArgs: EmailSentFragmentArgs by navArgs()

    override fun getLayout(): EmailSentFragmentBinding = EmailSentFragmentBinding.inflate(layoutInflater)

    /**
     * Read from the navigation arguments on each access, so it works only once the fragment has
     * its arguments.
     */
    private val email get() = safeArgs.email

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolves the presenter from the root scope with this view as its parameter
        val params = mutableListOf<Any>()
        params.add(0, this)
        // The returned presenter is not kept in a field here; this fragment is the only parameter
        // handed to its Koin definition.
        getKoin().get<EmailSentContract.Presenter> { parametersOf(*params.toTypedArray()) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(true)
        binding.checkEmail.setEmail(email)
        showSnackbar(getString(R.string.email_no_verified_sent))
    }

}
