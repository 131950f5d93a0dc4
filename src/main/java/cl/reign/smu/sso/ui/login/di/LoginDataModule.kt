/*
 * Koin module that wires the login flow: the Firebase API key from string resources, the
 * repository behind AccessDataSource, a secondary FirebaseApp named "sso", and the AuthUI,
 * FirebaseAuth and Facebook LoginManager instances. Everything is a shared single except
 * AuthHandler, which is built fresh from injected dependencies.
 */
package cl.reign.smu.sso.ui.login.di

import cl.reign.smu.sso.R
import cl.reign.smu.sso.data.local.TokenDao
import cl.reign.smu.sso.ui.login.data.AccessDataSource
import cl.reign.smu.sso.ui.login.data.AccessRepository
import cl.reign.smu.sso.ui.login.data.remote.AccessRemoteDataSource
import cl.reign.smu.sso.ui.login.data.remote.AuthService
import cl.reign.smu.sso.ui.util.auth.AuthHandler
import cl.reign.smu.sso.ui.util.auth.FirebaseAuthHandler
import android.content.Context
import com.facebook.login.LoginManager
import com.firebase.ui.auth.AuthUI
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Qualifier that keeps this String binding apart from any other String in the graph.
 */
const val FIREBASE_API_KEY = "FIREBASE_API_KEY"

val loginDataModule = module {
    single(named(FIREBASE_API_KEY)) { androidContext().getString(R.string.firebase_api_key) }

    // Data source
    single { AccessRemoteDataSource(authService = get<AuthService>()) }

    // Repository
    single<AccessDataSource> {
        AccessRepository(remoteDataSource = get<AccessRemoteDataSource>(), tokenDao = get<TokenDao>())
    }

    /*
     * AuthUI
     */
    single<FirebaseApp> {
        val options = FirebaseOptions.Builder()
            .setApplicationId("your-firebase-application-id")
            .setApiKey(get(named(FIREBASE_API_KEY)))
            .setProjectId("your-firebase-project-id")
            .build()

        // The app is registered under a name rather than as the default, and initializing the same
        // name twice throws, so the single scope keeps this to one call per Koin container.
        FirebaseApp.initializeApp(get<Context>(), options, "sso")
    }

    // Asks for the FirebaseApp single first, so Koin creates the "sso" app before the lookup; Koin builds
    // singles lazily.
    single<AuthUI> { AuthUI.getInstance(get<FirebaseApp>().name) }
    single { FirebaseAuth.getInstance(get<FirebaseApp>()) }
    single { LoginManager.getInstance() }
    // A factory, so each injection gets a new handler while its dependencies stay shared.
    factory<AuthHandler> { FirebaseAuthHandler(get(), get(), get()) }
}
