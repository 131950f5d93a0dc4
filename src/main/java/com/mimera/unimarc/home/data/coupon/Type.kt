/*
 * Maps integer coupon type codes to named constants. Gson reads the code through each
 * @SerializedName string, which equals that constant's value, while fromInt matches the Int
 * directly.
 */
package com.mimera.unimarc.home.data.coupon

import com.google.gson.annotations.SerializedName

enum class Type(val value: Int) {
    @SerializedName("2")
    FOR_YOU(2),
    @SerializedName("6")
    LIKE_YOU(6),
    @SerializedName("4")
    STARRED(4),
    @SerializedName("7")
    BEST(7),
    @SerializedName("1")
    BILL(1),
    @SerializedName("9")
    EXTRA(9),
    @SerializedName("11")
    UNICARD(11),
    @SerializedName("12")
    CUSTOM(12),
    @SerializedName("14")
    UNICARD2(14),
    @SerializedName("15")
    LIKE_YOU2(15),
    @SerializedName("16")
    EXTRA2(16),
    @SerializedName("18")
    EXTRA3(18),
    @SerializedName("19")
    UNIPAY(19);

    companion object {
        /**
         * Linear scan over values(). A code not listed, such as 3, returns null instead of
         * throwing.
         */
        fun fromInt(typeOffer: Int): Type? {
            for (type in values()) {
                if (type.value == typeOffer) {
                    return type
                }
            }
            return null
        }
    }
}
