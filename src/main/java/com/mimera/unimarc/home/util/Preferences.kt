/*
 * Keeps home-screen data in SharedPreferences, mostly as lists serialized to JSON with Gson. Each
 * getter reads a string under a fixed key, falls back to "[]" when the key is absent, and parses
 * it with a TypeToken, so a value never saved comes back as an empty list. Writers hand their
 * lists to saveListString from BaseSharedPreferences, so the reads expect whatever that method
 * stores. Per-format data such as coupons uses key templates filled with the format id, which
 * keeps one stored copy per id.
 */
package com.mimera.unimarc.home.util

import android.content.Context
import androidx.core.content.edit
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.mimera.core.application.BaseSharedPreferences
import com.mimera.core.data.DeliveryOption
import com.mimera.core.data.entity.LikedCoupons
import com.mimera.core.data.entity.SingleCouponProducts
import com.mimera.core.util.Preferences as BasePreferences
import com.mimera.core.util.network.unauthorizedinterceptor.UnauthorizedInterceptor
import com.mimera.unimarc.home.data.HomeItems
import com.mimera.unimarc.home.data.NavigationItem
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.data.entity.InAppNotification
import com.mimera.unimarc.home.data.source.CouponsAssetLabel
import java.time.Instant

class Preferences(context: Context) : BaseSharedPreferences(context), HomePreferences {

    override val name = NAME

    /**
     * Only navigation items, delivery options and the two visibility flags are read from storage;
     * the other fields are always rebuilt as null, false or "", so values passed to saveHomeItems
     * for them are not restored.
     */
    override fun getHomeItems(): HomeItems {
        return HomeItems(
            highlightButtons = null,
            fifthFree = null,
            benefitsClubVisible = false,
            minimumAndroidVersion = "",
            navigationItems = GsonBuilder().setPrettyPrinting().create().fromJson(
                sharedPreferences.getString(HOME_ITEMS, "[]")!!,
                object : TypeToken<List<NavigationItem>>() {}.type
            ),
            deliveryOptions = GsonBuilder().setPrettyPrinting().create().fromJson(
                sharedPreferences.getString(DELIVERY_ITEMS, "[]")!!,
                object : TypeToken<List<DeliveryOption>>() {}.type
            ),
            deliveryVisible = sharedPreferences.getBoolean(DELIVERY_ENABLED, false),
            savingVisitsVisible = sharedPreferences.getBoolean(SAVING_VISITS_ENABLED, false)
        )
    }

    /**
     * The nullable deliveryVisible is stored as false when null; commit() writes the flags
     * synchronously.
     */
    override fun saveHomeItems(items: HomeItems) {
        saveListString(HOME_ITEMS, items.navigationItems)
        saveListString(DELIVERY_ITEMS, items.deliveryOptions)
        sharedPreferences.edit().apply {
            putBoolean(DELIVERY_ENABLED, items.deliveryVisible ?: false)
            putBoolean(SAVING_VISITS_ENABLED, items.savingVisitsVisible)
        }.commit()
    }

    /**
     * The key comes from the COUPONS template, e.g. formatId 5 gives "HOME_PREFERENCES_COUPONS_5",
     * so each format id has its own list.
     */
    override fun getCoupons(formatId: Int): List<Coupon> {
        return GsonBuilder().setPrettyPrinting().create().fromJson(
            sharedPreferences.getString(String.format(COUPONS, formatId), "[]")!!,
            object : TypeToken<List<Coupon>>() {}.type
        )
    }

    override fun saveCoupons(formatId: Int, items: List<Coupon>) {
        saveListString(String.format(COUPONS, formatId), items)
    }

    override fun getCouponProducts(formatId: Int): List<SingleCouponProducts> {
        return GsonBuilder().setPrettyPrinting().create().fromJson(
            sharedPreferences.getString(String.format(COUPONS_PRODUCTS, formatId), "[]")!!,
            object : TypeToken<List<SingleCouponProducts>>() {}.type
        )
    }

    override fun saveCouponProducts(formatId: Int, items: List<SingleCouponProducts>) {
        saveListString(String.format(COUPONS_PRODUCTS, formatId), items)
    }

    /**
     * Liked coupons are stored as a bare JSON list of id strings and wrapped in LikedCoupons on
     * read.
     */
    override fun getLikedCoupons(formatId: Int): LikedCoupons {
        val response: List<String> = GsonBuilder().setPrettyPrinting().create().fromJson(
            sharedPreferences.getString(String.format(LIKED_COUPONS, formatId), "[]")!!,
            object : TypeToken<List<String>>() {}.type
        )

        return LikedCoupons(couponIds = response)
    }

