/*
 * Bundles the use case, view model and fragment definitions with onBoardingDataModule, so a single
 * list loads them together.
 */
package cl.reign.smu.sso.ui.onboarding.di

import cl.reign.smu.sso.di.formatIdSso
import cl.reign.smu.sso.di.guestModeEnabled
import cl.reign.smu.sso.ui.onboarding.OnBoardingFragment
import cl.reign.smu.sso.ui.onboarding.OnBoardingViewModel
import cl.reign.smu.sso.ui.onboarding.domain.GetOnBoardingItemsUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val onBoardingModules = listOf(
    module {
        factory { GetOnBoardingItemsUseCase(get(), get()) }
        // The last two arguments come from cl.reign.smu.sso.di rather than Koin.
        viewModel { OnBoardingViewModel(get(), get(), formatIdSso, guestModeEnabled) }
        // A factory gives a new fragment on each request.
        factory { OnBoardingFragment() }
    },
    onBoardingDataModule
)
