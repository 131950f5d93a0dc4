/*
 * Classifies coupons by typeOffer, parses their technique texts into Technique objects, fills the
 * date placeholders in the legal text and ranks coupons for sorting. The category checks feed the
 * money, Unicard, shareable and activable flags. isMoney also gates getUnicardOptions and
 * technique parsing. The function twins carry @JvmName so their JVM signatures differ from the
 * property getters.
 */
package com.mimera.unimarc.home.data.coupon

import com.mimera.core.data.entity.isPreApproved
import com.mimera.core.data.entity.isUnicard as isCouponUnicard
import com.mimera.core.extensions.toDate
import com.mimera.unimarc.home.data.coupon.technique.CashDiscount
import com.mimera.unimarc.home.home.util.couponcashview.UnicardOptions

fun Coupon.isUnicardExclusive(): Boolean =
    isFromCategory(Type.UNICARD) || isFromCategory(Type.UNICARD2)

fun Coupon.activateCoupon(active: Boolean = true): Coupon = copy(activated = active)

fun Coupon.isMoney(): Boolean = typeOffer.isFromAnyCategory(Type.UNICARD, Type.UNICARD2, Type.BILL)

/**
 * Null for coupons outside UNICARD, UNICARD2 and BILL. Otherwise it bundles the Unicard flag, the
 * pre-approval state and the options URL, which is null when unicardOptions is null.
 */
fun Coupon.getUnicardOptions(): UnicardOptions? = if (isMoney()) UnicardOptions(
    isUnicard,
    unicardOptions.isPreApproved(),
    unicardOptions?.url
) else null

fun Coupon.isFromAnyCategory(vararg categories: Type): Boolean = categories.any { it == typeOffer }
fun Type.isFromAnyCategory(vararg categories: Type): Boolean = categories.any { it == this }

// Sorted by offer type, highest first
fun Collection<Coupon>.sortByCategory(): List<Coupon> =
    sortedWith { couple1, couple2 -> couple2.typeOffer.compareTo(couple1.typeOffer) }

fun Coupon.isFromCategory(type: Type): Boolean = typeOffer == type

/**
 * Needs both a Unicard category and the Unicard flag in unicardOptions; userIsUnicard checks only
 * the flag.
 */
val Coupon.isUnicard: Boolean get() = isUnicardExclusive() && unicardOptions.isCouponUnicard()

@JvmName("isUnicardOf")
fun Coupon.isUnicard(): Boolean = isUnicard

fun Coupon.userIsUnicard(): Boolean = unicardOptions.isCouponUnicard()

val Coupon.isUsed: Boolean get() = maximumUses == countUsed

@JvmName("isUsedOf")
fun Coupon.isUsed(): Boolean = isUsed

val Coupon.technique: TechniqueType get() = techniqueId
val Coupon.depthTechnique: TechniqueType? get() = depthTechniqueId

// Function forms: the members technique and depthTechnique (the texts) shadow the properties above.
@JvmName("techniqueOf")
fun Coupon.getTechnique(): TechniqueType = techniqueId
@JvmName("depthTechniqueOf")
fun Coupon.getDepthTechnique(): TechniqueType? = depthTechniqueId

/**
 * Passes the member text technique to the parser that techniqueId supplies. Money coupons accept
 * only a CashDiscount result and throw for any other.
 */
val Coupon.techniqueValues: Technique
    get() = techniqueId.getTechnique()(technique).let {
        if (isMoney() && it !is CashDiscount) throw RuntimeException("Not supported") else it
    }

val Coupon.depthTechniqueValues: Technique?
    get() = if (hasDeepening) {
        depthTechniqueId!!.getTechnique()(depthTechnique!!).let {
            if (isMoney() && it !is CashDiscount) throw RuntimeException("Not supported") else it
        }
    } else null

@JvmName("techniqueValuesOf")
fun Coupon.getTechniqueValues(): Technique = techniqueValues
@JvmName("depthTechniqueValuesOf")
fun Coupon.getDepthTechniqueValues(): Technique? = depthTechniqueValues

val Coupon.type: Type get() = Type.values().find { it == typeOffer }!!

@JvmName("typeOf")
fun Coupon.getType(): Type = type

/**
 * Finds the pair whose first element, read as an Int, equals value and returns its second element.
 * No match or a non-numeric first element throws.
 */
val Type.stringValue: String get() = Coupon.SECTIONS_LIST.find { it.first.toInt() == this.value }!!.second

val Coupon.legalFormatted: String get() = legal
    .replace("{FECHA_INICIO}", creationDate.toDate())
    .replace("{FECHA_FIN}", expDate.toDate())

@JvmName("legalFormattedOf")
fun Coupon.getLegalFormatted(): String = legalFormatted

/**
 * The when is exhaustive over Type, so each new constant needs a rank here.
 */
val Coupon.sortValue: Int get() = when (typeOffer) {
    Type.FOR_YOU -> 1
    Type.BEST -> 2
    Type.LIKE_YOU -> 3
    Type.EXTRA3 -> 4
    Type.EXTRA2 -> 5
    Type.EXTRA -> 6
    Type.STARRED -> 7
    Type.LIKE_YOU2 -> 8
    Type.UNICARD -> 9
    Type.UNICARD2 -> 10
    Type.BILL -> 11
    Type.CUSTOM -> 12
    Type.UNIPAY -> 13
}

@JvmName("sortValueOf")
fun Coupon.getSortValue(): Int = sortValue

fun Collection<Coupon>.setActivationConfirmationState(confirmed: Boolean) {
    // The flag is inverted: confirmed = true clears requestActivateConfirm on every coupon, in
    // place.
    forEach { it.requestActivateConfirm = !confirmed }
}

val Coupon.isFromCatalog: Boolean get() = isFromCategory(Type.BEST)

val Coupon.isActivable: Boolean get() = typeOffer !in listOf(Type.BEST, Type.LIKE_YOU2)

@JvmName("isActivableOf")
fun Coupon.isActivable(): Boolean = isActivable

val Coupon.isShareable: Boolean get() = isFromAnyCategory(Type.STARRED, Type.BEST, Type.EXTRA)

fun Coupon.shouldChangePrefix(): Boolean = isFromCategory(Type.EXTRA)
