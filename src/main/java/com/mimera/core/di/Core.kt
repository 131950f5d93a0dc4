package com.mimera.core.di

import cl.reign.smu.sso.datasource.DataSource
import cl.reign.smu.sso.network.OnTokenUpdatedListener
import co.acoustic.mobile.push.sdk.api.event.QueueEventsClient
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetClient
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mimera.core.BuildConfig
import com.mimera.core.R
import com.mimera.core.data.UserPreferences
import com.mimera.core.data.entity.NotificationCredentials
import com.mimera.core.data.entity.TokenInfo
import com.mimera.core.data.entity.UserProfile
import com.mimera.core.data.source.AuthDataSource
import com.mimera.core.data.source.DeviceDataSource
import com.mimera.core.data.source.LocFormatsDataSource
import com.mimera.core.data.source.TermsOfServiceDataSource
import com.mimera.core.data.source.UserDataSource
import com.mimera.core.domain.DeviceSafetyUseCase
import com.mimera.core.domain.GetPlaceDetailsUseCase
import com.mimera.core.domain.GetPlacePredictionsUseCase
import com.mimera.core.domain.GetTermsOfServiceUseCase
import com.mimera.core.domain.GetUserInfoUseCase
import com.mimera.core.domain.LocFormatsUseCase
import com.mimera.core.domain.LoginUseCase
import com.mimera.core.domain.LogoutUseCase
import com.mimera.core.domain.RegisterConfirmUseCase
import com.mimera.core.domain.RegisterUseCase
import com.mimera.core.domain.ResetPasswordEmailUseCase
import com.mimera.core.domain.ResetPasswordPhoneUseCase
import com.mimera.core.domain.ResetPasswordRutUseCase
import com.mimera.core.domain.ResetPasswordUseCase
import com.mimera.core.domain.SetNameInfoUseCase
import com.mimera.core.domain.SetUserInfoUseCase
import com.mimera.core.domain.SubscribeNotificationsUseCase
import com.mimera.core.domain.TryAuthorizeUseCase
import com.mimera.core.domain.UpdateEmailConfirmationUseCase
import com.mimera.core.domain.UpdateEmailUseCase
import com.mimera.core.network.AuthApi
import com.mimera.core.network.DeviceApi
import com.mimera.core.network.LocFormatsApi
import com.mimera.core.network.UserApi
import com.mimera.core.presentation.BaseSchedulerProvider
import com.mimera.core.resetPassword.sendpin.PinRetryHandlerPresenterDelegate
import com.mimera.core.resetPassword.sendpin.PinRetryHandlerViewDelegate
import com.mimera.core.util.CDADocumentProcessor
import com.mimera.core.util.DataDestroyer
import com.mimera.core.util.DateFormatter
import com.mimera.core.util.Decoder
import com.mimera.core.util.Geocoder
import com.mimera.core.util.PositionHelper
import com.mimera.core.util.PreferencesUtil
import com.mimera.core.util.RxBus
import com.mimera.core.util.acoustic.GeofenceManager
import com.mimera.core.util.analytics.AnalyticsTracker
import com.mimera.core.util.attributionanalytics.AttributionAnalytics
import com.mimera.core.util.emailvalidator.EmailValidatorDelegate
import com.mimera.core.util.emailvalidator.EmailValidatorHandler
import com.mimera.core.util.network.unauthorizedinterceptor.UnauthorizedInterceptor
import com.mimera.core.util.rootdetector.RootDetector
import com.mimera.core.util.safetynet.SafetyNetTokenDao
import com.mimera.core.util.safetynet.SafetyNetWrapper
import com.mimera.core.util.safetynet.SafetyNetWrapperContract
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * All four API clients below are built with this same organization id and server URL.
 */
const val ORG_ID = "<ORG_ID>"

/**
 * Each single is built once, on first resolution, and then shared; each factory is built anew on
 * every resolution, so any state it holds lasts only as long as that instance.
 */
