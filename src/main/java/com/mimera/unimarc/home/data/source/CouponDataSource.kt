/*
 * Declares the coupon contract as Rx Observables: reads of coupon products, coupons, a banner
 * string and a custom coupon; liking, unliking, disliking and activating a coupon; and writes of
 * liked coupons, coupon states, products and coupons.
 */
package com.mimera.unimarc.home.data.source

import com.mimera.core.data.entity.CouponState
import com.mimera.core.data.entity.EnabledResponse
import com.mimera.core.data.entity.LikedCoupons
import com.mimera.core.data.entity.SingleCouponProducts
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.coupon.CustomCouponResponse
import com.mimera.unimarc.home.data.coupon.Type
import io.reactivex.rxjava3.core.Observable

interface CouponDataSource {
    fun getCouponProducts(): Observable<List<SingleCouponProducts>>
    fun getCoupons(): Observable<List<Coupon>>
    fun getUnipayBanner(): Observable<String>
    fun getCustomCoupon(): Observable<CustomCouponResponse>

    fun getLikedCoupons(): Observable<LikedCoupons>
    fun likeCoupon(coupon: Coupon): Observable<LikedCoupons>
    /**
     * Unlike the like and dislike calls, unliking yields a coupon list rather than LikedCoupons,
     * so callers must handle two result shapes.
     */
    fun unlikeCoupon(coupon: Coupon): Observable<List<Coupon>>
    fun dislikeCoupon(coupon: Coupon): Observable<LikedCoupons>
    /**
     * Activation takes only the id string and its Type, not a whole Coupon.
     */
    fun activateCoupon(couponId: String, type: Type): Observable<EnabledResponse>

    fun saveLikedCoupons(likedCoupons: LikedCoupons): Observable<Boolean>
    fun updateCouponState(items: List<CouponState>): Observable<String>

    fun saveCouponProducts(products: List<SingleCouponProducts>): Observable<Boolean>

    fun saveCoupons(items: List<Coupon>): Observable<Boolean>
}
