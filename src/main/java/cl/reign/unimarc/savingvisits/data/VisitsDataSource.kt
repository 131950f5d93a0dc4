/*
 * Declares the visit operations that hand back display-ready CardInfo objects for the current card
 * and the history, and activate a promotion.
 */
package cl.reign.unimarc.savingvisits.data

import cl.reign.unimarc.savingvisits.ui.main.entity.CardInfo

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface VisitsDataSource {

    fun getVisitCard(): Observable<CardInfo>

    fun getVisitsHistory(): Observable<List<CardInfo>>

    fun activatePromotion(promotionId: String): Single<Boolean>
}
