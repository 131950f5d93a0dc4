/*
 * Declares suspending operations to read and change a user's profile, contact details, password,
 * addresses, avatar and Firebase token link, each returning its outcome as a Result. Email and
 * phone changes each take three calls: a request, a code resend, and a verify that takes the code;
 * of the three, only the verify returns a User.
 */
package cl.reign.smu.sso.datasource

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.data.entities.User
import cl.reign.smu.sso.data.entities.UserAddress
import java.io.File

interface DataSource {

    suspend fun getInfo(): Result<User>
    suspend fun updateEmail(email: String): Result<String>
    suspend fun updateEmailResendCode(): Result<Unit>
    suspend fun updateEmailVerify(code: String): Result<User>
    suspend fun updatePhone(phone: String): Result<String>
    suspend fun updatePhoneResendCode(): Result<Unit>
    suspend fun updatePhoneVerify(code: String): Result<User>
    suspend fun updatePassword(old: String, newPassword: String): Result<User>
    /**
     * A null field is sent as null, so the server leaves that field as it is.
     */
    suspend fun updateNamesInfo(
        name: String?,
        lastName: String?,
        nickname: String?,
        userNicknameInApp: Boolean?
    ): Result<User>

    suspend fun getAddresses(): Result<List<UserAddress>>
    suspend fun createAddress(placeId: String, apartment: String?, details: String?): Result<User>
    /**
     * Unlike createAddress, this takes no details argument, and placeId may be null.
     */
    suspend fun updateAddress(id: String, placeId: String?, apartment: String?): Result<User>
    suspend fun deleteAddress(id: String): Result<Unit>
    suspend fun updateAvatar(image: File): Result<Unit>
    suspend fun linkFirebaseToken(firebaseToken: String): Result<User>
    suspend fun unlinkFirebaseToken(): Result<User>
}
