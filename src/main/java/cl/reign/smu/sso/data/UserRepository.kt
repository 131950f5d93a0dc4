/*
 * Adapts the remote user data source to the UserDataSource contract by wrapping arguments in
 * request objects, calling the remote and converting the returned Result. Calls that yield a user
 * profile go through mapToUserOrError, which turns UserInfoResponse into the domain User and then
 * applies mapToSsoError from RepositoryMapper. Calls yielding a String, a list or Unit apply only
 * mapToSsoError. The class keeps no state beyond the remote reference.
 */
package cl.reign.smu.sso.data

import cl.reign.smu.sso.data.entities.SocialNetworkInfo
import cl.reign.smu.sso.data.entities.User
import cl.reign.smu.sso.data.entities.UserAddress
import cl.reign.smu.sso.data.mapper.RepositoryMapper
import cl.reign.smu.sso.data.remote.UserRemoteDataSource
import cl.reign.smu.sso.data.remote.entities.CreateAddressRequest
import cl.reign.smu.sso.data.remote.entities.LinkFirebaseTokenRequest
import cl.reign.smu.sso.data.remote.entities.OtpRequest
import cl.reign.smu.sso.data.remote.entities.UpdateAddressRequest
import cl.reign.smu.sso.data.remote.entities.UpdateEmailRequest
import cl.reign.smu.sso.data.remote.entities.UpdateNamesInfoRequest
import cl.reign.smu.sso.data.remote.entities.UpdatePasswordRequest
import cl.reign.smu.sso.data.remote.entities.UpdatePhoneRequest
import cl.reign.smu.sso.data.remote.entities.UserInfoResponse
import cl.reign.smu.sso.data.remote.entities.toSocialNetwork

import java.io.File

class UserRepository(
    private val remote: UserRemoteDataSource
) : UserDataSource, RepositoryMapper {

    override suspend fun getInfo(): Result<User> {
        // Unlike every other call here, a failure is returned exactly as the remote produced it,
        // without mapToSsoError.
        return remote.getInfo().map { it.toUser() }
    }

    override suspend fun updateNamesInfo(
        name: String?,
        lastName: String?,
        nickname: String?,
        userNicknameInApp: Boolean?
    ): Result<User> {
        // All four values are nullable and are copied into the request unchanged, so any mix of
        // them may be sent.
        return remote.updateNamesInfo(
            UpdateNamesInfoRequest(
                name,
                lastName,
                nickname,
                userNicknameInApp
            )
        ).mapToUserOrError()
    }

    override suspend fun updateEmail(email: String): Result<String> {
        // The String from the remote is passed on without being read; the new email only reaches
        // the returned User through updateEmailVerify.
        return remote.updateEmail(UpdateEmailRequest(email)).mapToSsoError()
    }

    override suspend fun updateEmailResendCode(): Result<Unit> {
        return remote.updateEmailResend().mapToSsoError()
    }

    override suspend fun updateEmailVerify(code: String): Result<User> {
        return remote.updateEmailVerify(OtpRequest(code)).mapToUserOrError()
    }

    override suspend fun linkFirebaseToken(firebaseToken: String): Result<User> {
        return remote.linkFirebaseToken(LinkFirebaseTokenRequest(firebaseToken)).mapToUserOrError()
    }

    override suspend fun unlinkFirebaseToken(): Result<User> {
        return remote.unlinkFirebaseToken().mapToUserOrError()
    }

    override suspend fun updatePassword(old: String, newPassword: String): Result<User> {
        return remote.updatePassword(
            UpdatePasswordRequest(old, newPassword)
        ).mapToUserOrError()
    }

    override suspend fun updatePhone(phone: String): Result<String> {
        return remote.updatePhone(UpdatePhoneRequest(phone)).mapToSsoError()
    }

    override suspend fun updatePhoneResendCode(): Result<Unit> {
        return remote.updatePhoneResend().mapToSsoError()
    }

    override suspend fun updatePhoneVerify(code: String): Result<User> {
        return remote.updatePhoneVerify(OtpRequest(code)).mapToUserOrError()
    }

    override suspend fun getAddresses(): Result<List<UserAddress>> {
        // Each remote address is converted with toAddress before the error mapping, so an empty
        // list stays empty.
        return remote.getAddresses().map { list -> list.map { it.toAddress() } }.mapToSsoError()
    }

    override suspend fun createAddress(
        placeId: String,
        apartment: String?,
        details: String?
    ): Result<User> {
        return remote.createAddress(CreateAddressRequest(placeId, apartment, details))
            .mapToUserOrError()
    }

    override suspend fun deleteAddress(id: String): Result<Unit> {
        return remote.deleteAddress(id).mapToSsoError()
    }

    override suspend fun updateAddress(
        id: String,
        placeId: String?,
        apartment: String?,
    ): Result<User> {
        // Takes no details value, unlike createAddress, so the request carries only placeId and
        // apartment.
        return remote.updateAddress(id, UpdateAddressRequest(placeId, apartment)).mapToUserOrError()
    }

    override suspend fun updateAvatar(image: File): Result<Unit> {
        return remote.updateAvatar(image).mapToSsoError()
    }

    private fun Result<UserInfoResponse>.mapToUserOrError(): Result<User> {
        // map runs toUser only on success, so a failed call reaches mapToSsoError without any
        // conversion attempt.
        return map {
            it.toUser()
        }.mapToSsoError()
    }

    /**
     * Arguments are positional, so their order must match the User constructor's parameter order
     * exactly.
     */
    private fun UserInfoResponse.toUser(): User {
        return User(
            this.username,
            this.name,
            this.familyName,
            this.email,
            this.emailVerified,
            this.phone,
            this.phoneVerified,
            this.addresses.map { it.toAddress() },
            this.safeRut,
            this.registrationType,
            this.nickname,
            this.useNicknameInApp,
            this.avatar,
            this.userFirebase?.let {
                // Built only when userFirebase is present; when it is null, the User gets null for
                // this argument.
                SocialNetworkInfo(
                    it.provider.toSocialNetwork(),
                    it.displayName,
                    it.email,
                    it.photoUrl
                )
            },
            rutHash,
        )
    }

    /**
     * The fully qualified receiver separates the remote address type from the imported domain
     * UserAddress of the same name.
     */
    private fun cl.reign.smu.sso.data.remote.entities.UserAddress.toAddress(): UserAddress {
        // Only formattedAddress is kept from placeDetail, and a null placeDetail gives a null
        // detail.
        return UserAddress(
            this.id,
            this.placeId,
            this.apartment,
            this.placeDetail?.let { cl.reign.smu.sso.data.entities.AddressDetail(it.formattedAddress) }
        )
    }
}
