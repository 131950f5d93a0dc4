/*
 * Pure pass-through over another LocFormatsDataSource: requests, responses and errors are
 * forwarded unchanged, with no caching or storage.
 */
package com.mimera.core.data.source

import com.mimera.core.data.entity.LocFormatsRequest
import com.mimera.core.data.entity.LocFormatsResponse

import io.reactivex.rxjava3.core.Single

class LocFormatsRepository (private val remote: LocFormatsDataSource) : LocFormatsDataSource {
    override fun getFormatIds (locFormatsRequest: LocFormatsRequest): Single<LocFormatsResponse> {
        return remote.getFormatIds(locFormatsRequest)
    }
}
