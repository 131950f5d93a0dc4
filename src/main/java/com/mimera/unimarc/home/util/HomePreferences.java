package com.mimera.unimarc.home.util;

import com.mimera.core.data.entity.LikedCoupons;
import com.mimera.core.data.entity.SingleCouponProducts;
import com.mimera.unimarc.home.data.HomeItems;
import com.mimera.unimarc.home.data.coupon.Coupon;
import com.mimera.unimarc.home.data.entity.InAppNotification;
import com.mimera.unimarc.home.data.source.CouponsAssetLabel;

import java.util.List;

/**
 * Coupons, coupon products and liked coupons are keyed by format id. Read with the same id that
 * was used to save.
 * A Java interface, so Kotlin callers can read each value both as a property (unseenMyList) and
 * through its getter (getUnseenMyList()).
 */
public interface HomePreferences {

    List<Coupon> getCoupons(int formatId);

    HomeItems getHomeItems();

    void setUnseenMyList(int unseen);

    int getUnseenMyList();

    /**
     * Takes one search at a time, while getRecentSearches returns the whole list.
     */
    void setRecentSearches(String search);

    List<String> getRecentSearches();

    List<CouponsAssetLabel> getLabels();

    List<InAppNotification> getReadNotifications();

    List<SingleCouponProducts> getCouponProducts(int formatId);

    void saveCouponProducts(int formatId, List<SingleCouponProducts> items);

    void saveCoupons(int formatId, List<Coupon> items);

    void setNotificationRead(InAppNotification notification);

    void saveHomeItems(HomeItems items);

    void saveLabels(List<CouponsAssetLabel> items);

    void saveLikedCoupons(int formatId, LikedCoupons likedCoupons);

    /**
     * May return null.
     */
    LikedCoupons getLikedCoupons(int formatId);
}
