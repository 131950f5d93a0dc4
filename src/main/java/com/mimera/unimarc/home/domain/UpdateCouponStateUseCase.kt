/*
 * Marks every given coupon as seen and sends the states to the coupon data source, emitting the
 * String it returns.
 */
package com.mimera.unimarc.home.domain

import com.mimera.core.data.entity.CouponState
import com.mimera.core.domain.UseCase
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.source.CouponDataSource
import io.reactivex.rxjava3.core.Observable

class UpdateCouponStateUseCase(private val repository: CouponDataSource) :
    UseCase<String, List<Coupon>>() {

    override fun run(params: List<Coupon>): Observable<String> {
        return repository.updateCouponState(
            items = params.map {
                CouponState(
                    couponId = it.mongoId,
                    seen = true
                )
            }
        )
    }
}
