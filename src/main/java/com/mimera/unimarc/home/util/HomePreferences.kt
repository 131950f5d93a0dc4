package com.mimera.unimarc.home.util

import com.mimera.core.data.entity.LikedCoupons
import com.mimera.core.data.entity.SingleCouponProducts
import com.mimera.unimarc.home.data.HomeItems
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.entity.InAppNotification
import com.mimera.unimarc.home.data.source.CouponsAssetLabel

/**
 * Coupons, coupon products and liked coupons are keyed by format id. Read with the same id that
 * was used to save.
 */
interface HomePreferences {

    fun getCoupons(formatId: Int) : List<Coupon>

    fun getHomeItems(): HomeItems?

    fun setUnseenMyList(unseen: Int)

    fun getUnseenMyList(): Int

    /**
     * Takes one search at a time, while getRecentSearches returns the whole list.
     */
    fun setRecentSearches(search: String)

    fun getRecentSearches(): List<String>

    fun getLabels(): List<CouponsAssetLabel>

    fun getReadNotifications(): List<InAppNotification>

    fun getCouponProducts(formatId: Int): List<SingleCouponProducts>

    fun saveCouponProducts(formatId: Int, items: List<SingleCouponProducts>)

    fun saveCoupons(formatId: Int, items: List<Coupon>)

    fun setNotificationRead(notification: InAppNotification)

    fun saveHomeItems(items: HomeItems)

    fun saveLabels(items: List<CouponsAssetLabel>)

    fun saveLikedCoupons(formatId: Int, likedCoupons: LikedCoupons)

    fun getLikedCoupons(formatId: Int): LikedCoupons?
}
