/*
 * Sends a dislike for a coupon to the coupon data source and emits the LikedCoupons it returns.
 */
package com.mimera.unimarc.home.domain

import com.mimera.core.application.Result
import com.mimera.core.data.entity.LikedCoupons
import com.mimera.core.domain.UseCase
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.source.CouponDataSource
import io.reactivex.rxjava3.core.Observable

class DislikeCouponUseCase(
    private val repository: CouponDataSource
) : UseCase<LikedCoupons, DislikeCouponUseCase.Params>() {

    override fun run(params: Params): Observable<LikedCoupons> {
        return repository.dislikeCoupon(params.coupon)
    }

    /**
     * This overload wraps the coupon in Params and delegates to the inherited invoke, whose
     * callback gets the Result both as receiver and as argument.
     */
    operator fun invoke(coupon: Coupon, onCompleted: Result<LikedCoupons>.(Result<LikedCoupons>) -> Unit) {
        invoke(Params(coupon), onCompleted)
    }


    class Params(val coupon: Coupon)
}
