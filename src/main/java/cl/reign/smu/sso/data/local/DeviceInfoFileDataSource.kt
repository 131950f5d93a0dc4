package cl.reign.smu.sso.data.local

import cl.reign.smu.sso.data.DeviceInfo
import java.io.File
import java.util.UUID

class DeviceInfoFileDataSource(private val file: File) {
    // Reads the stored device id, or creates and stores a new random one on first use
    fun getInfo(): DeviceInfo {
        return DeviceInfo(
            deviceId =  if (file.exists()) {
                file.readText()
            } else {
                file.createNewFile()
                // Only the first call generates an id. Later calls return the stored text, so the
                // id stays the same across runs.
                UUID.randomUUID().toString().also { file.writeText(it) }
            }
        )
    }
}
