/*
 * Declares one call that exchanges a DeviceSafetyRequest for a DeviceSafetyResponse through an
 * RxJava Single.
 */
package com.mimera.core.data.source

import com.mimera.core.data.entity.DeviceSafetyRequest
import com.mimera.core.data.entity.DeviceSafetyResponse

import io.reactivex.rxjava3.core.Single

interface DeviceDataSource {
    fun getToken(deviceRequest: DeviceSafetyRequest): Single<DeviceSafetyResponse>
}
