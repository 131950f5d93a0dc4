/*
 * Converts a data-layer User and separately supplied access tokens into the UI-layer SsoUser,
 * copying profile fields directly and rebuilding nested addresses and social-network info as UI
 * entity types, with the provider translated through toIdp.
 */
package cl.reign.smu.sso.data.entities

import cl.reign.smu.sso.ui.login.data.entities.AccessTokens
import cl.reign.smu.sso.ui.login.entities.SsoUser
import cl.reign.smu.sso.ui.util.auth.Idp

fun User.toSsoUser(
    accessTokens: AccessTokens
) = SsoUser(
    username = username,
    name = name,
    familyName = familyName,
    email = email,
    emailIsVerified = emailIsVerified,
    phone = phone,
    phoneIsVerified = phoneIsVerified,
    addresses = addresses.map {
        // Each address is rebuilt field by field; a null placeDetail stays null rather than
        // becoming an empty detail.
        cl.reign.smu.sso.ui.login.entities.UserAddress(
            id = it.id,
            placeId = it.placeId,
            apartment = it.apartment,
            placeDetail = it.placeDetail?.let { detail ->
               cl.reign.smu.sso.ui.login.entities.AddressDetail(
                    formattedAddress = detail.formattedAddress
                )
            }
        )
    },
    safeRut = safeRut,
    registrationType = registrationType,
    nickname = nickname,
    useNicknameInApp = useNicknameInApp,
    accessToken = accessTokens.accessToken,
    idToken = accessTokens.idToken,
    refreshToken = accessTokens.refreshToken,
    avatar = avatar,
    socialNetworkInfo = socialNetworkInfo?.let {
        // A null socialNetworkInfo maps to null, whereas a null rutHash below becomes an empty
        // string.
        cl.reign.smu.sso.ui.login.entities.SocialNetworkInfo(
            provider = it.provider.toIdp(),
            displayName = it.displayName,
            email = it.email,
            photoUrl = it.photoUrl
        )
    },
    rutHash = rutHash.orEmpty()
)


fun SocialNetwork.toIdp(): Idp {
    // The when has no else branch, so every SocialNetwork value must be listed for this to
    // compile.
    return when (this) {
        SocialNetwork.APPLE -> Idp.APPLE
        SocialNetwork.FACEBOOK -> Idp.FACEBOOK
        SocialNetwork.GOOGLE -> Idp.GOOGLE
    }
}
