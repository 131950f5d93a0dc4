/*
 * Declares the Koin dependency graph for the SSO feature: an IO dispatcher, a file in app-private
 * storage, a device-info data chain feeding a use case, a fragment factory and UI delegates. Each
 * get() argument is filled by looking up another definition of the required type. Singles keep one
 * instance for the Koin lifetime, while factories build a fresh instance on every request.
 */
package cl.reign.smu.sso.di

import androidx.fragment.app.FragmentFactory
import cl.reign.smu.sso.data.DeviceInfoDataSource
import cl.reign.smu.sso.data.DeviceInfoRepository
import cl.reign.smu.sso.data.UserDataSource
import cl.reign.smu.sso.data.local.DeviceInfoFileDataSource
import cl.reign.smu.sso.domain.GetDeviceInfoUseCase
import cl.reign.smu.sso.domain.GetUserInfoUseCase
import cl.reign.smu.sso.ui.SsoFragmentFactory
import cl.reign.smu.sso.ui.util.auth.AuthViewModelDelegate
import cl.reign.smu.sso.ui.util.auth.AuthViewModelDelegateImp
import cl.reign.smu.sso.ui.util.passwordelegate.PasswordViewDelegate
import cl.reign.smu.sso.ui.util.passwordelegate.PasswordViewDelegateImp
import cl.reign.smu.sso.ui.util.passwordelegate.PasswordViewModelDelegate
import cl.reign.smu.sso.ui.util.passwordelegate.PasswordViewModelDelegateImp
import cl.reign.smu.sso.ui.util.pindelegate.PinViewModelDelegate
import cl.reign.smu.sso.ui.util.pindelegate.PinViewModelDelegateImp
import cl.reign.smu.sso.ui.util.usericondelegate.UserIconViewDelegate
import cl.reign.smu.sso.ui.util.usericondelegate.UserIconViewDelegateImp
import cl.reign.smu.sso.ui.util.usericondelegate.UserIconViewModelDelegate
import cl.reign.smu.sso.ui.util.usericondelegate.UserIconViewModelDelegateImp
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import java.io.File

/**
 * Módulo Koin con las dependencias del SSO
 */
val ssoModule = module {
    // Bound to the CoroutineDispatcher type, so any get() that asks for a dispatcher receives
    // Dispatchers.IO.
    single<CoroutineDispatcher> { Dispatchers.IO }
    
    // androidContext() needs Koin to have been started with an Android context, otherwise
    // resolving this fails.
    single { File(androidContext().filesDir, "deviceUUID.txt") }
    
    single { DeviceInfoFileDataSource(get()) }
    // Bound to the interface, so consumers asking for DeviceInfoDataSource receive this
    // repository.
    single<DeviceInfoDataSource> { DeviceInfoRepository(get()) }
    
    factory { GetDeviceInfoUseCase(get<DeviceInfoDataSource>(), get()) }
    
    factory { GetUserInfoUseCase(get<UserDataSource>(), get()) }
    
    single<FragmentFactory> { SsoFragmentFactory() }
    
    // As a single, one delegate instance is shared by every consumer.
    single<UserIconViewModelDelegate> { UserIconViewModelDelegateImp() }
    
    single<UserIconViewDelegate> { UserIconViewDelegateImp() }
    
    // As a factory, each injection gets its own delegate, unlike the icon delegates above.
    factory<PinViewModelDelegate> { PinViewModelDelegateImp() }
    
    factory<PasswordViewModelDelegate> { PasswordViewModelDelegateImp() }
    
    factory<PasswordViewDelegate> { PasswordViewDelegateImp() }
    
    factory<AuthViewModelDelegate> { AuthViewModelDelegateImp() }
    
}
