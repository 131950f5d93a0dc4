/*
 * Contract for a view that displays notification, unread list and unread coupon counts.
 */
package com.mimera.unimarc.home.util

interface NotificationsView {
    fun setNotificationsCount(count: Int)
    fun setUnreadMyListCount(count: Int)
    fun setUnreadCouponsCount(count: Int)
}
