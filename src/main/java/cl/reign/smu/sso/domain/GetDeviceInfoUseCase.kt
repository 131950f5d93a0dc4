/*
 * Fetches device info from its data source with no input. The base class switches to the supplied
 * dispatcher and wraps any exception as Result.Error.
 */
package cl.reign.smu.sso.domain

import cl.reign.smu.sso.data.DeviceInfo
import cl.reign.smu.sso.data.DeviceInfoDataSource
import cl.reign.smu.sso.data.Result
import kotlinx.coroutines.CoroutineDispatcher

class GetDeviceInfoUseCase(
    private val repository: DeviceInfoDataSource,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, DeviceInfo>(coroutineDispatcher) {

    override suspend fun execute(
        parameters: Unit
    ): Result<DeviceInfo> =
        repository.getInfo()

}
