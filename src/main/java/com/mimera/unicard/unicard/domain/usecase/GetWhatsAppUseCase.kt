/*
 * Wraps a read of the stored WhatsApp confirmation flag from the card data source in an Observable
 * so it runs as a use case.
 */
package com.mimera.unicard.unicard.domain.usecase

import com.mimera.core.domain.UseCase
import com.mimera.unicard.data.source.UniCardDataSource
import io.reactivex.rxjava3.core.Observable

class GetWhatsAppUseCase(private val uniCardRepository: UniCardDataSource) :
  UseCase<Boolean, Unit>() {

  override fun run(params: Unit): Observable<Boolean> {
    // fromCallable defers the read until subscription, so each subscriber gets a fresh value,
    // emitted once before completion.
    return Observable.fromCallable { uniCardRepository.getWhatsAppConfirmation() }
  }
}
