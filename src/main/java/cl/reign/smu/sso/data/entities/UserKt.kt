package cl.reign.smu.sso.data.entities

import cl.reign.smu.sso.ui.login.data.entities.AccessTokens
import cl.reign.smu.sso.ui.login.entities.SsoUser
import cl.reign.smu.sso.ui.util.auth.Idp

/**
 * Builds the SsoUser from the profile fields plus the given tokens, because the User itself
 * carries no tokens.
 */
fun User.toSsoUser(
    tokens: AccessTokens
) = SsoUser(
    username = username,
    name = name,
    familyName = familyName,
    email = email,
    emailIsVerified = emailIsVerified,
    phone = phone,
    phoneIsVerified = phoneIsVerified,
    addresses = addresses.map {
        cl.reign.smu.sso.ui.login.entities.UserAddress(
            addressId = it.id,
            placeId = it.placeId,
            apartment = it.apartment,
            addressDetail = it.placeDetail?.let { detail ->
               cl.reign.smu.sso.ui.login.entities.AddressDetail(
                    name = detail.formattedAddress
                )
            }
        )
    },
    rut = safeRut,
    status = registrationType,
    nickname = nickname,
    showNicknameInApp = useNicknameInApp,
    accessToken = tokens.accessToken,
    idToken = tokens.idToken,
    refreshToken = tokens.refreshToken,
    avatar = avatar,
    socialNetworkInfo = socialNetworkInfo?.let {
        // When socialNetworkInfo is null, the SsoUser gets null too.
        cl.reign.smu.sso.ui.login.entities.SocialNetworkInfo(
            provider = it.provider.toIdp(),
            displayName = it.displayName,
            email = it.email,
            photoUrl = it.photoUrl
        )
    },
    rutHash = rutHash.orEmpty()
)


/**
 * The when has no else branch, so adding a SocialNetwork value stops this compiling until it is
 * mapped here.
 */
fun SocialNetwork.toIdp(): Idp {
    return when (this) {
        SocialNetwork.APPLE -> Idp.APPLE
        SocialNetwork.FACEBOOK -> Idp.FACEBOOK
        SocialNetwork.GOOGLE -> Idp.GOOGLE
    }
}
