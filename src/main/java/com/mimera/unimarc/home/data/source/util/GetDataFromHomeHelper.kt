/*
 * Reads home-screen settings from one Contentful entry and turns its fields into a flag, a minimum
 * version string and lists of navigation items, delivery options and highlight buttons.
 * contentfulEntity must be set before any getter runs. Each list getter filters entries through
 * two shared checks. viewStateOk matches an entry's viewLogicState against the caller's
 * viewLogicTypes. The private VersionValidator compares the entry's androidSupportBuildVersion
 * rule with a fixed build number. getNavigationItems joins per-user block items with carousel
 * promotions, in that order.
 */
package com.mimera.unimarc.home.data.source.util

import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.CDAEntry
import com.mimera.core.data.DeliveryOption
import com.mimera.core.data.entity.UserType
import com.mimera.core.extensions.executeSafely
import com.mimera.core.extensions.getUrl
import com.mimera.unimarc.home.data.HighlightButton
import com.mimera.unimarc.home.data.NavigationItem

class GetDataFromHomeHelper {

    /**
     * Every method reads this entry, so it must be assigned first; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentfulEntity: CDAEntry

    private val validator = VersionValidator()

    fun getBenefitsClubStatus(): Boolean = contentfulEntity.getField("beneficiosClubAhorro") ?: false

    fun getAccumulateOfferBanner(): HighlightButton? {
        var banner: HighlightButton? = null
        val nAccumulateItem =
            contentfulEntity.getField<CDAEntry>("nFreeButtonsSection")
        if (nAccumulateItem != null) {
            // banner stays null unless this block assigns it, so a missing section returns null.
            executeSafely {
                banner = HighlightButton(
                    nAccumulateItem.getField<CDAAsset>("backgroundImagen").getUrl(),
                    nAccumulateItem.getField("url")
                )
            }
        }
        return banner
    }

    /**
     * When the field is absent, the result is the string "0".
     */
    fun getMinVersion(): String = contentfulEntity.getField("androidMinimumSuggestedBuildVersion")
        ?: 0.toString()

