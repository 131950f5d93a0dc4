/*
 * Holds a user's account record as Gson maps it from JSON, with four properties reading
 * differently named keys through @SerializedName.
 */
package com.mimera.core.data.entity

import cl.reign.smu.sso.data.entities.SocialNetworkInfo
import com.google.gson.annotations.SerializedName

/**
 * Properties declared var, such as name and nickname, can change after parsing.
 */
data class UserInfo(
    @SerializedName("_id")
    val userId: String,
    val avatar: String?,
    var name: String,
    var familyName: String?,
    var nickname: String?,
    var useNicknameInApp: Boolean = false,
    val email: String?,
    val emailVerified: Boolean,
    val phone: String,
    val phoneVerified: Boolean,
    val firebaseUID: String,
    val totalBalance: Int,
    var profileEditable: Boolean?,
    val safeRut: String,
    @SerializedName("address")
    val addressObject: Address?,
    val registrationType: String,
    @SerializedName("personalisationAmount")
    val customizationLevel: Int,
    @SerializedName("groupValueAlvi")
    val partnerLevel: PartnerItemLevel?,
    val viewLogicState: ViewLogicState?,
    val emailPendingChange: EmailPending?,
    val wholesalerCategory: String? = null,
    val profile: UserType? = null,
    val timeRemaining: Int? = null,
    val addresses: List<AddressInfo>? = null,
    val socialNetworkInfo: SocialNetworkInfo? = null
) {
    /**
     * Formatted text of the first entry in addresses; null if the list is null or empty or that
     * entry lacks it; addressObject is ignored.
     */
    val address: String?
        get() = this.addresses?.firstOrNull()?.placeDetail?.formatted
}
