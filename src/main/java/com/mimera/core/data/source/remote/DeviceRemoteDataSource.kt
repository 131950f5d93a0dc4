/*
 * Implements DeviceDataSource by forwarding a device safety token request to DeviceApi and
 * returning its Single unchanged, with no state beyond the injected service.
 */
package com.mimera.core.data.source.remote

import com.mimera.core.data.entity.DeviceSafetyRequest
import com.mimera.core.data.entity.DeviceSafetyResponse
import com.mimera.core.data.source.DeviceDataSource
import com.mimera.core.network.DeviceApi

import io.reactivex.rxjava3.core.Single

class DeviceRemoteDataSource(
    private val deviceService: DeviceApi
) : DeviceDataSource {
    override fun getToken(deviceRequest: DeviceSafetyRequest): Single<DeviceSafetyResponse> =
        deviceService.getToken(deviceRequest)
}
