/*
 * Library entry point that a host app builds once through getInstance and then uses to start
 * sign-in and reach session services. Construction copies the configuration into package-level
 * variables in the di package and starts a private Koin application with every feature module.
 * createSignInIntent opens SsoActivity, and onActivityResult turns its reply into an SsoResult and
 * caches the user. getUserInfo and getDataSource store the given tokens in TokenDao first and then
 * resolve their collaborators from that Koin application. destroyInstance drops the cached
 * instance and stops SsoContext, so the next getInstance builds everything again.
 */
package cl.reign.smu.sso

import android.app.Activity
import android.content.Context
import android.content.Intent

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.data.di.dataModule
import cl.reign.smu.sso.data.local.TokenDao
import cl.reign.smu.sso.datasource.DataSource
import cl.reign.smu.sso.di.ssoModule
import cl.reign.smu.sso.di.networkModule
import cl.reign.smu.sso.di.contentfulModule
import cl.reign.smu.sso.di.formatIdSso
import cl.reign.smu.sso.di.cognitoClientId
import cl.reign.smu.sso.di.versionName
import cl.reign.smu.sso.di.versionCode
import cl.reign.smu.sso.di.logsEnabled
import cl.reign.smu.sso.di.guestModeEnabled
import cl.reign.smu.sso.di.SsoContext
import cl.reign.smu.sso.domain.GetUserInfoUseCase
import cl.reign.smu.sso.network.CognitoAuthenticator
import cl.reign.smu.sso.network.OnTokenUpdatedListener
import cl.reign.smu.sso.ui.forgotpassword.di.forgotPasswordModules
import cl.reign.smu.sso.ui.login.data.entities.AccessTokens
import cl.reign.smu.sso.ui.login.di.loginModules
import cl.reign.smu.sso.ui.login.entities.SsoUser
import cl.reign.smu.sso.ui.missinginfo.di.missingInfoModules
import cl.reign.smu.sso.ui.onboarding.di.onBoardingModules
import cl.reign.smu.sso.ui.register.di.registerModules
import cl.reign.smu.sso.ui.success.di.successModules
import cl.reign.smu.sso.ui.updatepassword.di.updatePasswordModules

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

class SmuSso private constructor(
    private val appKey: String,
    private val formatId: String,
    context: Context,
    appVersionName: String,
    appVersionCode: Int,
    enableLogs: Boolean,
    guestMode: Boolean
) {

    companion object {
        const val STATUS_KEY = "cause"
        const val USER_INFO = "userInfo"
        const val ACCESS_TOKEN_KEY = "accessToken"
        const val REFRESH_TOKEN_KEY = "refreshToken"
        const val ID_TOKEN_KEY = "idToken"

        /**
         * Cached singleton; null before the first getInstance and again after destroyInstance.
         */
        private var instance: SmuSso? = null

        /**
         * Returns the cached instance when one exists, so the arguments of later calls are ignored
         * until destroyInstance runs.
         */
        fun getInstance(
            appKey: String,
            formatId: String,
            context: Context,
            appVersionName: String,
            appVersionCode: Int,
            enableLogs: Boolean = false,
            guestMode: Boolean = false
        ): SmuSso =
            instance ?: SmuSso(
                appKey,
                formatId,
                context,
                appVersionName,
                appVersionCode,
                enableLogs,
                guestMode
            ).also {
                instance = it
            }

        /**
         * Clearing the instance and stopping SsoContext together lets a later getInstance start a
         * new Koin application with new arguments.
         */
        fun destroyInstance() {
            this.instance = null
            SsoContext.stop()
        }
    }

    /**
     * Guards initKoin so this instance starts its Koin application at most once.
     */
    private var loaded = false
    private lateinit var koinApp: KoinApplication

    /**
     * Set only by onActivityResult. It is null before any result and after a guest result, and it
     * stays unchanged after a cancel.
     */
    var user: SsoUser? = null
        private set

    /**
     * This is declared above the init block, and Kotlin runs property initializers and init blocks
     * in source order, so the list is filled before initKoin reads it.
     */
    private val modules = listOf(
        networkModule,
        contentfulModule,
        ssoModule,
        dataModule
    ) + onBoardingModules + loginModules + forgotPasswordModules + missingInfoModules + registerModules + successModules + updatePasswordModules

    /**
     * The configuration is written to the di variables before initKoin, so it is in place when the
     * Koin application starts.
     */
    init {
        formatIdSso = formatId
        cognitoClientId = appKey
        versionName = appVersionName
        versionCode = appVersionCode
        logsEnabled = enableLogs
        guestModeEnabled = guestMode
        initKoin(context)
    }

    private fun initKoin(context: Context) {
        synchronized(this) {
            if (!loaded) {
                koinApp = SsoContext.startKoin {
                    // Koin's own logger is set to NONE here; enableLogs only reaches logsEnabled.
                    androidLogger(Level.NONE)
                    androidContext(context)
                    modules(modules)
                }
                loaded = true
            }
        }
    }

    /**
     * Passes this instance's appKey and formatId to the activity. With startFromLogin set to true,
     * the flow opens on LoginFragment instead of onboarding.
     */
    fun createSignInIntent(
        context: Context,
        theme: Int = R.style.Theme_SSO,
        startFromLogin: Boolean = false
    ): Intent {
        return SsoActivity.createIntent(context, appKey, formatId, theme, startFromLogin)
    }

    /**
     * RESULT_OK with an SsoUser under USER_INFO gives Logged, and RESULT_OK without one gives
     * Guest. Any other code, such as RESULT_CANCELED, gives Canceled.
     */
    fun onActivityResult(resultCode: Int, data: Intent?): SsoResult {
        if (resultCode == Activity.RESULT_OK) {
            val user = data?.getSerializableExtra(USER_INFO) as? SsoUser
            this.user = user
            return when {
                user != null -> SsoResult.Logged(user)
                else -> {
                    this.user = null
                    SsoResult.Guest
                }
            }
        }
        return SsoResult.Canceled
    }

    /**
     * The tokens are saved in TokenDao before the use case runs, and the use case receives the
     * same three values. The positional AccessTokens order is access, id, then refresh.
     */
    suspend fun getUserInfo(
        accessToken: String,
        refreshToken: String,
        idToken: String
    ): Result<SsoUser> {
        get<TokenDao>().saveTokens(AccessTokens(accessToken, idToken, refreshToken))
        return get<GetUserInfoUseCase>().invoke(
            AccessTokens(
                accessToken = accessToken,
                idToken = idToken,
                refreshToken = refreshToken
            )
        )
    }

    /**
     * Saves the tokens and assigns the listener to the CognitoAuthenticator resolved from Koin
     * before the DataSource is returned.
     */
    fun getDataSource(
        accessToken: String,
        refreshToken: String,
        idToken: String,
        listener: OnTokenUpdatedListener
    ): DataSource {
        get<TokenDao>().saveTokens(AccessTokens(accessToken, idToken, refreshToken))
        get<CognitoAuthenticator>().tokenListener = listener
        return get<DataSource>()
    }

    /**
     * Resolves from this instance's koinApp rather than a global Koin context, so it works only
     * after init has run initKoin.
     */
    private inline fun <reified T : Any> get(): T {
        return koinApp.koin.get()
    }
}
