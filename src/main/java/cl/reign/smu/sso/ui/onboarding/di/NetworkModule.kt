/*
 * Registers the onboarding data layer in Koin as singletons: a remote source built on an injected
 * CDAClient, and a repository bound as OnBoardingDataSource.
 */
package cl.reign.smu.sso.ui.onboarding.di

import cl.reign.smu.sso.ui.onboarding.data.OnBoardingDataSource
import cl.reign.smu.sso.ui.onboarding.data.OnBoardingRepository
import cl.reign.smu.sso.ui.onboarding.data.remote.OnBoardingItemRemoteDataSource
import org.koin.dsl.module

val onBoardingDataModule = module {
    single { OnBoardingItemRemoteDataSource(get()) }
    single<OnBoardingDataSource> { OnBoardingRepository(get()) }
}
