/*
 * Wraps a DeviceDataSource and saves the response's token through SafetyNetTokenDao whenever the
 * call succeeds.
 */
package com.mimera.core.data.source

import com.mimera.core.data.entity.DeviceSafetyRequest
import com.mimera.core.data.entity.DeviceSafetyResponse
import com.mimera.core.util.safetynet.SafetyNetTokenDao

import io.reactivex.rxjava3.core.Single

class DeviceRepository (private val remote: DeviceDataSource, private val safetyNetTokenDao: SafetyNetTokenDao) : DeviceDataSource {
    override fun getToken(deviceRequest: DeviceSafetyRequest): Single<DeviceSafetyResponse> {
        return remote
            .getToken(deviceRequest)
            .doAfterSuccess {
                // doAfterSuccess runs after the subscriber has already received the response. A
                // failed call therefore saves nothing, and the save is not yet done when the
                // subscriber's success callback runs.
                safetyNetTokenDao.saveToken(it.response)
            }
    }
}
