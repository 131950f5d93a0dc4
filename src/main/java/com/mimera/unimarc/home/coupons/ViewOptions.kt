/*
 * Integer-coded enums for coupon ordering and coupon status filters; NONE is 0 in both.
 */
package com.mimera.unimarc.home.coupons

class ViewOptions {
    enum class Order(val value: Int) {
        NONE(0), DISCOUNT(1), POPULARITY(2), NEWEST(3), EXPIRATION(4)
    }
    enum class Filter(val value: Int) {
        NONE(0), ACTIVE(1), USED(2), INACTIVE(3)
    }
}
