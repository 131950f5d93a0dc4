/*
 * Wraps the data source's promotion activation as a use case, converting its result with
 * toObservable so run matches the UseCase contract of returning Observable<Boolean>.
 */
package cl.reign.unimarc.savingvisits.domain

import cl.reign.unimarc.savingvisits.data.VisitsDataSource
import com.mimera.core.domain.UseCase
import io.reactivex.rxjava3.core.Observable

class ActivatePromotionUseCase(
	private val dataSource: VisitsDataSource
) : UseCase<Boolean, ActivatePromotionUseCase.Params>() {

	override fun run(params: Params): Observable<Boolean> {
		// Only the promotion id is passed on.
		return dataSource.activatePromotion(params.promotionId).toObservable()
	}

	data class Params(val promotionId: String)
}
