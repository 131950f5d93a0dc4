/*
 * Supplies the device info asynchronously, as a success or an error Result.
 */
package cl.reign.smu.sso.data

interface DeviceInfoDataSource {
    suspend fun getInfo(): Result<DeviceInfo>
}
