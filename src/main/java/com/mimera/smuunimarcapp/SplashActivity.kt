/*
 * Splash screen whose presenter decides where the app goes next: on creation it resolves the
 * presenter and subscribes it, then the presenter calls back to open the switcher, start the SSO
 * flow, or show a blocking rooted-device alert. The SSO result returns through onActivityResult,
 * and its tokens go to the presenter. The presenter is unsubscribed when the activity is
 * destroyed.
 */
package com.mimera.smuunimarcapp

import android.content.Intent
import android.os.Bundle
import com.mimera.core.application.BaseNavigationMenuActivity
import com.mimera.core.extensions.launchSwitcher
import com.mimera.core.extensions.showAlertDialog
import com.mimera.core.splash.SplashContract
import com.mimera.core.util.SsoHandler
import com.mimera.smuunimarcapp.databinding.ContentMainBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class SplashActivity : BaseNavigationMenuActivity<ContentMainBinding>(), SplashContract.View {

    override val rootsFragments: List<Int>
        get() = emptyList()

    private val ssoHandler: SsoHandler by inject()

    override lateinit var presenter: SplashContract.Presenter

    override fun getLayout(): ContentMainBinding = ContentMainBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter comes from the root Koin scope with this activity passed as its parameter,
        // and it must be in place before subscribe is called below.
        getKoin().scopeRegistry.rootScope.get<SplashContract.Presenter> {
            parametersOf(this)
        }
        presenter.subscribe()
    }

    override fun goToHome() {
        launchSwitcher()
        // Finishing removes the splash from the back stack, so pressing Back on home does not
        // return here.
        finish()
    }

    override fun goToOnBoarding() {
        ssoHandler.launch(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unsubscribe()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The handler processes the result before its three token properties are read, so the
        // presenter gets the tokens from this result.
        ssoHandler.onActivityResult(resultCode, data)
        presenter.onResult(ssoHandler.accessToken, ssoHandler.refreshToken, ssoHandler.idToken)
    }

    override fun showRootedDeviceMessage() {
        // The dialog's button callback finishes the activity, so the user cannot go past this
        // message.
        showAlertDialog(
            R.string.error_title,
            getString(R.string.root_error),
            null,
            null,
            R.string.accept_label,
            false
        ) { _, _ -> finish() }
    }
}
