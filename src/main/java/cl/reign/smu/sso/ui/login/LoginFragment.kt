/*
 * Drives the login screen by sending user input from the bound views to LoginViewModel and showing
 * what the view model publishes back on the same views. The icon-mode and identity-provider
 * sign-in behaviour comes from the two constructor arguments through interface delegation. During
 * creation the view model may be seeded from a "ARG_INFO" string argument. In onViewCreated the
 * activity result is set to canceled before listeners and observers are wired, so leaving without
 * signing in reports a cancellation. Identity-provider results come back through onActivityResult
 * and are passed to the view model.
 */
package cl.reign.smu.sso.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cl.reign.smu.sso.R
import cl.reign.smu.sso.databinding.LoginFragmentBinding
import cl.reign.smu.sso.extensions.getBackStackEntryCount
import cl.reign.smu.sso.extensions.popBackStack
import cl.reign.smu.sso.extensions.show
import cl.reign.smu.sso.ui.BaseFragment
import cl.reign.smu.sso.ui.login.view.RegisterInfoDialog
import cl.reign.smu.sso.ui.util.MessageDialog
import cl.reign.smu.sso.ui.util.auth.AuthHandler
import cl.reign.smu.sso.ui.util.auth.Idp
import cl.reign.smu.sso.ui.util.usericondelegate.UserIconViewDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Both interfaces forward to the constructor arguments, so their members can be called directly on
 * this fragment.
 */
internal class LoginFragment(
    userIconViewDelegate: UserIconViewDelegate,
    authHandler: AuthHandler
) : BaseFragment<LoginFragmentBinding, LoginViewModel>(),
    UserIconViewDelegate by userIconViewDelegate,
    AuthHandler by authHandler {

    override val viewModel by viewModel<LoginViewModel>()
    /**
     * Deferred so that getString runs only on first use, when the fragment has a context, and the
     * string is cached after that.
     */
    private val userErrorMessage by lazy {
        getString(R.string.sso_user_input_error_label)
    }

    override fun inflateDataBinding(inflater: LayoutInflater, container: ViewGroup?) =
        LoginFragmentBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        (arguments?.getSerializable("ARG_INFO") as? String)?.let { viewModel.init(it) }
    }

    private fun setupListeners() = binding.apply {
        submitButton.setOnClickListener {
            // Both values are read when the click happens, the user field through its value
            // property and the password from its current text.
            viewModel.submit(binding.userText.value, binding.passwordText.text.toString())
        }
        userText.listener = viewModel::onUserChanged
        passwordText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Not need to implement
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not need to implement
            }

            // Sends the full text on every change, and the other two callbacks are left empty.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onPasswordChanged(s.toString())
            }
        })
        topAppBar.setNavigationOnClickListener {
            // Pops this fragment's back stack when it has entries, and otherwise finishes the host
            // activity with the canceled result set earlier.
            if (this@LoginFragment.getBackStackEntryCount() > 0) {
                this@LoginFragment.popBackStack()
            } else {
                activity?.finish()
            }
        }
        loginWithLabel.setOnClickListener{
            viewModel.onRegisterWithClicked()
        }
        forgotPasswordButton.setOnClickListener {
            viewModel.onForgotPasswordClicked()
        }
        signUpButton.setOnClickListener {
            viewModel.onRegisterClicked()
        }
        // Each provider button sends its own Idp to viewModel.onLoginWithClicked through the
        // extension at the bottom.
        socialLayout.loginWithApple.setIdpClickListener(Idp.APPLE)
        socialLayout.loginWithFacebook.setIdpClickListener(Idp.FACEBOOK)
        socialLayout.loginWithGoogle.setIdpClickListener(Idp.GOOGLE)
    }

    private fun setupObservers() = viewModel.apply {
        observe(enableButton) {
            binding.submitButton.isEnabled = it
        }
        observe(rut) {
            binding.userText.value = it
        }
        // A true value shows the cached error text, and false clears it with null.
        observe(showUserError) { show ->
            binding.user.error = if (show) userErrorMessage else null
        }
        observe(userIconMode) {
            changeEndIconMode(binding.user, it)
        }
        // The dialog opens only when the event carries true.
        observeEvent(showRegisterWithMessage) { show ->
            if (show) {
                RegisterInfoDialog().show(
                    parentFragmentManager,
                    RegisterInfoDialog::class.java.name
                )
            }
        }
        observeEvent(launchLoginWith) {
            // The sign-in flow's outcome comes back to this fragment in onActivityResult.
            signInWith(it, this@LoginFragment)
        }
        observeEvent(showError) { error ->
            binding.errorView.show(error.message, error.type)
        }
        observeEvent(showDialogMessage) { dialog ->
            show(
                dialog, {
                    // The first callback sends ACCOUNT_NOT_LINKED and USER_NOT_FOUND to
                    // registration and any other dialog to forgot-password, and the second
                    // callback is empty.
                    if (dialog == MessageDialog.ACCOUNT_NOT_LINKED
                        || dialog == MessageDialog.USER_NOT_FOUND
                    ) {
                        viewModel.onRegisterClicked()
                    } else {
                        viewModel.onForgotPasswordClicked()
                    }
                }, {})
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.apply {
            // Sets a default canceled result with a "cause" extra, so finishing the activity
            // without another setResult reports cancellation.
            val returnIntent = Intent()
            returnIntent.putExtra("cause", "canceled by the user")
            setResult(Activity.RESULT_CANCELED, returnIntent)
        }
        // Both setups need the binding, so they run here once the view exists, listeners before
        // observers.
        setupListeners()
        setupObservers()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // On success the provider token goes to the view model, and on failure the view model is
        // told of the identity-provider error.
        handleResult(requestCode, resultCode) { success, token ->
            if (success) {
                viewModel.onTokenReceived(token!!)
            } else {
                viewModel.onIdpError()
            }
        }
        // Super is called after the result is handled, so the default handling still receives it.
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun View.setIdpClickListener(idp: Idp) {
        setOnClickListener {
            viewModel.onLoginWithClicked(idp)
        }
    }
}
