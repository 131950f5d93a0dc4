/*
 * Fetches UnicardOptions over the network through the coupon API.
 */
package com.mimera.unicard.auth.data.source.remote

import com.mimera.core.data.entity.UnicardOptions
import com.mimera.core.network.TemporaryCouponApi
import com.mimera.unicard.auth.data.source.AuthDataSource
import io.reactivex.rxjava3.core.Single

class AuthRemoteDataSource(
    private val temporaryCouponApi: TemporaryCouponApi
) : AuthDataSource {

    override fun getUniCardOptions(): Single<UnicardOptions> {
        // Keeps only unicardOptions from the coupon response; errors from getCoupons pass through
        // map untouched.
        return temporaryCouponApi.getCoupons().map { it.unicardOptions }
    }
}
