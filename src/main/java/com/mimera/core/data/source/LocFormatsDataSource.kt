/*
 * Declares one call that fetches a LocFormatsResponse for a given LocFormatsRequest as an RxJava
 * Single.
 */
package com.mimera.core.data.source

import com.mimera.core.data.entity.LocFormatsRequest
import com.mimera.core.data.entity.LocFormatsResponse

import io.reactivex.rxjava3.core.Single

interface LocFormatsDataSource {
    fun getFormatIds(locFormatsRequest: LocFormatsRequest): Single<LocFormatsResponse>
}
