/*
 * A use case with no parameters that emits the tutorial URL string straight from the data source,
 * with no mapping.
 */
package com.mimera.unimarc.home.home.domain

import com.mimera.core.domain.UseCase
import com.mimera.unimarc.home.data.source.TutorialDataSource
import io.reactivex.rxjava3.core.Observable

class GetTutorialUseCase(private val repository: TutorialDataSource) :
    UseCase<String, Unit>() {

    override fun run(params: Unit): Observable<String> {
        return repository.getTutorialUrl()
    }
}
