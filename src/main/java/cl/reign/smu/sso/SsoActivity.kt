/*
 * Hosts the sign-in screens. It reads the theme, app key and format id from the intent built by
 * createIntent and writes the key and id to the di variables. It installs the Koin fragment
 * factory, and on a fresh start it shows the login or onboarding fragment in the container. A
 * lazily created full-screen dialog serves as the loading indicator. Back presses are offered to
 * BaseFragment children before the default handling.
 */
package cl.reign.smu.sso

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import cl.reign.smu.sso.di.formatIdSso
import cl.reign.smu.sso.di.cognitoClientId
import cl.reign.smu.sso.extensions.navigateTo
import cl.reign.smu.sso.ui.BaseFragment
import cl.reign.smu.sso.ui.SsoKoinComponent
import cl.reign.smu.sso.ui.login.LoginFragment
import cl.reign.smu.sso.ui.onboarding.OnBoardingFragment
import cl.reign.smu.sso.ui.util.LoadingHost

import com.facebook.FacebookSdk

import org.koin.androidx.fragment.android.setupKoinFragmentFactory

class SsoActivity : AppCompatActivity(R.layout.sso_activity), SsoKoinComponent, LoadingHost {

    companion object {
        private const val THEME_ARG = "theme"
        private const val APP_KEY_ARG = "appKey"
        private const val FORMAT_ID_ARG = "formatId"
        private const val SHOW_LOGIN_ARG = "showLogin"

        /**
         * The showLogin extra is added only when true; onCreate reads a missing extra as false.
         */
        fun createIntent(
            context: Context,
            appKey: String,
            formatId: String,
            theme: Int,
            startFromLogin: Boolean = false
        ): Intent {
            val intent = Intent(context, SsoActivity::class.java)
            intent.putExtra(APP_KEY_ARG, appKey)
            intent.putExtra(FORMAT_ID_ARG, formatId)
            intent.putExtra(THEME_ARG, theme)
            if (startFromLogin) intent.putExtra(SHOW_LOGIN_ARG, true)
            return intent
        }
    }

    /**
     * The delegate is kept in its own field so onDestroy can check isInitialized without creating
     * the dialog.
     */
    private val loadingDialogDelegate = lazy {
        Dialog(this, android.R.style.Theme_Light_NoTitleBar_Fullscreen).apply {
            setContentView(R.layout.loading_dialog_layout)
        }
    }

    private val loadingDialog by loadingDialogDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme must come before super.onCreate so the layout is inflated with the chosen
        // theme. Theme_SSO is used when no theme extra is present.
        setTheme(intent.getIntExtra(THEME_ARG, R.style.Theme_SSO))
        FacebookSdk.setApplicationId("FACEBOOK_APP_ID")
        // These values are read from the intent each time the activity is created. A missing extra
        // throws.
        cognitoClientId = intent.getStringExtra(APP_KEY_ARG) ?: throw RuntimeException("App Key could not be null")
        formatIdSso = intent.getStringExtra(FORMAT_ID_ARG) ?: throw RuntimeException("Format ID could not be null")
        // The factory is installed before super.onCreate so fragments restored by super are built
        // through Koin.
        setupKoinFragmentFactory()
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the existing fragments, so navigating again
        // would add a duplicate.
        if (savedInstanceState == null) {
            val target =
                if (intent.getBooleanExtra(SHOW_LOGIN_ARG, false)) {
                    LoginFragment::class
                } else {
                    OnBoardingFragment::class
                }
            supportFragmentManager.navigateTo(target, R.id.container, false)
        }
    }

    /**
     * Dismisses the dialog only if it was ever created, so an unused dialog is not built just to
     * close it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (loadingDialogDelegate.isInitialized()) {
            loadingDialog.dismiss()
        }
    }

    /**
     * Showing is skipped when the dialog is already visible, so repeated calls are harmless.
     */
    override fun showLoading() {
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
    }

    /**
     * Reading loadingDialog here creates the dialog on first use even when nothing is showing.
     */
    override fun hideLoading() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    /**
     * Fragments are asked in manager order. Once one returns true, the rest are skipped, and the
     * activity's default back runs only if none handled it.
     */
    override fun onBackPressed() {
        var isHandled = false

        supportFragmentManager.fragments.forEach {
            if (it is BaseFragment<*, *> && !isHandled) {
                isHandled = it.onBackPressed()
            }
        }

        if (!isHandled) {
            super.onBackPressed()
        }
    }
}
