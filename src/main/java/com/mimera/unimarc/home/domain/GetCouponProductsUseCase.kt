/*
 * Fetches coupon products from the coupon data source and emits them as a list of
 * SingleCouponProducts.
 */
package com.mimera.unimarc.home.domain

import com.mimera.core.data.entity.SingleCouponProducts
import com.mimera.core.domain.UseCase
import com.mimera.unimarc.home.data.source.CouponDataSource
import io.reactivex.rxjava3.core.Observable

class GetCouponProductsUseCase(
    private val repository: CouponDataSource
) : UseCase<List<SingleCouponProducts>, GetCouponProductsUseCase.Params>() {

    override fun run(params: Params): Observable<List<SingleCouponProducts>> {
        return repository.getCouponProducts()
    }

    class Params(val couponId: String)
}
