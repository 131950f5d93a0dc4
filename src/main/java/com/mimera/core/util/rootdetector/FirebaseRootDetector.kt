package com.mimera.core.util.rootdetector

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.File

/**
 * Treats the device as rooted when the system was built with test keys, when an su binary or the
 * Superuser app is found in the usual places, or when a known root manager app is installed.
 */
class FirebaseRootDetector(private val context: Context) : RootDetector {

    override fun isDeviceRooted(): Boolean =
        isTestKeysBuild() || hasRootFiles() || hasRootManagerApp()

    private fun isTestKeysBuild(): Boolean = Build.TAGS?.contains(TEST_KEYS) == true

    private fun hasRootFiles(): Boolean = ROOT_FILES.any { File(it).exists() }

    private fun hasRootManagerApp(): Boolean = ROOT_MANAGER_PACKAGES.any { packageName ->
        try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    companion object {
        private const val TEST_KEYS = "test-keys"

        private val ROOT_FILES = listOf(
            "/system/app/Superuser.apk",
            "/system/bin/su",
            "/system/xbin/su",
            "/system/sbin/su",
            "/system/su",
            "/system/bin/.ext/.su",
            "/system/sd/xbin/su",
            "/data/local/su",
            "/data/local/bin/su",
            "/data/local/xbin/su",
            "/su/bin/su"
        )

        private val ROOT_MANAGER_PACKAGES = listOf(
            "com.topjohnwu.magisk",
            "eu.chainfire.supersu",
            "com.noshufou.android.su",
            "com.koushikdutta.superuser"
        )
    }
}
