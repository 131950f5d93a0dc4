/*
 * Fetches the card from the data source and hands it on as an Observable through the shared
 * UseCase contract.
 */
package com.mimera.unicard.unicard.domain.usecase

import com.mimera.core.domain.UseCase
import com.mimera.unicard.data.source.UniCardDataSource
import com.mimera.unicard.domain.entity.UniCard
import io.reactivex.rxjava3.core.Observable

class UniCardUseCase(private val uniCardRepository: UniCardDataSource) :
  UseCase<UniCard, UniCardUseCase.Params>() {

  /**
   * Has no fields, so the value passed to run carries nothing, and every call loads the same card.
   */
  class Params {

  }

  override fun run(params: Params): Observable<UniCard> {
    // toObservable adapts the repository's reactive result to the Observable type that run must
    // return.
    return uniCardRepository.getUniCard().toObservable()
  }

}