    override fun saveLikedCoupons(formatId: Int, likedCoupons: LikedCoupons) {
        saveListString(String.format(LIKED_COUPONS, formatId), likedCoupons.couponIds)
    }

    override fun getRecentSearches(): List<String> {
        return GsonBuilder().setPrettyPrinting().create().fromJson(
            sharedPreferences.getString(RECENT_SEARCHES, "[]")!!,
            object : TypeToken<List<String>>() {}.type
        )
    }

    /**
     * Keeps the three most recent distinct searches, newest first. Stored [a, b, c] plus "d":
     * reversed and appended gives [c, b, a, d], reversed back [d, a, b, c], take(3) gives [d, a,
     * b]. Repeating "b" instead gives [b, a, b, c], then distinct gives [b, a, c], so a repeated
     * search moves to the front rather than appearing twice.
     */
    override fun setRecentSearches(search: String) {
        if (search.isBlank()) return

        val recentSearches = getRecentSearches().reversed().toMutableList()
        recentSearches.add(search.trim())
        sharedPreferences.edit().apply {
            // The list is persisted by saveListString; the surrounding editor block adds no values
            // of its own.
            saveListString(
                RECENT_SEARCHES, recentSearches
                    .reversed()
                    .distinct()
                    .take(3)
            )
        }.commit()
    }

    /**
     * Appends a copy stamped with the current time as an ISO-8601 UTC string from
     * Instant.toString; earlier entries for the same notification are kept, not replaced.
     */
    override fun setNotificationRead(notification: InAppNotification) {
        val readNotifications = getReadNotifications().toMutableList()
        readNotifications.add(
            notification.copy(
                savedDate = Instant.now().toString()
            )
        )
        saveListString(IN_APP_NOTIFICATIONS, readNotifications)
    }

    override fun getReadNotifications(): List<InAppNotification> {
        return GsonBuilder().setPrettyPrinting().create().fromJson(
            sharedPreferences.getString(IN_APP_NOTIFICATIONS, "[]")!!,
            object : TypeToken<List<InAppNotification>>() {}.type
        )
    }


    /**
     * The key is filled with UnauthorizedInterceptor.FORMAT_ID_VALUE as read at call time, so the
     * counter is kept separately per that value; commit = true writes synchronously.
     */
    override fun setUnseenMyList(unseen: Int) {
        sharedPreferences.edit(commit = true) {
            putInt(
                String.format(
                    MY_LIST_UNSEEN,
                    UnauthorizedInterceptor.FORMAT_ID_VALUE
                ),
                unseen
            )
        }
    }

    /**
     * Reads the same per-format key as setUnseenMyList and returns 0 when nothing has been stored.
     */
    override fun getUnseenMyList(): Int {
        return sharedPreferences.getInt(
            String.format(
                MY_LIST_UNSEEN,
                UnauthorizedInterceptor.FORMAT_ID_VALUE
            ),
            0
        )
    }

    override fun getLabels(): List<CouponsAssetLabel> {
        return GsonBuilder().setPrettyPrinting().create().fromJson(
            sharedPreferences.getString(LABELS, "[]")!!,
            object : TypeToken<List<CouponsAssetLabel>>() {}.type
        )
    }

    override fun saveLabels(items: List<CouponsAssetLabel>) {
        saveListString(LABELS, items)
    }

    /**
     * Most keys are prefixed with NAME, but RECENT_SEARCHES, IN_APP_NOTIFICATIONS and
     * MY_LIST_UNSEEN use BasePreferences.NAME. Templates ending in %d must be passed through
     * String.format with a format id before use.
     */
    companion object {

        val NAME = "HOME_PREFERENCES"
        val HOME_ITEMS = "${NAME}_HOME_ITEMS"
        val DELIVERY_ITEMS = "${NAME}_DELIVERY_ITEMS"
        val DELIVERY_ENABLED = "${NAME}_DELIVERY_ENABLED"
        val SAVING_VISITS_ENABLED = "${NAME}_SAVING_VISITS_ENABLED"
        val COUPONS = "${NAME}_COUPONS_%d"
        val COUPONS_PRODUCTS = "${NAME}_COUPONS_PRODUCTS_%d"
        val LIKED_COUPONS = "${NAME}_LIKED_COUPONS_%d"
        val RECENT_SEARCHES = "${BasePreferences.NAME}_RECENT_SEARCHES"
        val IN_APP_NOTIFICATIONS = "${BasePreferences.NAME}_IN_APP_NOTIFICATIONS"
        val MY_LIST_UNSEEN = "${BasePreferences.NAME}_MY_LIST_UNSEEN_%d"
        val LABELS = "${NAME}_LABELS"
    }
}
