/*
 * Wraps a latitude/longitude pair in nested Point, Locations and LocFormatsRequest objects and
 * asks the data source for format ids, which come back as an Observable.
 */
package com.mimera.core.domain

import com.mimera.core.data.entity.LocFormatsRequest
import com.mimera.core.data.entity.LocFormatsResponse
import com.mimera.core.data.entity.Locations
import com.mimera.core.data.entity.Point
import com.mimera.core.data.source.LocFormatsDataSource
import io.reactivex.rxjava3.core.Observable

class LocFormatsUseCase(
    private val locFormatsRepository: LocFormatsDataSource
) : UseCase<LocFormatsResponse, LocFormatsUseCase.Params>() {
    class Params(val lat: Double, val lng: Double)

    /**
     * No range check happens here, so any Double, including NaN, is forwarded as given.
     */
    override fun run(params: Params): Observable<LocFormatsResponse> =
        locFormatsRepository.getFormatIds(
            LocFormatsRequest(
                Locations(
                    Point(
                        params.lat, params.lng
                    )
                )
            )
        ).toObservable()
}
