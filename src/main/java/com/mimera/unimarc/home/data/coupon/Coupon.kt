/*
 * Serializable data holder for one coupon offer, combining its technique, usage limits,
 * timestamps, activation and seen state, and optional styling for the activation button and
 * toaster. Every field is set through the constructor, with optional styling defaulting to null
 * and lineThrough to an empty list. The companion adds a separator constant, a mutable
 * process-wide flag and a fixed list of section pairs.
 */
package com.mimera.unimarc.home.data.coupon

import com.mimera.core.constants.Settings
import com.mimera.core.data.entity.UnicardOptions
import java.io.Serializable

/**
 * Equality and hashCode are generated from every constructor property, including the var ones, so
 * changing activated or seen after a Coupon goes into a hash-based collection changes its hash.
 * Java serialization also requires the runtime values of TechniqueType, Type, UnicardOptions and
 * LineThroughLine to be Serializable.
 */
data class Coupon(var mongoId: String,
                  val description: String,
                  val techniqueId: TechniqueType,
                  val technique: String,
                  val hasDeepening: Boolean,
                  val depthTechniqueId: TechniqueType?,
                  val depthTechnique: String?,
                  val unitPrice: String?,
                  val icon: String?,
                  val typeOffer: Type,
                  val countUsed: Int,
                  val maximumUses: Int,
                  val maximumUnits: String,
                  val expDate: Long,
                  val creationDate: Long,
                  val serverTime: Long,
                  var activated: Boolean,
                  val id: String,
                  val vtxId: String?,
                  val legal: String,
                  val rankOffer: Int,
                  val orderMyList: Int,
                  val discountOrder: Double,
                  val unicardDcto: String?,
                  val shareLink: String?,
                  var contentfulId: String?,
                  var seen: Boolean,
                  var unicardOptions: UnicardOptions? = null,
                  var requestActivateConfirm: Boolean = true,
                  var btnActivationTextUnactive: String? = null,
                  var btnActivationTextActive: String? = null,
                  var btnActivationTextColorUnactive: String? = null,
                  var btnActivationTextColorActive: String? = null,
                  var btnActivationBackgroundTextColorUnactive: String? = null,
                  var btnActivationBackgroundTextColorActive: String? = null,
                  var toasterTitle: String? = null,
                  var toasterSubtitle: String? = null,
                  var toasterAnimation: String? = null,
                  var imageCustomCoupon: String? = null,
                  val lineThrough: List<LineThroughLine> = listOf()) : Serializable {

    companion object {

        const val TECHNIQUES_SEPARATOR = "*"

        /**
         * Companion fields are not per-instance state, so this flag is shared by the whole process
         * and is not written when a Coupon is serialized.
         */
        var UNICARD_ENABLED = false

        /**
         * Built once when the companion initializes, with pair order exactly as written, so
         * FOR_YOU comes first and UNIPAY last.
         */
        val SECTIONS_LIST = listOf(Type.FOR_YOU.value to Settings.CouponTypes.FOR_YOU.value,
                Type.LIKE_YOU.value to Settings.CouponTypes.LIKE_YOU.value,
                Type.STARRED.value to Settings.CouponTypes.STARRED.value,
                Type.BEST.value to Settings.CouponTypes.BEST.value,
                Type.BILL.value to Settings.CouponTypes.BILL.value,
                Type.UNIPAY.value to Settings.CouponTypes.UNIPAY.value)
    }
}
