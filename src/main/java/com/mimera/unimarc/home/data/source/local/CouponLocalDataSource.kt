/*
 * Keeps coupons, their products and the liked-coupon ids in HomePreferences, always under the one
 * key UnauthorizedInterceptor.FORMAT_ID_VALUE, so every read here sees what any write here stored.
 * Plain get and save methods touch preferences when called and wrap the result in an Observable.
 * The state-changing methods use fromCallable instead, so their read-modify-write runs only on
 * subscription and again for each subscriber.
 */
package com.mimera.unimarc.home.data.source.local

import com.mimera.core.data.entity.CouponState
import com.mimera.core.data.entity.EnabledResponse
import com.mimera.core.data.entity.LikedCoupons
import com.mimera.core.data.entity.SingleCouponProducts
import com.mimera.core.util.network.unauthorizedinterceptor.UnauthorizedInterceptor
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.coupon.CustomCouponResponse
import com.mimera.unimarc.home.data.coupon.Type
import com.mimera.unimarc.home.data.source.CouponDataSource
import com.mimera.unimarc.home.util.HomePreferences
import com.mimera.unimarc.home.util.extension.hasCouponId
import io.reactivex.rxjava3.core.Observable

class CouponLocalDataSource(private val preferences: HomePreferences) : CouponDataSource {
    override fun activateCoupon(couponId: String, type: Type): Observable<EnabledResponse> {
        TODO("not implemented")
    }

    override fun getCoupons(): Observable<List<Coupon>> {
        // Preferences are read now, at call time, so a later subscriber gets this snapshot and not
        // changes made since.
        return Observable.just(preferences.getCoupons(UnauthorizedInterceptor.FORMAT_ID_VALUE))
    }

    override fun saveCoupons(items: List<Coupon>): Observable<Boolean> {
        // This emits true whatever saveCoupons does, and the write itself happens on this call,
        // not on subscribe.
        val result = Observable.just(true)

        preferences.saveCoupons(UnauthorizedInterceptor.FORMAT_ID_VALUE, items)

        return result
    }

    override fun getCouponProducts(): Observable<List<SingleCouponProducts>> {
        return Observable.just(preferences.getCouponProducts(UnauthorizedInterceptor.FORMAT_ID_VALUE))
    }

    override fun saveCouponProducts(products: List<SingleCouponProducts>): Observable<Boolean> {
        val result = Observable.just(true)

        preferences.saveCouponProducts(UnauthorizedInterceptor.FORMAT_ID_VALUE, products)

        return result
    }

    override fun updateCouponState(items: List<CouponState>): Observable<String> {
        return Observable.fromCallable {
            val actualCoupons = preferences.getCoupons(UnauthorizedInterceptor.FORMAT_ID_VALUE)
            // Every stored coupon is rewritten. Its seen flag comes from the first state whose
            // couponId equals its mongoId, and a coupon with no matching state gets false.
            // Example: stored A and B with items [A seen=true] gives A true and B false.
            val updatedCoupons = actualCoupons.map { coupon ->
                coupon.copy(
                    seen = items.firstOrNull { state ->
                        state.couponId == coupon.mongoId
                    }?.seen ?: false
                )
            }
            preferences.saveCoupons(UnauthorizedInterceptor.FORMAT_ID_VALUE, updatedCoupons)
            // Emits a fixed marker string rather than the updated list, so callers only learn that
            // the save finished.
            return@fromCallable ":)"
        }
    }

    override fun unlikeCoupon(coupon: Coupon): Observable<List<Coupon>> {
        return Observable.fromCallable {
            val actualCoupons = preferences.getCoupons(UnauthorizedInterceptor.FORMAT_ID_VALUE)
            // Drops every stored coupon with that mongoId from the coupon list itself, not from
            // the liked ids, and emits the remaining list.
            val updatedCoupons = actualCoupons.filter { it.mongoId != coupon.mongoId }
            preferences.saveCoupons(UnauthorizedInterceptor.FORMAT_ID_VALUE, updatedCoupons)
            return@fromCallable updatedCoupons
        }
    }

    override fun likeCoupon(coupon: Coupon): Observable<LikedCoupons> {
        return Observable.fromCallable {
            var actualLikedCoupons = preferences.getLikedCoupons(UnauthorizedInterceptor.FORMAT_ID_VALUE)
            // Appends the id only when hasCouponId reports it absent, so liking twice does not add
            // it twice.
            if (!actualLikedCoupons.hasCouponId(coupon.mongoId))
                actualLikedCoupons = actualLikedCoupons.copy(
                    couponIds = actualLikedCoupons.couponIds
                            + coupon.mongoId
                )
            // Saved even when unchanged; the emitted value is exactly what was saved.
            preferences.saveLikedCoupons(UnauthorizedInterceptor.FORMAT_ID_VALUE, actualLikedCoupons)
            return@fromCallable actualLikedCoupons
        }
    }

    override fun dislikeCoupon(coupon: Coupon): Observable<LikedCoupons> {
        return Observable.fromCallable {
            var actualLikedCoupons = preferences.getLikedCoupons(UnauthorizedInterceptor.FORMAT_ID_VALUE)
            // Removes the id only when hasCouponId reports it present; otherwise the stored value
            // is written back as is.
            if (actualLikedCoupons.hasCouponId(coupon.mongoId))
                actualLikedCoupons = actualLikedCoupons.copy(
                    couponIds = actualLikedCoupons.couponIds
                            - coupon.mongoId
                )
            preferences.saveLikedCoupons(UnauthorizedInterceptor.FORMAT_ID_VALUE, actualLikedCoupons)
            return@fromCallable actualLikedCoupons
        }
    }

    override fun getLikedCoupons(): Observable<LikedCoupons> {
        return Observable.just(preferences.getLikedCoupons(UnauthorizedInterceptor.FORMAT_ID_VALUE))
    }

    override fun saveLikedCoupons(likedCoupons: LikedCoupons): Observable<Boolean> {
        val result = Observable.just(true)

        preferences.saveLikedCoupons(UnauthorizedInterceptor.FORMAT_ID_VALUE, likedCoupons)

        return result
    }

    override fun getCustomCoupon(): Observable<CustomCouponResponse> {
        TODO("Not yet implemented")
    }

    override fun getUnipayBanner(): Observable<String> {
        return Observable.fromArray("")
    }
}
