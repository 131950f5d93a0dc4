/*
 * Implements LocFormatsApi by forwarding each call to a Retrofit proxy built on first use.
 */
package com.mimera.core.network

import com.mimera.core.data.entity.LocFormatsRequest
import com.mimera.core.data.entity.LocFormatsResponse
import io.reactivex.rxjava3.core.Single

class LocFormatsService : LocFormatsApi {

    /**
     * by lazy is synchronized by default, so create() runs once even if first calls race.
     */
    private val locFormatsApi: LocFormatsApi by lazy {
        LocFormatsApi.create()
    }

    override fun getFormatIds(request: LocFormatsRequest): Single<LocFormatsResponse> {
        return locFormatsApi.getFormatIds(request)
    }

}
