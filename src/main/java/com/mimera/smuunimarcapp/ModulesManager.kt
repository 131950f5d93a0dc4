/*
 * Collects every Koin module the app uses into one list and uses that list both to start Koin and
 * to reload it. start builds a KoinApplication bound to the given context, while unset unloads the
 * same list and loads it again, which MainActivity does on each resume.
 */
package com.mimera.smuunimarcapp

import android.content.Context
import com.mimera.core.di.coreModule
import com.mimera.core.di.coreUnimarcModule
import com.mimera.core.di.orderTypeModule
import com.mimera.smuunimarcapp.di.createOrderModules
import com.mimera.unicard.di.uniCardModules
import com.mimera.unimarc.home.di.homeModule
import com.mimera.unimarc.home.di.homeUnimarcModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.unloadKoinModules

class ModulesManager {

    companion object {
        /**
         * The base modules are listed first and the feature module collections are appended, so
         * this one list drives both startup and reload.
         */
        val modulesList =
            listOf(
                coreModule,
                coreUnimarcModule,
                homeModule,
            ) + homeUnimarcModule + createOrderModules + uniCardModules + orderTypeModule

        fun start(context: Context) = ModulesManager().getModules(context)

        fun unset() {
            // Unloading drops the modules' instances, and reloading registers the definitions
            // again, so they are built anew on the next request.
            unloadKoinModules(modulesList)
            loadKoinModules(modulesList)
        }
    }

    fun getModules(context: Context): KoinApplication =
        startKoin {
            androidContext(context)
            modules(modulesList)
        }
}
