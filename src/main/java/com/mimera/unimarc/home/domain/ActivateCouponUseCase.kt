/*
 * Activates a coupon through the coupon data source, keyed by its mongoId and the type that
 * getType derives, and records an analytics tap event for coupons in the BEST category.
 */
package com.mimera.unimarc.home.domain

import com.mimera.core.data.entity.EnabledResponse
import com.mimera.core.domain.UseCase
import com.mimera.core.util.analytics.AnalyticsEvent
import com.mimera.core.util.analytics.AnalyticsTracker
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.coupon.Type
import com.mimera.unimarc.home.data.coupon.getType
import com.mimera.unimarc.home.data.coupon.isFromCategory
import com.mimera.unimarc.home.data.source.CouponDataSource
import io.reactivex.rxjava3.core.Observable

class ActivateCouponUseCase(
    private val repository: CouponDataSource,
    private val analyticsTracker: AnalyticsTracker
) : UseCase<EnabledResponse, ActivateCouponUseCase.Params>() {


    override fun run(params: Params): Observable<EnabledResponse> {
        val coupon = params.coupon
        // The event is logged synchronously inside run, before the returned Observable is
        // subscribed, so it is recorded even if activation later fails.
        if (coupon.isFromCategory(Type.BEST)) {
            analyticsTracker.logEvent(AnalyticsEvent.COUPONS_ADD_TO_LIST_TAPPED)
        }
        return repository.activateCoupon(
            coupon.mongoId,
            coupon.getType()
        )
    }

    class Params(val coupon: Coupon)
}
