/*
 * Koin wiring for the login screen, where use cases built from data sources and a dispatcher feed
 * the view model, and loginDataModule is loaded alongside.
 */
package cl.reign.smu.sso.ui.login.di

import cl.reign.smu.sso.di.formatIdSso
import cl.reign.smu.sso.domain.GetUserInfoUseCase
import cl.reign.smu.sso.ui.login.LoginFragment
import cl.reign.smu.sso.ui.login.LoginViewModel
import cl.reign.smu.sso.ui.login.data.AccessDataSource
import cl.reign.smu.sso.ui.login.domain.LoginUseCase
import cl.reign.smu.sso.ui.login.domain.LoginWithFirebaseUseCase
import cl.reign.smu.sso.ui.updatepassword.data.AppConfigDataSource
import cl.reign.smu.sso.ui.util.auth.AuthHandler
import cl.reign.smu.sso.ui.util.auth.AuthViewModelDelegate
import cl.reign.smu.sso.ui.util.usericondelegate.UserIconViewDelegate
import cl.reign.smu.sso.ui.util.usericondelegate.UserIconViewModelDelegate
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Both modules load as one list, so any get call must resolve from some loaded module or Koin
 * throws when that instance is requested.
 */
val loginModules = listOf(
	module {
		// A factory builds a new LoginUseCase per request, and formatIdSso is passed directly
		// rather than resolved through Koin.
		factory {
			LoginUseCase(
				get<AccessDataSource>(),
				get<AppConfigDataSource>(),
				formatIdSso,
				get<CoroutineDispatcher>()
			)
		}
		factory {
			LoginWithFirebaseUseCase(
				get<AccessDataSource>(),
				get<CoroutineDispatcher>()
			)
		}
		// The view model is kept per ViewModelStore owner, so it outlives configuration changes
		// while its use cases stay fresh factory instances.
		viewModel {
			LoginViewModel(
				get<LoginUseCase>(),
				get<LoginWithFirebaseUseCase>(),
				get<GetUserInfoUseCase>(),
				get<UserIconViewModelDelegate>(),
				get<AuthViewModelDelegate>()
			)
		}
		// Each request builds a new fragment with its delegates passed through the constructor.
		factory {
			LoginFragment(
				get<UserIconViewDelegate>(),
				get<AuthHandler>()
			)
		}
	},
	loginDataModule
)
