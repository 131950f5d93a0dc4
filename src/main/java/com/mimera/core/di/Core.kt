/*
 * Builds the core dependency graph as one Koin module. Repositories are singles that wrap remote
 * and local data sources picked out by string qualifiers. Token-backed values, the SSO DataSource
 * and the UserProfile, are rebuilt from UserPreferences on every request. Koin resolves each get()
 * by type, plus qualifier where one is given, only when an instance is first requested, so the
 * order of declarations inside the block does not matter. A single is built once and then shared,
 * while a factory yields a fresh instance per lookup.
 */
package com.mimera.core.di

import cl.reign.smu.sso.SmuSso
import cl.reign.smu.sso.datasource.DataSource
import cl.reign.smu.sso.network.OnTokenUpdatedListener
import co.acoustic.mobile.push.sdk.api.event.QueueEventsClient
import co.acoustic.mobile.push.sdk.events.QueueEventsClientImpl
import com.mimera.core.data.UserPreferences
import com.mimera.core.data.entity.TokenInfo
import com.mimera.core.data.entity.UserProfile
import com.mimera.core.data.source.AuthDataSource
import com.mimera.core.data.source.AuthRepository
import com.mimera.core.data.source.DeviceDataSource
import com.mimera.core.data.source.DeviceRepository
import com.mimera.core.data.source.LocFormatsDataSource
import com.mimera.core.data.source.LocFormatsRepository
import com.mimera.core.data.source.UserDataSource
import com.mimera.core.data.source.UserRepository
import com.mimera.core.data.source.local.UserLocalDataSource
import com.mimera.core.data.source.remote.AuthRemoteDataSource
import com.mimera.core.data.source.remote.DeviceRemoteDataSource
import com.mimera.core.data.source.remote.LocFormatsRemoteDataSource
import com.mimera.core.data.source.remote.UserRemoteDataSource
import com.mimera.core.presentation.BaseSchedulerProvider
import com.mimera.core.util.SchedulerProvider
import com.mimera.core.util.SsoTokenListener
import com.mimera.core.util.network.unauthorizedinterceptor.UnauthorizedInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module

