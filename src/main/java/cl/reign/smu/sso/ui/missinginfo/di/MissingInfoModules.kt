/*
 * Wires the missing-info fragments, view model and use cases into one Koin module, each built on
 * demand with arguments resolved by type.
 */
package cl.reign.smu.sso.ui.missinginfo.di

import cl.reign.smu.sso.ui.missinginfo.MissingInfoPinFragment
import cl.reign.smu.sso.ui.missinginfo.MissingInfoRootFragment
import cl.reign.smu.sso.ui.missinginfo.MissingInfoViewModel
import cl.reign.smu.sso.ui.missinginfo.domain.ResendCodeEmailUseCase
import cl.reign.smu.sso.ui.missinginfo.domain.UpdateUserEmailUseCase
import cl.reign.smu.sso.ui.missinginfo.domain.UpdateUserNamesInfoUseCase
import cl.reign.smu.sso.ui.missinginfo.domain.VerifyUserEmailUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val missingInfoModules = listOf(
    module {
        // factory returns a new fragment on each request.
        factory { MissingInfoRootFragment() }
        factory { MissingInfoPinFragment(get()) }
        // Scoped to its owner's lifecycle; the five get() calls resolve by the constructor's
        // parameter types.
        viewModel {
            MissingInfoViewModel(
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
        // Each get() throws at creation if no loaded module provides that type.
        factory { UpdateUserNamesInfoUseCase(get(), get()) }
        factory { VerifyUserEmailUseCase(get(), get()) }
        factory { UpdateUserEmailUseCase(get(), get()) }
        factory { ResendCodeEmailUseCase(get(), get()) }
    }
)
