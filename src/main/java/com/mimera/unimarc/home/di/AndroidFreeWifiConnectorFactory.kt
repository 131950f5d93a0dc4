/*
 * Wires an AndroidFreeWifiConnector for Koin from Android system services and the NotrosHandler
 * resolved from the scope, exposing it only as the FreeWifiConnector interface.
 */
package com.mimera.unimarc.home.di

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import com.mimera.unimarc.home.util.FreeWifiConnector
import com.mimera.unimarc.home.util.NotrosHandler
import com.mimera.unimarc.home.util.freewificonnector.AndroidFreeWifiConnector
import com.mimera.unimarc.home.util.freewificonnector.ConnectivityChangeReceiver
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AndroidFreeWifiConnectorFactory : (Scope, DefinitionParameters) -> FreeWifiConnector {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FreeWifiConnector {
        // Every service comes from the application context, not from an activity. Each as cast is
        // unchecked, so a null service throws during creation. The ConnectivityChangeReceiver and
        // the connector each get a ConnectivityManager from their own getSystemService call.
        return AndroidFreeWifiConnector(
            wifiManager = scope.androidContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager,
            notrosHandler = scope.get<NotrosHandler>(),
            connectivityChangeReceiver = ConnectivityChangeReceiver(scope.androidContext().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager),
            connectivityManager = scope.androidContext().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        )
    }
}
