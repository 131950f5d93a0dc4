package com.mimera.testing

import androidkeystore.SoftwareAndroidKeyStore
import com.mimera.core.di.coreModule
import com.mimera.core.di.coreUnimarcModule
import com.mimera.core.di.orderTypeModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment

/**
 * Starts Koin with core's modules on the Robolectric application, as the app's start does.
 */
object AppKoin {
    fun start(): Koin {
        SoftwareAndroidKeyStore.install()
        stopKoin()
        return startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(listOf(coreModule, coreUnimarcModule) + orderTypeModule)
        }.koin
    }
}
