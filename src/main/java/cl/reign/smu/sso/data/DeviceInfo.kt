package cl.reign.smu.sso.data

/**
 * deviceId is the random id kept in the app's files, sent as x-app-device-id.
 */
data class DeviceInfo(
    val deviceId: String
)
