/*
 * Registers the forgot-password data layer as Koin singletons: a remote source over the injected
 * auth service, and a repository that combines it with the token DAO.
 */
package cl.reign.smu.sso.ui.forgotpassword.di

import cl.reign.smu.sso.ui.forgotpassword.data.RecoverPasswordDataSource
import cl.reign.smu.sso.ui.forgotpassword.data.RecoverPasswordRepository
import cl.reign.smu.sso.ui.forgotpassword.data.remote.RecoverPasswordRemoteDataSource
import org.koin.core.module.Module
import org.koin.dsl.module

val forgotPasswordNetwork: Module = module {
    single {
        RecoverPasswordRemoteDataSource(authService = get())
    }
    // Bound to the interface type, so anything resolving RecoverPasswordDataSource receives this
    // repository.
    single<RecoverPasswordDataSource> {
        RecoverPasswordRepository(
            remote = get(),
            tokenDao = get()
        )
    }
}
