package com.mimera.testing

import androidkeystore.SoftwareAndroidKeyStore
import com.mimera.core.di.coreModule
import com.mimera.core.di.coreUnimarcModule
import com.mimera.core.di.orderTypeModule
import com.mimera.unimarc.home.di.TosPresenterDefinition
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment

/**
 * Starts Koin with core's modules on the Robolectric application, as the app's start does, and
 * the home module's definitions that core's screens need.
 */
object AppKoin {
    private val homeDefinitions = module {
        factory(definition = TosPresenterDefinition)
    }

    fun start(): Koin {
        SoftwareAndroidKeyStore.install()
        stopKoin()
        return startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(listOf(coreModule, coreUnimarcModule, homeDefinitions) + orderTypeModule)
        }.koin
    }
}
