/*
 * Keeps one AppConfig as a Koin property under a fixed key, so it lives as long as that Koin
 * instance and each save overwrites the last.
 */
package cl.reign.smu.sso.ui.updatepassword.data.local

import cl.reign.smu.sso.ui.updatepassword.data.entities.AppConfig
import org.koin.core.Koin

class AppConfigLocalDataSource(
    private val koin: Koin
) {

    fun getAppConfig(): AppConfig? = koin.getProperty(APP_CONFIG)

    fun saveAppConfig(config: AppConfig) = koin.setProperty(APP_CONFIG, config)

    companion object {
        private const val APP_CONFIG = "APP_CONFIG"
    }
}
