/*
 * Declares the Retrofit endpoints for the current user's profile, all under users/me. Email and
 * phone changes each use three calls. Update returns an OtpSentResponse, resend posts with no
 * body, and verify sends an OtpRequest and returns UserInfoResponse. Addresses are listed,
 * created, patched and deleted by id. Other calls link or unlink a Firebase token, change the
 * password, and post an avatar request that returns UpdateAvatarResponse.
 */
package cl.reign.smu.sso.data.remote

import cl.reign.smu.sso.data.remote.entities.CreateAddressRequest
import cl.reign.smu.sso.data.remote.entities.LinkFirebaseTokenRequest
import cl.reign.smu.sso.data.remote.entities.OtpRequest
import cl.reign.smu.sso.data.remote.entities.OtpSentResponse
import cl.reign.smu.sso.data.remote.entities.UpdateAddressRequest
import cl.reign.smu.sso.data.remote.entities.UpdateAvatarRequest
import cl.reign.smu.sso.data.remote.entities.UpdateAvatarResponse
import cl.reign.smu.sso.data.remote.entities.UpdateEmailRequest
import cl.reign.smu.sso.data.remote.entities.UpdateNamesInfoRequest
import cl.reign.smu.sso.data.remote.entities.UpdatePasswordRequest
import cl.reign.smu.sso.data.remote.entities.UpdatePhoneRequest
import cl.reign.smu.sso.data.remote.entities.UserAddress
import cl.reign.smu.sso.data.remote.entities.UserInfoResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

interface UserService {
  companion object {
    private const val BASE = "users/me"
    private const val UPDATE_EMAIL = "users/me/email"
    private const val UPDATE_EMAIL_RESEND = "users/me/email/resend"
    private const val UPDATE_EMAIL_VERIFY = "users/me/email/verify"
    private const val UPDATE_PHONE = "users/me/phone"
    private const val UPDATE_PHONE_RESEND = "users/me/phone/resend"
    private const val UPDATE_PHONE_VERIFY = "users/me/phone/verify"
    private const val ADDRESSES = "users/me/addresses"
    /**
     * {id} is filled from the ARG_ID path argument of updateAddress and deleteAddress.
     */
    private const val UPDATE_ADDRESS = "users/me/addresses/{id}"
    private const val LINK_FIREBASE_TOKEN = "users/me/firebase"
    private const val UPDATE_PASSWORD = "users/me/password"
    private const val AVATAR = "users/me/avatar"
    private const val ARG_ID = "id"
  }

  @GET(BASE)
  suspend fun getInfo(): UserInfoResponse

  /**
   * Same path as getInfo, but PATCH sends only the name fields and gets back the full user info.
   */
  @PATCH(BASE)
  suspend fun updateNamesInfo(@Body request: UpdateNamesInfoRequest): UserInfoResponse

  @POST(UPDATE_EMAIL)
  suspend fun updateEmail(@Body request: UpdateEmailRequest): OtpSentResponse

  /**
   * Returns Unit, so callers learn only success or an exception, and any response body is ignored.
   */
  @POST(UPDATE_EMAIL_RESEND)
  suspend fun updateEmailResend()

  @POST(UPDATE_EMAIL_VERIFY)
  suspend fun updateEmailVerify(@Body request: OtpRequest): UserInfoResponse

  @POST(UPDATE_PHONE)
  suspend fun updatePhone(@Body request: UpdatePhoneRequest): OtpSentResponse

  @POST(UPDATE_PHONE_RESEND)
  suspend fun updatePhoneResend()

  @POST(UPDATE_PHONE_VERIFY)
  suspend fun updatePhoneVerify(@Body request: OtpRequest): UserInfoResponse

  @GET(ADDRESSES)
  suspend fun getAddresses(): List<UserAddress>

  /**
   * Returns the whole user info, not just the new address.
   */
  @POST(ADDRESSES)
  suspend fun createAddress(@Body request: CreateAddressRequest): UserInfoResponse

  @PATCH(UPDATE_ADDRESS)
  suspend fun updateAddress(
    @Path(ARG_ID) id: String,
    @Body request: UpdateAddressRequest
  ): UserInfoResponse

  /**
   * Returns Unit, so a failure shows up only as an exception.
   */
  @DELETE(UPDATE_ADDRESS)
  suspend fun deleteAddress(
    @Path(ARG_ID) id: String
  )

  @POST(LINK_FIREBASE_TOKEN)
  suspend fun linkFirebaseToken(@Body request: LinkFirebaseTokenRequest): UserInfoResponse

  /**
   * Sends a DELETE with no body to the same path that linkFirebaseToken posts to.
   */
  @DELETE(LINK_FIREBASE_TOKEN)
  suspend fun unlinkFirebaseToken(): UserInfoResponse

  @POST(UPDATE_PASSWORD)
  suspend fun updatePassword(
    @Body request: UpdatePasswordRequest
  ): UserInfoResponse

  @POST(AVATAR)
  suspend fun updateAvatar(@Body request: UpdateAvatarRequest): UpdateAvatarResponse
}
