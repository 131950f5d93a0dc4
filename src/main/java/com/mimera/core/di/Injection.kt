/*
 * Declares the Koin modules for core services: a Contentful delivery client configured per store
 * theme, an SSO instance and its handler, the splash presenter and the token use case. Every
 * definition in the module is a factory, so each resolution builds a new object rather than
 * sharing one.
 */
package com.mimera.core.di

import cl.reign.smu.sso.SmuSso
import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.Logger
import com.mimera.core.constants.ServerConstants
import com.mimera.core.constants.Settings
import com.mimera.core.data.UserPreferences
import com.mimera.core.domain.GetTokenUseCase
import com.mimera.core.extensions.log
import com.mimera.core.ordertypeselector.di.orderTypeSelectorModule
import com.mimera.core.splash.SplashContract
import com.mimera.core.splash.SplashPresenter
import com.mimera.core.util.SsoHandler
import com.mimera.core.util.SsoHandlerImp
import com.mimera.core.util.network.FlipperInterceptorProvider
import okhttp3.Interceptor
import org.koin.dsl.module

val orderTypeModule = listOf(orderTypeSelectorModule)

val coreUnimarcModule = module {

    // Contentful Initializer
    factory {
        CDAClient.builder().apply {
            // M10 is chosen only when the saved theme equals its theme; any other theme falls back
            // to UNIMARC, whose space id and token are used below.
            val stores =
                if (get<UserPreferences>().theme == Settings.Stores.M10.theme) Settings.Stores.M10
                else Settings.Stores.UNIMARC
            setSpace(stores.spaceId)
            setLogLevel(Logger.Level.NONE)
            setLogger { msg -> log(msg) }
            // The endpoint is overridden only when the constant is non-null; otherwise the builder
            // keeps its default.
            ServerConstants.CONTENTFUL_ENDPOINT?.let { setEndpoint(it) }
            setEnvironment("master")
            setToken(stores.cfToken)
            // Requests pass through the Koin-provided Interceptor first and then the Flipper
            // interceptor, in the order they are added.
            setCallFactory(
                defaultCallFactoryBuilder()
                    .addInterceptor(get<Interceptor>())
                    .addInterceptor(FlipperInterceptorProvider.interceptor)
                    .build()
            )
        }.build()
    }

    factory {
        SmuSso.getInstance(
            "YOUR_SSO_CLIENT_ID",
            "0",
            get(),
            "1.3.3264",
            3264,
            false
        )
    }

    factory<SsoHandler> { SsoHandlerImp(get()) }

    // Callers must pass the view as the first definition parameter when resolving this presenter.
    factory<SplashContract.Presenter> { (view: SplashContract.View) ->
        SplashPresenter(
            view,
            get(),
            get(),
            get()
        )
    }

    factory {
        GetTokenUseCase(
            authDataSource = get(),
        )
    }
}
