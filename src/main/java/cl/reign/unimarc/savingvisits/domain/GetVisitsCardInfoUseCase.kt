/*
 * Exposes the data source's visit card stream as a use case that takes no parameters, returning
 * the source's Observable of CardInfo unchanged.
 */
package cl.reign.unimarc.savingvisits.domain

import cl.reign.unimarc.savingvisits.data.VisitsDataSource
import cl.reign.unimarc.savingvisits.ui.main.entity.CardInfo
import com.mimera.core.domain.UseCase
import io.reactivex.rxjava3.core.Observable

class GetVisitsCardInfoUseCase(private val dataSource: VisitsDataSource) : UseCase<CardInfo, Unit>() {

	override fun run(params: Unit): Observable<CardInfo> = dataSource.getVisitCard()
}
