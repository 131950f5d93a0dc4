/*
 * Sends a raw request body with a PUT to a full URL given by the caller, returning nothing.
 */
package cl.reign.smu.sso.data.remote

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

interface AvatarService {
  @PUT
  suspend fun changeAvatar(@Url url: String, @Body file: RequestBody)
}