internal val coreModule = module {

    // Presentation
    single { BaseSchedulerProvider() }

    // Network
    single { UnauthorizedInterceptor() }
    // Binds the Interceptor type to the same UnauthorizedInterceptor singleton, so code asking for
    // either type gets one shared instance rather than two.
    single<Interceptor> { get<UnauthorizedInterceptor>() }

    // The APIs are singles, so every data source and use case shares one client per API.
    single { AuthApi(get(),
            BuildConfig.SMU_SERVER_URL,
            ORG_ID,
            get())
    }
    single {
        UserApi(get(),
            BuildConfig.SMU_SERVER_URL,
            ORG_ID,
            get())
    }
    single {
        DeviceApi(get(),
            BuildConfig.SMU_SERVER_URL,
            ORG_ID,
            get())
    }
    single {
        LocFormatsApi(get(),
            BuildConfig.SMU_SERVER_URL,
            ORG_ID,
            get(),
            get())
    }

    // Utils
    factory { RootDetector(androidContext()) }
    // A single, so every DeviceSafetyUseCase, though itself a factory, shares this one token DAO.
    single { SafetyNetTokenDao(androidContext()) }

    // The application context is passed so this singleton holds no shorter-lived context.
    single { QueueEventsClient(androidContext().applicationContext) }

    // data sources
    single(named("remoteAuth")) {
        // The cast sets the type Koin registers under; without it the definition is keyed as
        // RemoteAuthDataSource and the named AuthDataSource lookup below would not resolve.
        RemoteAuthDataSource(
            authApi = get()
        ) as AuthDataSource
    }
    // Unqualified alias for the named definition; both keys return the same instance.
    single {
        get<AuthDataSource>(named("remoteAuth"))
    }
    single(named("remoteDevice")) {
        RemoteDeviceDataSource(
            deviceApi = get()
        ) as DeviceDataSource
    }
    single {
        get<DeviceDataSource>(named("remoteDevice"))
    }
    single(named("remoteLocFormats")) {
        RemoteLocFormatsDataSource(
            locFormatsApi = get()
        ) as LocFormatsDataSource
    }
    single {
        get<LocFormatsDataSource>(named("remoteLocFormats"))
    }

    single(named("remoteUser")) {
        RemoteUserDataSource(
            userApi = get()
        ) as UserDataSource
    }

    single(named("localUser")) {
        PrefsUserDataSource(
            context = androidContext(),
            rxBus = get(),
            userPreferences = get(),
            preferencesUtil = get()
        ) as UserDataSource
    }
    // The unqualified UserDataSource is the cached wrapper, so a plain get() yields the wrapper,
    // not the remote or prefs source directly. Both wrapped sources are singles, so every wrapper
    // shares them.
    single {
        CachedUserDataSource(
            remoteDataSource = get(named("remoteUser")),
            localDataSource = get(named("localUser"))
        ) as UserDataSource
    }
    // A factory, so each resolution creates its own CoroutineScope. SupervisorJob keeps one
    // failing child coroutine from cancelling its siblings in that scope.
    factory(named("localTos")) {
        ResourcesTermsOfServiceDataSource(
            context = androidContext(),
            dispatcherScope = CoroutineScope(SupervisorJob()),
            dispatcher = Dispatchers.Default
        ) as TermsOfServiceDataSource
    }

    factory(named("remoteTos")) {
        ApiTermsOfServiceDataSource(
            tosApi = get()
        ) as TermsOfServiceDataSource
    }

    // Also a factory, so the local and remote sources it wraps are new per resolution and no
    // cached terms are shared between instances.
    factory {
        CachedTermsOfServiceDataSource(
            localDataSource = get(named("localTos")),
            remoteDataSource = get(named("remoteTos"))
        ) as TermsOfServiceDataSource
    }

    factory<DataSource> { Repository() }

    // Acoustic
    single {
        // Forwards the token only when both deviceId and authorization are non-blank; null, empty
        // or blank values are skipped without any call. DeviceDataSource is resolved on each
        // callback, not when the listener is built.
        OnTokenUpdatedListener { deviceId, authorization ->
            if (!deviceId.isNullOrBlank() && !authorization.isNullOrBlank()) {
                get<DeviceDataSource>().setAcousticToken(deviceId, authorization)
            }
        }
    }

    factory { UserProfile() }

    // Analytics
    factory { FirebaseAnalytics.getInstance(androidContext().applicationContext) }
    // A factory, but getInstance returns the library's own shared instance, so this does not
    // create separate Crashlytics or Analytics objects.
    factory { FirebaseCrashlytics.getInstance() }
    single { AnalyticsTracker(get(), get(), get(), get()) }

    // Auth
    factory { TokenInfo (preferencesUtil = get()) }

    // Rx
    single { RxBus() }

    // Utils
    factory { File(androidContext().cacheDir, "mokk_id.jpg") }
    // New wrappers per resolution; any state shared between users has to live in what these wrap,
    // not in the wrapper objects.
    factory { PreferencesUtil(androidContext()) }
    factory { UserPreferences(androidContext()) }

    factory {
        LoginUseCase(
            source = get(),
            preferencesUtil = get(),
            cacheDataSource = get(),
            tokenInfo = get(),
            onTokenUpdatedListener = get(),
            rxBus = get(),
            analyticsTracker = get()
        )
    }
    factory {
        DeviceSafetyUseCase(
            dataSource = get(),
            rxBus = get(),
            safetyNetWrapperContract = get(),
            safetyNetTokenDao = get()
        )
    }
    factory {
        LocFormatsUseCase(
            dataSource = get()
        )
    }
    factory {
        TryAuthorizeUseCase(
            dataSource = get(),
            tokenInfo = get(),
            onTokenUpdatedListener = get(),
            rxBus = get(),
            userApi = get()
        )
    }
    factory {
        LogoutUseCase(
            dataSource = get(),
            cacheDataSource = get(),
            preferencesUtil = get()
        )
    }
    factory { RegisterUseCase(dataSource = get()) }
    factory {
        RegisterConfirmUseCase(
            rutDataSource = get(),
            phoneDataSource = get(),
            tokenInfo = get(),
            profile = get(),
            rxBus = get()
        )
    }
    factory {
        ResetPasswordRutUseCase(dataSource = get(), userPreferences = get())
    }
    factory {
        ResetPasswordPhoneUseCase(dataSource = get())
    }
    factory {
        ResetPasswordUseCase(
            rutDataSource = get(),
            phoneDataSource = get(),
            tokenInfo = get(),
            preferencesUtil = get(),
            rxBus = get()
        )
    }
    factory {
        ResetPasswordEmailUseCase(
            rutDataSource = get(),
            emailDataSource = get(),
            tokenInfo = get(),
            preferencesUtil = get(),
            rxBus = get()
        )
    }
    factory {
        GetUserInfoUseCase(
            dataSource = get(),
            tokenInfo = get(),
            onTokenUpdatedListener = get(),
            rxBus = get()
        )
    }
    factory {
        SetUserInfoUseCase(
            dataSource = get(),
            tokenInfo = get(),
            cacheDataSource = get()
        )
    }
    factory {
        SetNameInfoUseCase(
            dataSource = get(),
            cacheDataSource = get()
        )
    }
    factory {
        UpdateEmailConfirmationUseCase(
            dataSource = get()
        )
    }

    // Location
    single<PlacesClient> {
        // Places.initialize must run before createClient. Being inside a single, it runs once, at
        // the first PlacesClient resolution.
        Places.initialize(androidContext(), BuildConfig.PLACES_KEY)
        Places.createClient(androidContext())
    }
    // A single, so the Geocoder it receives is fetched once and kept, even though Geocoder itself
    // is a factory.
    single { PositionHelper(place = get(), fusedLocationProviderClient = get(), geocoder = get()) }
    factory { Geocoder(context = androidContext(), preferencesUtil = get()) }
    factory { GetPlacePredictionsUseCase(  geocoder = get(), dataSource = get(), positionHelper = get(), userPreferences = get(), tokenInfo = get(), preferencesUtil = get() ) }
    factory { GetPlaceDetailsUseCase(  geocoder = get(), dataSource = get(), positionHelper = get(), userPreferences = get(), tokenInfo = get(), preferencesUtil = get() ) }

    factory {
        UpdateEmailUseCase(
            dataSource = get()
        )
    }

    // Date Formatter
    single { DateFormatter() }

    // Notifications
    factory {
        NotificationCredentials(
            userApi = get(),
            deviceSource = get(),
            locFormatsDataSource = get(),
            tokenInfo = get()
        )
    }
    factory { SubscribeNotificationsUseCase(credentials = get(), queueClient = get()) }

    // CDA File Manager
    factory {
        CDADocumentProcessor(
            context = androidContext()
        )
    }


    // Factory generates a new instance everytime its required in dependency graph
    factory {
        GetTermsOfServiceUseCase(
            dataSource = get()
        )
    }

    // AppsFlyer
    factory  { AppsFlyerLib.getInstance() }
    factory { AttributionAnalytics(appsFlyerLib = get(), tokenInfo = get()) }

    // SafetyNet
    factory<SafetyNetWrapperContract> { SafetyNetWrapper(safetyNetClient = get()) }
    // A new client is obtained per resolution; SafetyNetWrapper above receives a fresh one each
    // time it is built.
    factory<SafetyNetClient> { SafetyNet.getClient(androidContext()) }

    // Data Destroyer Utility
    factory { DataDestroyer(context = androidContext()) }

    // Decoder Utility
    single { Decoder(preferencesUtil = get()) }

    // Email Validator
    factory {
        // Drawable, string and color are read from resources each time a delegate is created, and
        // reflect the configuration current at that moment.
        EmailValidatorDelegate(statusIcon = androidContext().getDrawable(co.acoustic.mobile.push.sdk.R.drawable.inapp_message_background),
            defaultMessage = androidContext().getString(co.acoustic.mobile.push.sdk.R.string.alert_content_permission_required),
            defaultMessageColor = androidContext().getColor(R.color.smu_light_pink))
    }

    factory {
        EmailValidatorHandler(validatorDelegate = get())
    }

    // Pin Validator
    factory {
        PinRetryHandlerViewDelegate()
    }

    factory {
        PinRetryHandlerPresenterDelegate(userPreferences = get(), preferencesUtil = get())
    }

    // Geofence manager
    factory {
        GeofenceManager()
    }

}
