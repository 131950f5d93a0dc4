/*
 * Exposes the liked coupons from CouponDataSource as a use case. The optional Unit params carry
 * nothing, and the repository stream is returned as is.
 */
package com.mimera.unimarc.home.domain

import com.mimera.core.data.entity.LikedCoupons
import com.mimera.core.domain.UseCase
import com.mimera.unimarc.home.data.source.CouponDataSource
import io.reactivex.rxjava3.core.Observable

class GetLikedCouponUseCase(
    private val repository: CouponDataSource
) : UseCase<LikedCoupons, Unit?>() {

    override fun run(params: Unit?): Observable<LikedCoupons> {
        return repository.getLikedCoupons()
    }
}