    @Suppress("UNCHECKED_CAST")
    fun getNavigationItems(type: UserType?, viewLogicTypes: List<String>?): List<NavigationItem> {
        val promos = contentfulEntity
            .getField<ArrayList<CDAEntry>>("promotionsCarousel")

        // A block is kept when its userType equals the caller's type value or the literal "all".
        // With a null type, a block with no userType also matches, since both sides are null. Kept
        // blocks are flattened into one item list.
        val blocksForCurrentUser = contentfulEntity
            .getField<java.util.ArrayList<CDAEntry>>("blocks")
            .map { entry ->
                if (entry.getField<Any>("userType") == type?.value ||
                    entry.getField<Any>("userType") == "all"
                ) {
                    val items = entry.getField<java.util.ArrayList<CDAEntry>>("items")
                    items.map { itemEntry ->
                        val isCarrouselEntry =
                            "carrouselItem".equals(itemEntry.contentType().id(), true)

                        val title: String? = itemEntry.getField(if (isCarrouselEntry) "name" else "label")
                        val icon: String? = itemEntry.getField<CDAAsset>(if (isCarrouselEntry) "image" else "icon")
                            ?.getUrl()
                        val url: String? = itemEntry.getField<String>(if (isCarrouselEntry) "actionUrl" else "url")?.trim()
                        val type = NavigationItem.Type.NAVIGATION

                        val androidBuildVersion: String? =
                            itemEntry.getField("androidSupportBuildVersion")
                        val isUnimarcCard = itemEntry
                                .getField<Boolean>("isUnicard") ?: false

                        // Carousel entries inside blocks are dropped here. Other items pass only
                        // if both the version rule and the view state allow them.
                        return@map if (validator.isValid(androidBuildVersion) && !isCarrouselEntry) {
                            if (viewStateOk(itemEntry.getField("viewLogicState"), viewLogicTypes)) {
                                NavigationItem(title, icon, url, isUnimarcCard, type)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }.filterNotNull()
                } else {
                    null
                }
            }
            .filterNotNull()
            .flatten()

        // Promotions always take their title from name and their icon from image; only the url
        // field depends on the content type. A missing promotionsCarousel field gives an empty
        // list.
        val list = promos
            ?.map { itemEntry ->
                val isCarrouselEntry =
                    "carrouselItem".equals(itemEntry.contentType().id(), true)

                val title: String? = itemEntry.getField("name")
                val icon: String? = itemEntry.getField<CDAAsset>(
                    "image"
                )?.getUrl()
                val url: String? = if (isCarrouselEntry) {
                    itemEntry.getField("actionUrl")
                } else {
                    itemEntry.getField("url")
                }
                val type = NavigationItem.Type.CARROUSEl

                val androidBuildVersion: String? =
                    itemEntry.getField("androidSupportBuildVersion")
                val isUnimarcCard = itemEntry
                    .getField<Boolean>("isUnicard") ?: false

                return@map if (validator.isValid(androidBuildVersion)) {
                    if (viewStateOk(itemEntry.getField("viewLogicState"), viewLogicTypes)) {
                        NavigationItem(title, icon, url, isUnimarcCard, type)
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            ?.filterNotNull().orEmpty()

        // Block items come first, followed by the carousel promotions.
        return blocksForCurrentUser.plus(list)
    }

    fun getDeliveryOptions(viewLogicTypes: List<String>?): List<DeliveryOption> {
        val list = mutableListOf<DeliveryOption>()
        contentfulEntity.getField<ArrayList<CDAEntry>>("ventaDespachoSugeridoListBtns")
                ?.map {
                    // View state is checked before the version rule, and both must pass for an
                    // option to be built. requiresVtexId falls back to false when absent.
                    if (viewStateOk(it.getField("viewLogicState"), viewLogicTypes)) {
                        val androidBuildVersion: String? = it.getField("androidSupportBuildVersion")
                        if (validator.isValid(androidBuildVersion)) {
                            DeliveryOption(
                                icon = it.getField<CDAAsset>("icon").getUrl(),
                                url = it.getField("url"),
                                label = it.getField("label"),
                                requiresVtexId = it.getField("requiresVtexId") ?: false
                            )
                        } else
                            null
                    } else
                        null

                }?.filterNotNull()
                ?.forEach {
                    list.add(it)
                }
        return list
    }

    fun getHighlightButtons(viewLogicTypes: List<String>?): List<HighlightButton> {
        val list = mutableListOf<HighlightButton>()
        // Same two filters as delivery options; an absent featuredButtons field returns an empty
        // list.
        contentfulEntity.getField<ArrayList<CDAEntry>>("featuredButtons")?.forEach {
            if (viewStateOk(it.getField("viewLogicState"), viewLogicTypes)) {
                val androidBuildVersion: String? = it.getField("androidSupportBuildVersion")
                if (validator.isValid(androidBuildVersion)) {
                    executeSafely {
                        list.add(
                            HighlightButton(
                                it.getField<CDAAsset>("backgroundImagen").getUrl(),
                                it.getField("url")
                            )
                        )
                    }
                }
            }
        }
        return list
    }

    fun viewStateOk(
        viewLogicState: String?,
        viewLogicTypes: List<String>?
    ): Boolean {
        // Entries without a viewLogicState are always shown. Otherwise the caller's list must
        // contain the state: "A" with types ["A","B"] passes, while "A" with null types fails.
        return if (viewLogicState == null) {
            true
        } else {
            viewLogicTypes?.contains(viewLogicState) ?: false
        }
    }

    private class VersionValidator {

        // Expects "<operators>|<build>"; valid when any of the operators holds between 3264 and <build>.
        fun isValid(operators: String?): Boolean {
            // Null input, input without "|", or a rule that splits into fewer than two parts all
            // count as valid.
            operators?.let {
                if (operators.contains("|")) {
                    val parts = operators
                        .split("|")
                    if (parts.size >= 2) {
                        // A non-numeric build part makes toInt throw NumberFormatException.
                        val version = parts[1].toInt()
                        val expression = parts[0]
                        var valid = false
                        var i = 0
                        // Operators are checked one by one, and for the recognised ones a true
                        // result sticks. For "<>|3000", '<' gives false (3264 < 3000 fails), then
                        // '>' gives true. An empty operator part such as "|3000" leaves valid
                        // false.
                        while (i < expression.length) {
                            val op = expression[i]
                            valid = when (op) {
                                '>' -> valid || 3264 > version
                                '<' -> valid || 3264 < version
                                '=' -> valid || 3264 == version
                                else -> true
                            }
                            i++
                        }

                        return valid
                    }
                }
            }

            return true
        }
    }
}
