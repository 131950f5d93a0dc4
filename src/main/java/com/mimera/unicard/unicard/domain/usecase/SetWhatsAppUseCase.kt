/*
 * Records the WhatsApp confirmation through the card data source as a use case that takes no
 * parameters and emits Unit.
 */
package com.mimera.unicard.unicard.domain.usecase

import com.mimera.core.domain.UseCase
import com.mimera.unicard.data.source.UniCardDataSource
import io.reactivex.rxjava3.core.Observable

class SetWhatsAppUseCase(private val uniCardRepository: UniCardDataSource) : UseCase<Unit, Unit>() {

  override fun run(params: Unit): Observable<Unit> {
    return Observable.fromCallable {
      // The save runs only when subscribed; an exception it throws reaches the subscriber as
      // onError instead of escaping.
      uniCardRepository.saveWhatsAppConfirmation()
    }
  }

}