val coreModule =
    module {
        /**
         * Qualifiers that tell the remote and local data sources apart
         */
        val remoteAuth = "remoteAuth"
        // These are plain local strings, not bindings. Each one must match exactly between the
        // named(...) that registers a source and the named(...) that fetches it, or that lookup
        // fails at runtime.
        val remoteDevice = "remoteDevice"
        val remoteLocFormats = "remoteLocFormats"
        val remoteUser = "remoteUser"
        val localUser = "localUser"
        val localTos = "localTos"
        // localTos and remoteTos are also handed as raw strings to
        // TermsOfServiceRepositoryDefinition, not only to the named(...) calls.
        val remoteTos = "remoteTos"

        /**
         * Networking
         */
        single {
            // All three constructor arguments are resolved by type from the loaded modules, and as
            // a single the same interceptor is shared by every consumer.
            UnauthorizedInterceptor(get(), get(), get())
        }

        /**
         * Repositories
         */
        single<AuthDataSource> { AuthRepository(get(named(remoteAuth)), get()) }

        // The unqualified DeviceDataSource binding is this repository, while named(remoteDevice)
        // yields the remote source, so both live under one interface. A plain
        // get<DeviceDataSource>() returns the repository.
        single<DeviceDataSource> { DeviceRepository(get(named(remoteDevice)), get()) }

        // Unlike the auth and device repositories, this one takes only the remote source.
        single<LocFormatsDataSource> { LocFormatsRepository(get(named(remoteLocFormats))) }

        single<UserDataSource> {
            // Gets the remote source first and the local one second, both chosen by qualifier
            // because they share the UserDataSource type with the repository itself.
            UserRepository(
                get(named(remoteUser)),
                get(named(localUser))
            )
        }

        /**
         * Data Sources
         */
        single<AuthDataSource>(named(remoteAuth)) { AuthRemoteDataSource(get()) }

        single<LocFormatsDataSource>(named(remoteLocFormats)) { LocFormatsRemoteDataSource(get()) }

        single<DeviceDataSource>(named(remoteDevice)) { DeviceRemoteDataSource(get()) }

        single<UserDataSource>(named(remoteUser)) { UserRemoteDataSource(get(), get()) }

        // UserLocalDataSource's own dependency is resolved by type alone.
        single<UserDataSource>(named(localUser)) { UserLocalDataSource(get()) }

        /**
         * Factories
         */

        factory<DataSource> {
            // As a factory, each lookup reads the tokens stored at that moment. A missing token is
            // passed on as an empty string, so getDataSource never receives null for these three.
            val userPreferences = get<UserPreferences>()
            get<SmuSso>().getDataSource(
                userPreferences.cognitoAccessToken ?: "",
                userPreferences.cognitoRefreshToken ?: "",
                userPreferences.cognitoIdToken ?: "",
                get()
            )
        }

        factory<UserProfile> {
            val userPreferences = get<UserPreferences>()
            val userInfo = userPreferences.userInfo
            val name = userInfo?.name

            // Stored user info is used only when both it and its name are present. For example,
            // info with a null name falls to the else branch, and the profile then comes from
            // TokenInfo's data.
            when {
                userInfo != null && name != null -> {
                    UserProfile(
                        name = name,
                        totalBalance = userInfo.totalBalance
                    )
                }
                else -> get<TokenInfo>().data
            }
        }

        // One listener instance is shared for every token update the SSO client reports.
        single<OnTokenUpdatedListener> { SsoTokenListener(get(), get()) }

        /**
         * Others
         */
        single<BaseSchedulerProvider> { SchedulerProvider() }

        single<QueueEventsClient> { QueueEventsClientImpl() }

        /**
         * Definitions kept in their own objects: APIs, interceptors and shared helpers are
         * singles, the rest are factories.
         */
        single(definition = AuthApiDefinition)
        single(definition = UserApiDefinition)
        single(definition = DeviceApiDefinition)
        single(definition = LocFormatsApiDefinition)
        single(definition = ConnectionInterceptorFactory)
        factory(definition = RootDetectorDefinition)
        single(definition = SafetyNetTokenDaoDefinition)

        factory(named(localTos), definition = TermsOfServiceLocalDataSourceDefinition)
        factory(named(remoteTos), definition = TermsOfServiceRemoteDataSourceDefinition)
        // Reuses the same qualifier strings that registered the two terms-of-service sources
        // above, so renaming either value keeps registration and lookup in step.
        factory(definition = TermsOfServiceRepositoryDefinition(localTos, remoteTos))

        factory(definition = FirebaseAnalyticsFactory)
        factory(definition = FirebaseCrashlyticsFactory)
        // The tracker is a single while its Firebase inputs are factories, so it is created once
        // with whichever instances exist at its first lookup.
        single(definition = AnalyticsTrackerFactory)
        factory(definition = TokenInfoFactory)
        single(definition = RxBusFactory)
        factory(definition = CacheDirFactory)
        factory(definition = PreferencesUtilFactory)
        // Because UserPreferences is a factory, the DataSource and UserProfile factories above
        // each get a new instance on every call.
        factory(definition = UserPreferencesFactory)

        factory(definition = LoginUseCaseFactory)
        factory(definition = LogoutUseCaseFactory)
        factory(definition = RegisterUseCaseFactory)
        factory(definition = RegisterConfirmUseCaseFactory)
        factory(definition = ResetPasswordUseCaseDefinition)
        factory(definition = ResetPasswordEmailUseCaseDefinition)
        factory(definition = ResetPasswordPhoneUseCaseDefinition)
        factory(definition = ResetPasswordRutUseCaseDefinition)
        factory(definition = TryAuthorizeUseCaseFactory)
        factory(definition = DeviceSafetyUseCaseFactory)
        factory(definition = LocFormatsUseCaseFactory)
        factory(definition = GetUserInfoUseCaseDefinition)
        factory(definition = SetUserInfoUseCaseDefinition)
        factory(definition = SetNameInfoUseCaseDefinition)
        factory(definition = UpdateEmailUseCaseDefinition)
        factory(definition = UpdateEmailConfirmationUseCaseDefinition)
        factory(definition = GetTermsOfServiceUseCaseDefinition)

        // The places client is a single, so the place-prediction and place-detail use-case
        // factories below share one client.
        single(definition = PlacesClientDefinition)
        single(definition = PositionHelperDefinition)
        factory(definition = GeocoderDefinition)
        factory(definition = GetPlacePredictionsUseCaseDefinition)
        factory(definition = GetPlaceDetailsUseCaseDefinition)

        single(definition = DateFormatterDefinition)
        factory(definition = NotificationCredentialsDefinition)
        factory(definition = SubscribeNotificationsUseCaseDefinition)
        factory(definition = CDADocumentProcessorDefinition)
        factory(definition = AppsFlyerLibDefinition)
        factory(definition = AttributionAnalyticsDefinition)
        factory(definition = SafetyNetWrapperContractDefinition)
        factory(definition = SafetyNetClientDefinition)
        factory(definition = DataDestroyerDefinition)
        single(definition = DecoderDefinition)
        factory(definition = EmailValidatorDelegateDefinition)
        factory(definition = EmailValidatorHandlerDefinition)
        factory(definition = PinRetryHandlerViewDelegateDefinition)
        factory(definition = PinRetryHandlerPresenterDelegateDefinition)
        // Each injection of a factory like this gets a new instance, so nothing is kept between
        // callers.
        factory(definition = GeofenceManagerDefinition)
    }
