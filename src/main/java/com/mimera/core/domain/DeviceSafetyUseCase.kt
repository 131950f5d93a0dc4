/*
 * Builds a DeviceSafetyRequest around a caller-supplied token and forwards it to the device data
 * source's getToken call as a UseCase.
 */
package com.mimera.core.domain

import com.mimera.core.data.entity.DeviceSafetyRequest
import com.mimera.core.data.entity.DeviceSafetyResponse
import com.mimera.core.data.source.DeviceDataSource
import io.reactivex.rxjava3.core.Observable

class DeviceSafetyUseCase(private val deviceRepository: DeviceDataSource) :
    UseCase<DeviceSafetyResponse, DeviceSafetyUseCase.Params>() {
    class Params(val token: String)

    /**
     * Only params.token varies per call; the other request fields are fixed literals, and
     * toObservable adapts the source's reactive type.
     */
    override fun run(params: Params): Observable<DeviceSafetyResponse> =
        deviceRepository.getToken(
            DeviceSafetyRequest(
                "SafetyNet",
                params.token,
                "CLIENT_ID_PLACEHOLDER",
                "CLIENT_SECRET_PLACEHOLDER"
            )
        ).toObservable()

}
