/*
 * Keeps one user's profile as process-wide mutable state in a singleton; updateInfo overwrites it
 * from a UserInfo, and readers see whatever was copied last.
 */
package com.mimera.unimarc.home.data

import com.mimera.core.data.entity.AddressInfo
import com.mimera.core.data.entity.EmailPending
import com.mimera.core.data.entity.UserInfo
import com.mimera.unimarc.home.myInfo.editfield.util.Type

object Profile {
    var safeRut: String = ""
    var avatar: String? = null
    var name: String? = ""
    var email: String? = ""
    var phone: String = ""
    var firebaseUID: String? = ""
    var address: AddressInfo? = null
    /**
     * Both validation flags start true until updateInfo supplies real values.
     */
    var emailValidated: Boolean = true
    var phoneValidated: Boolean = true
    var emailPending: EmailPending? = null
    var currentType: Type? = null
    var registrationType: String? = null

    var isError = false

    /**
     * Copies every field except currentType and isError, so those two keep their previous values
     * across updates.
     */
    fun updateInfo(userInfo: UserInfo) {
        this.apply {
            safeRut = userInfo.safeRut
            avatar = userInfo.avatar
            name = userInfo.name
            email = userInfo.email
            phone = userInfo.phone
            // Only the first address is kept; an empty or null list leaves address null.
            address = userInfo.addresses?.firstOrNull()
            firebaseUID = userInfo.firebaseUID
            emailValidated = userInfo.emailVerified
            phoneValidated = userInfo.phoneVerified
            emailPending = userInfo.emailPendingChange
            registrationType = userInfo.registrationType
        }
    }

    // A missing registration type counts as an e-mail registration
    val isEmailRegistration: Boolean
        get() = (Profile.registrationType == "email") || (Profile.registrationType == null)
}
