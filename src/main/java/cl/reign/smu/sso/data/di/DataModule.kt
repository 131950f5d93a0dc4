package cl.reign.smu.sso.data.di

import cl.reign.smu.sso.data.UserDataSource
import cl.reign.smu.sso.data.UserRepository
import cl.reign.smu.sso.data.local.TokenDao
import cl.reign.smu.sso.data.local.TokenKoin
import cl.reign.smu.sso.data.remote.UserRemoteDataSource
import cl.reign.smu.sso.datasource.DataSource
import org.koin.dsl.module

/**
 * Token storage and the user profile data; the host receives the same repository as DataSource.
 */
val dataModule = module {
    single<TokenDao> { TokenKoin() }
    single { UserRemoteDataSource(get(), get()) }
    single<UserDataSource> { UserRepository(get()) }
    single<DataSource> { get<UserDataSource>() }
}
