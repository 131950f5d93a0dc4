/*
 * Declares the Koin definitions for the forgot-password flow, covering its fragments, view model,
 * use cases and clipboard helper, and groups them with forgotPasswordNetwork so both are loaded as
 * one list.
 */
package cl.reign.smu.sso.ui.forgotpassword.di

import cl.reign.smu.sso.ui.forgotpassword.ForgotPasswordConfirmInfoFragment
import cl.reign.smu.sso.ui.forgotpassword.ForgotPasswordEnterPasswordFragment
import cl.reign.smu.sso.ui.forgotpassword.ForgotPasswordFragment
import cl.reign.smu.sso.ui.forgotpassword.ForgotPasswordPinFragment
import cl.reign.smu.sso.ui.forgotpassword.ForgotPasswordRootFragment
import cl.reign.smu.sso.ui.forgotpassword.ForgotPasswordViewModel
import cl.reign.smu.sso.ui.forgotpassword.domain.ConfirmUseCase
import cl.reign.smu.sso.ui.forgotpassword.domain.RecoverPasswordUseCase
import cl.reign.smu.sso.ui.util.OtpClipboard
import cl.reign.smu.sso.ui.util.OtpClipboardHelper
import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val forgotPasswordModules = listOf(
    module {
        // Koin's fragment factory builds these fragments, and each get() fills a constructor
        // argument by its type from the loaded modules.
        fragment { ForgotPasswordFragment(get()) }
        fragment { ForgotPasswordConfirmInfoFragment() }
        fragment { ForgotPasswordRootFragment() }
        fragment { ForgotPasswordPinFragment(get()) }
        fragment { ForgotPasswordEnterPasswordFragment(get()) }
        // Each of the six get() calls is matched by its parameter type, so their order does not
        // matter.
        viewModel { ForgotPasswordViewModel(get(), get(), get(), get(), get(), get()) }
        // factory creates a new use case on every request, so no instance is shared between
        // consumers.
        factory { ConfirmUseCase(get(), get()) }
        factory { RecoverPasswordUseCase(get(), get()) }
        // Requests for OtpClipboardHelper receive an OtpClipboard.
        factory<OtpClipboardHelper> { OtpClipboard(get()) }
    },
    forgotPasswordNetwork
)
