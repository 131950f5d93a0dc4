/*
 * Koin bindings for the card screen: each time the presenter or a use case is resolved, a new
 * instance is built.
 */
package com.mimera.unicard.unicard.di

import com.mimera.unicard.unicard.UniCardContract
import com.mimera.unicard.unicard.UniCardPresenter
import com.mimera.unicard.unicard.domain.usecase.GetWhatsAppUseCase
import com.mimera.unicard.unicard.domain.usecase.SetWhatsAppUseCase
import com.mimera.unicard.unicard.domain.usecase.UniCardUseCase

import org.koin.dsl.module

val uniCardModule = module {
  // The view must be supplied as a parameter when resolving; the four get calls resolve the
  // remaining constructor arguments by type.
  factory<UniCardContract.Presenter> { (view: UniCardContract.View) ->
    UniCardPresenter(
      view,
      get(),
      get(),
      get(),
      get()
    )
  }
  factory { UniCardUseCase(get()) }
  factory { GetWhatsAppUseCase(get()) }
  factory { SetWhatsAppUseCase(get()) }
}
