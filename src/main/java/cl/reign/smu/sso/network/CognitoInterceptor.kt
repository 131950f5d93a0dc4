/*
 * Stamps every outgoing request with client metadata headers: app and SDK versions, device model,
 * OS release, a device id, a format id and a client id. The device id is fetched through
 * GetDeviceInfoUseCase the first time it is needed and then reused. The other values are read from
 * constructor arguments, Build fields and companion constants on each call. Headers are appended,
 * so a same-named header set earlier on the request is not replaced.
 */
package cl.reign.smu.sso.network

import android.os.Build
import cl.reign.smu.sso.data.data
import cl.reign.smu.sso.di.cognitoClientId
import cl.reign.smu.sso.di.formatIdSso
import cl.reign.smu.sso.domain.GetDeviceInfoUseCase
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class CognitoInterceptor(
    private val getDeviceInfoUseCase: GetDeviceInfoUseCase,
    private val versionName: String,
    private val versionCode: Int
) : Interceptor {

    /**
     * lazy runs the lookup only on the first intercept call, blocking that network thread until
     * the use case returns; later calls reuse the cached value.
     */
    private val deviceId by lazy {
        runBlocking {
            getDeviceInfoUseCase.invoke(Unit).data.deviceId
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()

        // For versionName "2.0" and versionCode 7 the value is "android 2.0 (7)".
        request.addHeader(
            APP_VERSION_HEADER,
            String.format(
                APP_VERSION_VALUE,
                versionName,
                versionCode
            )
        )

        request.addHeader(
            SDK_VERSION_HEADER,
            String.format(
                SDK_VERSION_VALUE,
                "1.1.53",
                1
            )
        )

        // Manufacturer and model are joined with a single space.
        request.addHeader(APP_DEVICE_MODEL_HEADER, String.format(
            APP_DEVICE_MODEL_VALUE,
            Build.MANUFACTURER,
            Build.MODEL
        ))

        request.addHeader(APP_OS_VERSION_HEADER, String.format(
            APP_OS_VERSION_VALUE,
            Build.VERSION.RELEASE
        ))

        request.addHeader(APP_DEVICE_ID_HEADER, deviceId)

        request.addHeader(FORMAT_ID_HEADER, FORMAT_ID_VALUE)
        request.addHeader(COGNITO_CLIENT, cognitoClientId)

        return chain.proceed(request.build())
    }

    companion object {

        /**
         * Public, unlike the other header names, so code outside this class can refer to them.
         */
        const val FORMAT_ID_HEADER = "x-format-id"
        const val COGNITO_CLIENT = "x-cognito-client-id"

        private const val APP_VERSION_HEADER = "x-app-version"
        private const val APP_VERSION_VALUE = "android %s (%d)"

        private const val SDK_VERSION_HEADER = "x-sdk-version"
        private const val SDK_VERSION_VALUE = "SSO SDK %s (%d)"

        private const val APP_DEVICE_MODEL_HEADER = "x-app-device-model"
        private const val APP_DEVICE_MODEL_VALUE = "%s %s"

        private const val APP_OS_VERSION_HEADER = "x-app-os-version"
        private const val APP_OS_VERSION_VALUE = "android %s"

        private const val APP_DEVICE_ID_HEADER = "x-app-device-id"

        /**
         * A var, so it can be reassigned at runtime and every later request sends the new value;
         * it starts as formatIdSso.
         */
        var FORMAT_ID_VALUE = formatIdSso
    }
}
