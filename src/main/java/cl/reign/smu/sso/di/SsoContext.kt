/*
 * Keeps one Koin container for the SSO code, separate from Koin's global context. startKoin
 * registers it, the load and unload calls forward to it, and stop tears it down. Both starts and
 * stop lock on this object. get() throws until a start has registered a container, and a second
 * start fails until stop clears it.
 */
package cl.reign.smu.sso.di

import cl.reign.smu.sso.BuildConfig
import com.google.firebase.FirebaseApp
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.context.KoinContext
import org.koin.core.error.KoinAppAlreadyStartedException
import org.koin.core.module.Module
import org.koin.dsl.KoinAppDeclaration

internal object SsoContext : KoinContext {

    private var koin: Koin? = null

    override fun get(): Koin =
        koin ?: throw IllegalStateException("KoinApplication has not been started")

    override fun getOrNull(): Koin? = koin

    /**
     * Throws KoinAppAlreadyStartedException rather than replacing a live container, so stop has to
     * run before the next start.
     */
    fun register(koinApplication: KoinApplication) {
        if (koin != null) {
            throw KoinAppAlreadyStartedException("A Koin Application has already been started")
        }
        koin = koinApplication.koin
    }

    override fun stopKoin() = stop()

    override fun startKoin(koinApplication: KoinApplication): KoinApplication =
        synchronized(this) { koinApplication.also { register(it) } }

    override fun loadKoinModules(module: Module) = get().loadModules(listOf(module))

    override fun loadKoinModules(modules: List<Module>) = get().loadModules(modules)

    override fun unloadKoinModules(module: Module) = get().unloadModules(listOf(module))

    override fun unloadKoinModules(modules: List<Module>) = get().unloadModules(modules)

    fun stop() {
        synchronized(this) {
            if (BuildConfig.BUILD_TYPE != "mock") {
                // Outside mock builds, any FirebaseApp held in the root scope is fetched and
                // deleted before the container closes.
                val firebaseApp: FirebaseApp? = koin?.let { koin ->
                    koin.scopeRegistry.rootScope
                        .get<FirebaseApp?>(FirebaseApp::class, null, null)
                }

                firebaseApp?.apply {
                    delete()
                }
            }

            koin?.close()
            // Clearing the slot is what lets a later startKoin register again.
            koin = null
        }
    }

    override fun startKoin(appDeclaration: KoinAppDeclaration): KoinApplication {
        synchronized(this) {
            val koinApp = KoinApplication.init()
            // The container is registered before the declaration runs, so code inside the
            // declaration can already reach it through get().
            register(koinApp)
            appDeclaration(koinApp)
            koinApp.createEagerInstances()
            return koinApp
        }
    }
}
