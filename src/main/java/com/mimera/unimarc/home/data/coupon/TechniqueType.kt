/*
 * Maps coupon technique codes, carried as strings, to factory functions that build a Technique
 * from a String. Gson picks the constant from the JSON code through each @SerializedName, which
 * matches that constant's value. fromString does the same lookup by hand. Each constant's
 * getTechnique then hands back a constructor or builder reference, so a caller resolves the type
 * first and then invokes the returned function with its string input.
 */
package com.mimera.unimarc.home.data.coupon

import com.google.gson.annotations.SerializedName
import com.mimera.unimarc.home.data.coupon.technique.CashDiscount
import com.mimera.unimarc.home.data.coupon.technique.CombinationDiscount
import com.mimera.unimarc.home.data.coupon.technique.CombinationNxMDiscount
import com.mimera.unimarc.home.data.coupon.technique.CombinationTakeNBuilder
import com.mimera.unimarc.home.data.coupon.technique.FixedPriceDiscount
import com.mimera.unimarc.home.data.coupon.technique.Percentage
import com.mimera.unimarc.home.data.coupon.technique.Raw

enum class TechniqueType(val value: String) {
    @SerializedName("1")
    PERCENTAGE("1") {
        override fun getTechnique(): (String) -> Technique {
            return ::Percentage
        }
    },
    @SerializedName("2")
    N_X_M("2") {
        override fun getTechnique(): (String) -> Technique {
            return ::CombinationNxMDiscount
        }
    },
    @SerializedName("4")
    FIXED_PRICE_DISCOUNT("4") {
        override fun getTechnique(): (String) -> Technique {
            return ::FixedPriceDiscount
        }
    },
    /**
     * Codes "5" and "8" both return CombinationTakeNBuilder::build, so they yield the same
     * builder.
     */
    @SerializedName("5")
    TAKE_N_DISCOUNT("5") {
        override fun getTechnique(): (String) -> Technique {
            return CombinationTakeNBuilder::build
        }
    },
    @SerializedName("7")
    COMBINATION("7") {
        override fun getTechnique(): (String) -> Technique {
            return ::CombinationDiscount
        }
    },
    @SerializedName("8")
    COMBINATION_TAKE_N("8") {
        override fun getTechnique(): (String) -> Technique {
            return CombinationTakeNBuilder::build
        }
    },
    @SerializedName("11")
    MONEY("11") {
        override fun getTechnique(): (String) -> Technique {
            return ::CashDiscount
        }
    },
    @SerializedName("13")
    PLAY("13") {
        override fun getTechnique(): (String) -> Technique {
            return ::Raw
        }
    };

    /**
     * Returns the factory itself, not a built Technique, so building waits until the caller
     * supplies the string.
     */
    abstract fun getTechnique(): (String) -> Technique

    companion object {
        /**
         * Scans values() in declaration order and compares value. An unlisted code such as "3"
         * returns null instead of throwing.
         */
        fun fromString(technique: String): TechniqueType? {
            for (tt in values()) {
                if (tt.value == technique) {
                    return tt
                }
            }
            return null
        }
    }
}
