/*
 * Gates work behind runtime permissions: requestPermissions runs onPermissionsGranted at once when
 * all are held, otherwise asks the system, and the result callback checks again.
 */
package com.mimera.core.application

import androidx.viewbinding.ViewBinding
import com.mimera.core.extensions.isPermissionGranted
import com.mimera.core.presentation.BasePresenter

abstract class BasePermissionFragment<VB: ViewBinding, P: BasePresenter>: BaseFragment<VB, P>() {

    abstract val permissionsNeeded: Array<String>
    abstract fun onPermissionsGranted()

    companion object {
        const val REQUEST_CODE: Int = 2109
    }

    /**
     * True only when every listed permission is granted; an empty array yields true.
     */
    protected fun arePermissionsGranted(): Boolean {
        for(permission in permissionsNeeded)
            if(!isPermissionGranted(permission))
                return false
        return true
    }

    protected fun requestPermissions(){
        if(arePermissionsGranted()) onPermissionsGranted()
        else requestPermissions(permissionsNeeded, REQUEST_CODE)
    }

    /**
     * Ignores the request code and grant results and rereads the current state; on denial nothing
     * is called.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if(arePermissionsGranted()) onPermissionsGranted()
    }
}
