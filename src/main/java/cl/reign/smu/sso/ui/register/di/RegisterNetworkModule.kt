/*
 * Koin definitions for the registration and terms-of-service data layers, binding the repositories
 * and document processor to their interfaces. Only RegisterService is a single; every other entry
 * is a factory, so each injection builds a new instance with constructor arguments resolved by
 * type.
 */
package cl.reign.smu.sso.ui.register.di

import cl.reign.smu.sso.data.local.TokenDao
import cl.reign.smu.sso.di.provideRetrofit
import cl.reign.smu.sso.extensions.getSimpleClient
import cl.reign.smu.sso.ui.register.data.RegisterDataSource
import cl.reign.smu.sso.ui.register.data.RegisterRepository
import cl.reign.smu.sso.ui.register.data.TosDataSource
import cl.reign.smu.sso.ui.register.data.TosRepository
import cl.reign.smu.sso.ui.register.data.remote.AndroidDocumentProcessor
import cl.reign.smu.sso.ui.register.data.remote.CDADocumentProcessor
import cl.reign.smu.sso.ui.register.data.remote.RegisterRemoteDataSource
import cl.reign.smu.sso.ui.register.data.remote.RegisterService
import cl.reign.smu.sso.ui.register.data.remote.TosRemoteDataSource
import com.contentful.rich.android.AndroidContext
import org.koin.dsl.module

val registerNetworkModule = module {
    // single keeps one RegisterService instance shared by every injection.
    single {
        getSimpleClient().provideRetrofit().create(RegisterService::class.java)
    }

    factory { RegisterRemoteDataSource(get()) }

    factory { AndroidContext(get()) }
    // Consumers asking for CDADocumentProcessor receive AndroidDocumentProcessor.
    factory<CDADocumentProcessor> { AndroidDocumentProcessor(get()) }
    factory { TosRemoteDataSource(get(), get()) }

    // TokenDao must be registered in some loaded Koin module, or resolving this definition fails
    // at runtime.
    factory<RegisterDataSource> { RegisterRepository(get(), get<TokenDao>()) }
    factory<TosDataSource> { TosRepository(get()) }
}
