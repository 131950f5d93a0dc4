package cl.reign.smu.sso.di

import cl.reign.smu.sso.BuildConfig
import cl.reign.smu.sso.data.remote.AvatarService
import cl.reign.smu.sso.data.remote.UserService
import cl.reign.smu.sso.extensions.AUTHORIZED_CLIENT
import cl.reign.smu.sso.extensions.SIMPLE_CLIENT
import cl.reign.smu.sso.extensions.getAuthorizedClient
import cl.reign.smu.sso.extensions.getSimpleClient
import cl.reign.smu.sso.network.AuthInterceptor
import cl.reign.smu.sso.network.CognitoAuthenticator
import cl.reign.smu.sso.network.CognitoInterceptor
import cl.reign.smu.sso.ui.login.data.remote.AuthService
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * OkHttp clients and Retrofit services of the SSO backend.
 * The simple client carries the CognitoInterceptor headers only; the authorized client adds the
 * bearer token and refreshes it on 401. AuthService sits on the simple client, because the
 * refresh itself goes through it.
 */
val networkModule = module {
    single { CognitoInterceptor(get(), versionName, versionCode) }
    single { AuthInterceptor(get()) }
    single { CognitoAuthenticator(get(), get()) }

    single(named(SIMPLE_CLIENT)) {
        OkHttpClient.Builder()
            .addInterceptor(get<CognitoInterceptor>())
            .addInterceptor(HttpLoggingInterceptor().apply {
                level = if (logsEnabled) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
            })
            .build()
    }

    single(named(AUTHORIZED_CLIENT)) {
        getSimpleClient()
            .newBuilder()
            .addInterceptor(get<AuthInterceptor>())
            .authenticator(get<CognitoAuthenticator>())
            .build()
    }

    single<AuthService> { getSimpleClient().provideRetrofit().create(AuthService::class.java) }
    single<UserService> { getAuthorizedClient().provideRetrofit().create(UserService::class.java) }
    // The avatar upload goes to a URL the server hands out, so it carries no bearer token.
    single<AvatarService> { getSimpleClient().provideRetrofit().create(AvatarService::class.java) }
}

/**
 * Retrofit on this client against the SSO base URL, reading and writing JSON with Gson.
 */
fun OkHttpClient.provideRetrofit(): Retrofit =
    Retrofit.Builder()
        .baseUrl(BuildConfig.BASE_URL)
        .client(this)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
