/*
 * Combines a remote and a local coupon source: most reads emit the cached value first and then the
 * remote one, which is written back locally. Because concatWith subscribes to the remote call only
 * after the local stream completes, callers may see two emissions. Activating a coupon also bumps
 * a HomePreferences counter.
 */
package com.mimera.unimarc.home.data.source

import com.mimera.core.data.entity.CouponState
import com.mimera.core.data.entity.EnabledResponse
import com.mimera.core.data.entity.LikedCoupons
import com.mimera.core.data.entity.SingleCouponProducts
import com.mimera.core.extensions.doBefore
import com.mimera.core.extensions.executeSafely
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.coupon.CustomCouponResponse
import com.mimera.unimarc.home.data.coupon.Type
import com.mimera.unimarc.home.util.HomePreferences

import io.reactivex.rxjava3.core.Observable

internal class CouponRepository(
    private val remote: CouponDataSource,
    private val local: CouponDataSource,
    private val homePreferences: HomePreferences
) : CouponDataSource {

    override fun activateCoupon(couponId: String, type: Type): Observable<EnabledResponse> {

        return remote.activateCoupon(
            couponId = couponId,
            type = type
        ).doBefore {
            // The doBefore lambdas in this class return their item unchanged and act only through
            // side effects.
            executeSafely {
                if (type != Type.CUSTOM) {
                    // Custom coupons do not bump the unseen counter.
                    homePreferences.unseenMyList = homePreferences.unseenMyList + 1
                }

                // Mark the activated coupon in the locally cached list
                val updatedCoupons = local.getCoupons().blockingFirst().map {
                    // blockingFirst waits for the cached list; for couponId a and cached [a off, b
                    // off], the saved list is [a on, b off].
                    it.copy(activated = if (it.mongoId == couponId) true else it.activated)
                }
                saveCoupons(items = updatedCoupons)
            }
            it
        }
    }

    /**
     * An empty cache is dropped, so the caller gets one emission in that case and two otherwise.
     */
    override fun getCoupons(): Observable<List<Coupon>> {
        return local.getCoupons().filter { it.isNotEmpty() }
            .concatWith(remote.getCoupons().doBefore { saveCoupons(it); it })
    }

    /**
     * The local write happens when this method runs, not on subscription, and the stream emits
     * true whatever the write returns.
     */
    override fun saveCoupons(items: List<Coupon>): Observable<Boolean> {
        return Observable.just(true).also { local.saveCoupons(items) }
    }

    override fun getCouponProducts(): Observable<List<SingleCouponProducts>> {
        return local.getCouponProducts().filter { it.isNotEmpty() }
            .concatWith(remote.getCouponProducts().doBefore { saveCouponProducts(it); it })
    }

    override fun saveCouponProducts(products: List<SingleCouponProducts>): Observable<Boolean> {
        return Observable.just(true).also { local.saveCouponProducts(products) }
    }

    /**
     * Remote only; the cache is not updated.
     */
    override fun updateCouponState(
        items: List<CouponState>
    ): Observable<String> {
        return remote.updateCouponState(items)
    }

    /**
     * The remote list is saved straight to local.saveCoupons.
     */
    override fun unlikeCoupon(coupon: Coupon): Observable<List<Coupon>> =
        local.unlikeCoupon(coupon).concatWith(
            remote.unlikeCoupon(coupon).doBefore {
                local.saveCoupons(it)
                it
            }
        )

    /**
     * The remote liked set replaces the saved one; dislikeCoupon does the same.
     */
    override fun likeCoupon(coupon: Coupon): Observable<LikedCoupons> =
        local.likeCoupon(coupon).concatWith(
            remote.likeCoupon(coupon).doBefore {
                local.saveLikedCoupons(it)
                it
            }
        )

    override fun dislikeCoupon(coupon: Coupon): Observable<LikedCoupons> =
        local.dislikeCoupon(coupon).concatWith(
            remote.dislikeCoupon(coupon).doBefore {
                local.saveLikedCoupons(it)
                it
            }
        )

    /**
     * There is no emptiness filter here, so an empty cached value is still emitted.
     */
    override fun getLikedCoupons(): Observable<LikedCoupons> =
        local.getLikedCoupons().concatWith(
            remote.getLikedCoupons().doBefore {
                saveLikedCoupons(it)
                it
            }
        )

    override fun saveLikedCoupons(likedCoupons: LikedCoupons): Observable<Boolean> =
        Observable.just(true).also { local.saveLikedCoupons(likedCoupons) }

    /**
     * The custom coupon and the banner are fetched remotely and never cached.
     */
    override fun getCustomCoupon(): Observable<CustomCouponResponse> =
        remote.getCustomCoupon()

    override fun getUnipayBanner() = remote.getUnipayBanner()
}
