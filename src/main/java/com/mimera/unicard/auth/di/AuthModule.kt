/*
 * Wires the auth screen: presenter and use case are built fresh per request, while both data
 * sources are singletons.
 */
package com.mimera.unicard.auth.di

import com.mimera.unicard.auth.AuthContract
import com.mimera.unicard.auth.AuthPresenter
import com.mimera.unicard.auth.data.repository.AuthRepository
import com.mimera.unicard.auth.data.source.AuthDataSource
import com.mimera.unicard.auth.data.source.remote.AuthRemoteDataSource
import com.mimera.unicard.auth.domain.usecase.UniCardOptionsUseCase
import com.mimera.core.network.TemporaryCouponApi
import org.koin.core.qualifier.named
import org.koin.dsl.module

val authModule = module {
  // The view must be passed as a parameter when the presenter is injected.
  factory<AuthContract.Presenter> { (view: AuthContract.View) -> AuthPresenter(view, get()) }
  factory { UniCardOptionsUseCase(get()) }
  single<AuthDataSource>(named("remoteAuthDataSource")) { AuthRemoteDataSource(get<TemporaryCouponApi>()) }
  // An unqualified get<AuthDataSource>() resolves to this repository; the named qualifier makes it
  // wrap the remote source rather than itself.
  single<AuthDataSource> { AuthRepository(get(qualifier = named("remoteAuthDataSource")),) }
}
