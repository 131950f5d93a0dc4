/*
 * Registers the update-password configuration dependencies with Koin as three singletons, so each
 * is created once on first request and then shared by everything that injects it.
 */
package cl.reign.smu.sso.ui.updatepassword.di

import cl.reign.smu.sso.ui.updatepassword.data.AppConfigDataSource
import cl.reign.smu.sso.ui.updatepassword.data.AppConfigRepository
import cl.reign.smu.sso.ui.updatepassword.data.local.AppConfigLocalDataSource
import cl.reign.smu.sso.ui.updatepassword.data.remote.AppConfigRemoteDataSource
import org.koin.dsl.module

val updatePasswordNetworkModule = module {
    single {
        AppConfigRemoteDataSource(get())
    }
    single {
        AppConfigLocalDataSource(this.getKoin())
    }
    // Bound to the AppConfigDataSource interface, so consumers request the abstraction; both
    // constructor arguments are resolved by Koin by type.
    single<AppConfigDataSource> {
        AppConfigRepository(get(), get())
    }
}
