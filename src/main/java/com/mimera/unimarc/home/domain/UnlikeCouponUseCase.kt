/*
 * Asks the coupon data source to unlike one coupon and emits the coupon list that the data source
 * returns.
 */
package com.mimera.unimarc.home.domain

import com.mimera.core.application.Result
import com.mimera.core.domain.UseCase
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.source.CouponDataSource
import io.reactivex.rxjava3.core.Observable

class UnlikeCouponUseCase(private val repository: CouponDataSource) :
    UseCase<List<Coupon>, UnlikeCouponUseCase.Params>() {

    class Params(val coupon: Coupon)

    /**
     * Convenience overload that wraps the coupon in Params and calls the inherited invoke taking
     * Params, passing the completion callback through unchanged.
     */
    operator fun invoke(
        coupon: Coupon,
        onCompleted: Result<List<Coupon>>.(Result<List<Coupon>>) -> Unit
    ) {
        this.invoke(Params(coupon), onCompleted)
    }

    override fun run(params: Params): Observable<List<Coupon>> =
        repository.unlikeCoupon(params.coupon)
}
