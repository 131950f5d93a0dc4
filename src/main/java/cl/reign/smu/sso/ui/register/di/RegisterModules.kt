/*
 * Builds the Koin bindings for the registration flow: one view model assembled from the
 * registration use cases, the password and PIN delegates, formatIdSso and the terms-of-service use
 * case; the screen fragments; and the use cases themselves. The exported list holds this module
 * together with registerNetworkModule.
 */
package cl.reign.smu.sso.ui.register.di

import cl.reign.smu.sso.di.formatIdSso
import cl.reign.smu.sso.domain.GetUserInfoUseCase
import cl.reign.smu.sso.ui.register.RegisterContactInfoFragment
import cl.reign.smu.sso.ui.register.RegisterPasswordInfoFragment
import cl.reign.smu.sso.ui.register.RegisterPersonalInfoFragment
import cl.reign.smu.sso.ui.register.RegisterPinFragment
import cl.reign.smu.sso.ui.register.RegisterRootFragment
import cl.reign.smu.sso.ui.register.RegisterStepsFragment
import cl.reign.smu.sso.ui.register.RegisterViewModel
import cl.reign.smu.sso.ui.register.domain.GetTosUseCase
import cl.reign.smu.sso.ui.register.domain.RegisterConfirmUseCase
import cl.reign.smu.sso.ui.register.domain.RegisterRetryUseCase
import cl.reign.smu.sso.ui.register.domain.RegisterUseCase
import cl.reign.smu.sso.ui.register.domain.TryRegisterUseCase
import cl.reign.smu.sso.ui.util.passwordelegate.PasswordViewModelDelegate
import cl.reign.smu.sso.ui.util.pindelegate.PinViewModelDelegate
import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val registerModules = listOf(module {
        // Arguments are passed by position, so their order must match RegisterViewModel's
        // constructor; formatIdSso is handed over directly rather than resolved through get().
        viewModel {
            RegisterViewModel(
                get<TryRegisterUseCase>(),
                get<RegisterUseCase>(),
                get<RegisterConfirmUseCase>(),
                get<RegisterRetryUseCase>(),
                get<GetUserInfoUseCase>(),
                formatIdSso,
                get<PasswordViewModelDelegate>(),
                get<PinViewModelDelegate>(),
                get<GetTosUseCase>()
            )
        }
        fragment { RegisterRootFragment() }
        fragment { RegisterStepsFragment() }
        // This fragment resolves its one dependency from the container itself, unlike the
        // parameterized steps below.
        fragment { RegisterPinFragment(get()) }
        // The RegisterViewModel arrives as a creation parameter, so the code requesting the
        // fragment must supply it and decides which view model instance the step uses.
        fragment { (registerViewModel: RegisterViewModel) ->
            RegisterPersonalInfoFragment(registerViewModel)
        }
        fragment { (registerViewModel: RegisterViewModel) ->
            RegisterContactInfoFragment(registerViewModel)
        }
        fragment { (registerViewModel: RegisterViewModel) ->
            RegisterPasswordInfoFragment(registerViewModel, get())
        }
        // With factory, each resolution builds a new use case, and each use case's two
        // dependencies are looked up anew.
        factory { TryRegisterUseCase(get(), get()) }
        factory { RegisterUseCase(get(), get()) }
        factory { RegisterRetryUseCase(get(), get()) }
        factory { RegisterConfirmUseCase(get(), get()) }
        factory { GetTosUseCase(get(), get()) }
    },
    registerNetworkModule)
