/*
 * Likes a coupon through CouponDataSource and emits the updated LikedCoupons.
 */
package com.mimera.unimarc.home.domain

import com.mimera.core.application.Result
import com.mimera.core.data.entity.LikedCoupons
import com.mimera.core.domain.UseCase
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.source.CouponDataSource
import io.reactivex.rxjava3.core.Observable

class LikeCouponUseCase(
    private val repository: CouponDataSource
) : UseCase<LikedCoupons, LikeCouponUseCase.Params>() {

    override fun run(params: Params): Observable<LikedCoupons> {
        return repository.likeCoupon(params.coupon)
    }

    /**
     * Convenience overload that wraps the coupon in Params and hands it to the inherited invoke
     * with the same callback, so callers need not build Params themselves.
     */
    fun invoke(coupon: Coupon, onCompleted: Result<LikedCoupons>.(Result<LikedCoupons>) -> Unit) {
        invoke(Params(coupon), onCompleted)
    }

    class Params(val coupon: Coupon)
}
