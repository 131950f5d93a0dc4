/*
 * Implements DeviceApi by forwarding each call to a Retrofit proxy built on first use.
 */
package com.mimera.core.network

import com.mimera.core.data.entity.DeviceSafetyRequest
import com.mimera.core.data.entity.DeviceSafetyResponse
import io.reactivex.rxjava3.core.Single

class DeviceService : DeviceApi {

    /**
     * by lazy is synchronized by default, so the client is built once even if first calls race.
     */
    private val deviceApi: DeviceApi by lazy {
        DeviceApi.create()
    }

    override fun getToken(request: DeviceSafetyRequest): Single<DeviceSafetyResponse> {
        return deviceApi.getToken(request)
    }

}
