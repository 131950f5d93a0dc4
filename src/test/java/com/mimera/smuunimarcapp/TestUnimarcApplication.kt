package com.mimera.smuunimarcapp

import androidkeystore.SoftwareAndroidKeyStore
import cl.reign.smu.sso.SmuSso
import java.lang.reflect.Method
import org.koin.core.context.stopKoin
import org.robolectric.TestLifecycleApplication

/**
 * Robolectric uses a Test<Name> class beside the manifest's Application in its place. This one is
 * the app's own start, with the software keystore Robolectric lacks installed first, and Koin
 * (and the SSO's) stopped after each test so the next test's start begins anew.
 */
class TestUnimarcApplication : UnimarcApplication(), TestLifecycleApplication {

    override fun onCreate() {
        SoftwareAndroidKeyStore.install()
        super.onCreate()
    }

    override fun beforeTest(method: Method) = Unit

    override fun prepareTest(test: Any) = Unit

    override fun afterTest(method: Method) {
        stopKoin()
        // The SSO keeps its instance and Koin in statics, which outlive this Application
        SmuSso.destroyInstance()
    }
}
