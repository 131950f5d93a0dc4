/*
 * Contract for fetching UnicardOptions as a single-value Rx stream.
 */
package com.mimera.unicard.auth.data.source

import com.mimera.core.data.entity.UnicardOptions
import io.reactivex.rxjava3.core.Single

interface AuthDataSource {

    fun getUniCardOptions(): Single<UnicardOptions>
}
