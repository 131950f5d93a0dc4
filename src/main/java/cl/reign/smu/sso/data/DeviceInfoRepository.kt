package cl.reign.smu.sso.data

import cl.reign.smu.sso.data.local.DeviceInfoFileDataSource

/**
 * Reads the device info from the local file; a failure to read or write it comes back as
 * Result.Error.
 */
class DeviceInfoRepository(
    private val local: DeviceInfoFileDataSource
) : DeviceInfoDataSource {

    override suspend fun getInfo(): Result<DeviceInfo> =
        try {
            Result.Success(local.getInfo())
        } catch (e: Exception) {
            Result.Error(e)
        }
}
