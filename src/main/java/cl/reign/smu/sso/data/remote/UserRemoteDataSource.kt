/*
 * Exposes remote user-account operations as suspend functions, each running its service call
 * inside getResult, inherited from RetrofitDataSource, so callers receive a wrapped result rather
 * than a raw response. Most methods pass their request straight to the service. The email and
 * phone updates narrow the wrapped response to its destination field with map. The avatar change
 * runs two calls on two services inside a single getResult block, so the caller sees one result
 * for the pair.
 */
package cl.reign.smu.sso.data.remote

import cl.reign.smu.sso.data.map
import cl.reign.smu.sso.data.remote.entities.CreateAddressRequest
import cl.reign.smu.sso.data.remote.entities.LinkFirebaseTokenRequest
import cl.reign.smu.sso.data.remote.entities.OtpRequest
import cl.reign.smu.sso.data.remote.entities.UpdateAddressRequest
import cl.reign.smu.sso.data.remote.entities.UpdateAvatarRequest
import cl.reign.smu.sso.data.remote.entities.UpdateEmailRequest
import cl.reign.smu.sso.data.remote.entities.UpdateNamesInfoRequest
import cl.reign.smu.sso.data.remote.entities.UpdatePasswordRequest
import cl.reign.smu.sso.data.remote.entities.UpdatePhoneRequest
import cl.reign.smu.sso.data.remote.entities.UserInfoResponse
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

class UserRemoteDataSource(
    private val userService: UserService,
    private val avatarService: AvatarService
) : RetrofitDataSource() {
    suspend fun getInfo() = getResult { userService.getInfo() }

    suspend fun updateNamesInfo(request: UpdateNamesInfoRequest)
        = getResult { userService.updateNamesInfo(request) }

    /**
     * Callers get only the destination from the response, not the whole body; updatePhone below
     * does the same.
     */
    suspend fun updateEmail(request: UpdateEmailRequest)
        = getResult { userService.updateEmail(request) }.map { it.destination }

    suspend fun updateEmailResend()
        = getResult { userService.updateEmailResend() }

    suspend fun updateEmailVerify(request: OtpRequest)
        = getResult { userService.updateEmailVerify(request) }

    suspend fun linkFirebaseToken(request: LinkFirebaseTokenRequest)
        = getResult { userService.linkFirebaseToken(request) }

    suspend fun unlinkFirebaseToken()
        = getResult { userService.unlinkFirebaseToken() }

    suspend fun updatePassword(request: UpdatePasswordRequest)
        = getResult { userService.updatePassword(request) }

    suspend fun updatePhone(request: UpdatePhoneRequest)
        = getResult { userService.updatePhone(request) }.map { it.destination }

    suspend fun updatePhoneResend()
        = getResult { userService.updatePhoneResend() }

    suspend fun updatePhoneVerify(request: OtpRequest)
        = getResult { userService.updatePhoneVerify(request) }

    suspend fun getAddresses()
        = getResult { userService.getAddresses() }

    suspend fun createAddress(request: CreateAddressRequest)
        = getResult { userService.createAddress(request) }

    suspend fun updateAddress(id: String, request: UpdateAddressRequest)
        = getResult { userService.updateAddress(id, request) }

    suspend fun deleteAddress(id: String)
        = getResult { userService.deleteAddress(id) }

    // Requests an upload URL first, then uploads the image file to it
    suspend fun updateAvatar(image: File) = getResult {
        // The mime type used for the upload body comes from this same request object, so the
        // upload matches what was declared when asking for the URL.
        val request = UpdateAvatarRequest()
        val response = userService.updateAvatar(request)

        // toMediaTypeOrNull returns null for an unparsable mime type, and the body is then built
        // without a media type instead of throwing.
        val mediaType = request.mimeType.toMediaTypeOrNull()
        val requestBody = image.asRequestBody(mediaType)

        // The block's result is what changeAvatar returns, not the first response.
        avatarService.changeAvatar(response.uploadUrl, requestBody)
    }
}
