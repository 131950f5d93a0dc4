/*
 * Implements LocFormatsDataSource by forwarding a format-id request to LocFormatsApi and returning
 * its Single unchanged, with no state beyond the injected service.
 */
package com.mimera.core.data.source.remote

import com.mimera.core.data.entity.LocFormatsRequest
import com.mimera.core.data.entity.LocFormatsResponse
import com.mimera.core.data.source.LocFormatsDataSource
import com.mimera.core.network.LocFormatsApi

import io.reactivex.rxjava3.core.Single

class LocFormatsRemoteDataSource(
    private val locFormatsService: LocFormatsApi
) : LocFormatsDataSource {
    override fun getFormatIds(locFormatsRequest: LocFormatsRequest): Single<LocFormatsResponse> =
        locFormatsService.getFormatIds(locFormatsRequest)
}
