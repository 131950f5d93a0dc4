/*
 * Declares Koin definitions for the password-update screens (three fragments, two view models and
 * two use cases) and groups them with updatePasswordNetworkModule in one list to load together.
 */
package cl.reign.smu.sso.ui.updatepassword.di

import cl.reign.smu.sso.domain.GetAppConfigUseCase
import cl.reign.smu.sso.ui.updatepassword.UpdatePasswordFormFragment
import cl.reign.smu.sso.ui.updatepassword.UpdatePasswordFormViewModel
import cl.reign.smu.sso.ui.updatepassword.UpdatePasswordRequiredFragment
import cl.reign.smu.sso.ui.updatepassword.alert.UpdatePasswordAlertFragment
import cl.reign.smu.sso.ui.updatepassword.alert.UpdatePasswordAlertViewModel
import cl.reign.smu.sso.ui.updatepassword.domain.UpdatePasswordUseCase
import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each get() resolves a constructor argument from whichever Koin modules are loaded, so this list
 * must be loaded as a whole.
 */
val updatePasswordModules = listOf(
    module {
        fragment { UpdatePasswordAlertFragment() }
        fragment { UpdatePasswordFormFragment(get()) }
        fragment { UpdatePasswordRequiredFragment(get()) }
        viewModel { UpdatePasswordFormViewModel(get(), get()) }
        viewModel { UpdatePasswordAlertViewModel(get()) }
        // factory builds a new use case on every resolution rather than sharing one instance.
        factory { GetAppConfigUseCase(get(), get()) }
        factory { UpdatePasswordUseCase(get(), get()) }
    },
    updatePasswordNetworkModule
)
