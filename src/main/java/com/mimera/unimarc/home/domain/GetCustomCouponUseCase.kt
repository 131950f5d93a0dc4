/*
 * Fetches the custom coupon straight from CouponDataSource. The params are ignored, so callers may
 * pass null or Unit and get the repository stream unchanged.
 */
package com.mimera.unimarc.home.domain

import com.mimera.core.domain.UseCase
import com.mimera.unimarc.home.data.coupon.CustomCouponResponse
import com.mimera.unimarc.home.data.source.CouponDataSource
import io.reactivex.rxjava3.core.Observable

class GetCustomCouponUseCase(
    private val repository: CouponDataSource
) : UseCase<CustomCouponResponse, Unit?>() {

    override fun run(params: Unit?): Observable<CustomCouponResponse> {
        return repository.getCustomCoupon()
    }
}
