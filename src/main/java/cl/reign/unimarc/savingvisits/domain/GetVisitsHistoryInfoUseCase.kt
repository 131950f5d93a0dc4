/*
 * Exposes the data source's visit history as a use case that takes no parameters, returning the
 * source's Observable of a CardInfo list unchanged.
 */
package cl.reign.unimarc.savingvisits.domain

import cl.reign.unimarc.savingvisits.data.VisitsDataSource
import cl.reign.unimarc.savingvisits.ui.main.entity.CardInfo
import com.mimera.core.domain.UseCase
import io.reactivex.rxjava3.core.Observable

class GetVisitsHistoryInfoUseCase(private val dataSource: VisitsDataSource) : UseCase<List<CardInfo>, Unit>() {

	override fun run(params: Unit): Observable<List<CardInfo>> = dataSource.getVisitsHistory()
}
