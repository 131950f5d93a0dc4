/*
 * Registers with Koin the success screen's fragment, view model and token-linking use case, each
 * resolving its constructor arguments from other definitions through get().
 */
package cl.reign.smu.sso.ui.success.di

import cl.reign.smu.sso.ui.success.SuccessFragment
import cl.reign.smu.sso.ui.success.SuccessViewModel
import cl.reign.smu.sso.ui.success.domain.LinkFirebaseTokenUseCase

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val successModules = listOf(
        module {
            // factory builds a new fragment on every request.
            factory {
                (SuccessFragment(
                        authHandler = get()
                ))
            }

            // Resolved through Koin's view model support, so instances follow the owner's view
            // model lifecycle.
            viewModel {
                SuccessViewModel(
                        linkFirebaseToken = get(),
                        authViewModelDelegate = get()
                )
            }

            factory {
                LinkFirebaseTokenUseCase(
                        repository = get(),
                        coroutineDispatcher = get()
                )
            }
        }
)
