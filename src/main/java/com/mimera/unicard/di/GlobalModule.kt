/*
 * Registers the app-wide Koin bindings: named remote and local UniCardDataSource singletons,
 * combined by an unqualified repository binding, plus the api singleton and per-injection
 * factories.
 */
package com.mimera.unicard.di

import com.mimera.unicard.data.repository.UniCardRepository
import com.mimera.unicard.data.source.UniCardDataSource
import com.mimera.unicard.data.source.local.UniCardLocalDataSource
import com.mimera.unicard.data.source.remote.UniCardRemoteDataSource
import com.mimera.unicard.domain.usecase.AuthorizationUseCase
import com.mimera.unicard.network.UniCardApi
import com.mimera.unicard.network.UniCardService
import com.mimera.unicard.util.Preferences
import com.mimera.unicard.util.UniCardPreferences

import org.koin.core.qualifier.named
import org.koin.dsl.module

val globalModule = module {
    single<UniCardDataSource>(named("remoteUniCard")) {
        UniCardRemoteDataSource(get())
    }
    single<UniCardDataSource>(named("localUniCard")) {
        UniCardLocalDataSource(get())
    }
    // Left unqualified so a plain get<UniCardDataSource>() resolves to the repository rather than
    // either named source, and the names passed must match the qualifiers above.
    single<UniCardDataSource> {
        UniCardRepository(
            get(named("remoteUniCard")),
            get(named("localUniCard"))
        )
    }
    single<UniCardApi> { UniCardService() }

    factory { AuthorizationUseCase(get()) }
    // A factory, so each injection builds a new Preferences, unlike the single bindings that are
    // created once and shared.
    factory<UniCardPreferences> { Preferences(get()) }
}
