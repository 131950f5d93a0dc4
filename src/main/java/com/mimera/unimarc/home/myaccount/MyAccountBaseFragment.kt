/*
 * A base fragment for the my-account screen that implements the view contract for a presenter type
 * P. onViewCreated binds each row to its presenter call, and the presenter answers through the
 * show and goTo methods, which map onto navigation extensions. Changing the avatar runs through
 * ProfileView: onGallerySelected checks storage permission, a granted request opens the gallery,
 * and activity results are forwarded back to the profile view. The profile view then calls
 * onPictureTaken, which passes the file to the presenter. Location works the same way:
 * getPermission checks or requests location, and a grant leads to presenter.geoOn.
 */
package com.mimera.unimarc.home.myaccount

import android.Manifest
import android.os.Bundle
import android.content.Intent
import android.content.pm.PackageManager
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.mimera.core.data.entity.UserInfo
import com.mimera.core.extensions.getPictureFromGallery
import com.mimera.core.extensions.isPermissionGranted
import com.mimera.core.extensions.navigateToHome
import com.mimera.core.extensions.navigateToLogin
import com.mimera.core.extensions.navigateToMyInfo
import com.mimera.core.extensions.navigateToMyPaymentMethods
import com.mimera.core.extensions.navigateToPrivacy
import com.mimera.core.extensions.navigateToTosHome
import com.mimera.core.extensions.openAppSettings
import com.mimera.core.extensions.setupToolbar
import com.mimera.unimarc.home.HomeBaseLocationFragment
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.MyAccountFragmentBinding
import com.mimera.unimarc.home.home.util.VideoDialog
import com.mimera.unimarc.home.util.view.ProfileView
import java.io.File

abstract class MyAccountBaseFragment<P: MyAccountBaseContract.Presenter> : HomeBaseLocationFragment<MyAccountFragmentBinding, P>(), MyAccountBaseContract.View<P>, ProfileView.Listener {
    override val permissionsNeeded = arrayOf<String>()

    /**
     * Only the first entry is checked in onGallerySelected before the gallery flow starts.
     */
    private val cameraPermission = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * getPermission checks only the fine-location entry, but a grant of either entry counts in
     * onRequestPermissionsResult.
     */
    private val geoPermission = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    override fun getLayout() = MyAccountFragmentBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun showProfile(info: UserInfo) {
        with(binding) {
            // The display name is the nickname when the user chose that in the app, otherwise the
            // full name.
            if (info.useNicknameInApp) {
                name.text = info.nickname
            } else {
                name.text = info.name
            }

            hiddenRut.text = info.safeRut

            with(profile) {
                setImage(info.avatar)

                setOnClickListener {
                    requestPermissions()
                }
            }
        }
    }

    override fun getPermission() {
        if (isPermissionGranted(geoPermission.first())) {
            // The callback passed to updateLocation is empty, so the presenter is notified right
            // away rather than when the update finishes.
            updateLocation { }

            presenter.geoOn()
        } else {
            requestPermissions(geoPermission, LOC_REQUEST_CODE)
        }
    }

    override fun goToMyInfo() {
        navigateToMyInfo()
    }

    override fun goToSettings() {
        openAppSettings()
    }

    override fun showTutorial(url: String) {
        activity?.run {
            VideoDialog(this, url).show()
        }
    }

    override fun showLegal() {
        navigateToTosHome()
    }

    override fun showPrivacy() {
        navigateToPrivacy()
    }

    override fun goToLogin() {
        navigateToLogin()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            myInfo.setOnClickListener {
                presenter.onMyInfoTapped()
            }

            myPaymentMethods.setOnClickListener {
                presenter.onMyPaymentMethodsTapped()
            }

            myAddresses.setOnClickListener {
                presenter.onMyAddrsTapped()
            }

            tutorial.setOnClickListener {
                presenter.onTutorialTapped()
            }

            legal.setOnClickListener {
                presenter.onLegalTapped()
            }

            privacy.setOnClickListener {
                presenter.onPrivacyTapped()
            }

            settings.setOnClickListener {
                presenter.onSettingsTapped()
            }

            logout.setOnClickListener {
                presenter.onLogoutTapped()
            }

            setupToolbar(false)
            // The version label gets its name and code as format arguments to the string resource.
            version.text = getString(R.string.version_label, "1.3.3264", 3264)
            // Registering this fragment as the listener sends onPictureTaken and onGallerySelected
            // from the profile view back here.
            profile.listener = this@MyAccountBaseFragment
        }
    }

    /**
     * The two request codes send each result to its own flow, and super is called afterwards so
     * the base location fragment still sees every result. For the storage request the gallery
     * picker opens directly. For location, at least one granted entry, even coarse alone, is
     * enough to call geoOn.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            CAMERA_REQUEST_CODE -> {
                getPictureFromGallery(CAMERA_REQUEST_CODE)
            }

            LOC_REQUEST_CODE -> {
                if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                    presenter.geoOn()
                }
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun goToMyPaymentMethods() {
        navigateToMyPaymentMethods()
    }

    override fun showLoading(show: Boolean) {
        loadingDialog.toggle(show)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.my_account_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item in the inflated menu is treated as close, whatever item was tapped.
        presenter.onCloseTapped()

        return super.onOptionsItemSelected(item)
    }

    /**
     * Returning false keeps the bottom menu hidden on this screen.
     */
    override fun showBottomMenu() = false

    override fun goToHome() {
        navigateToHome()
    }

    override fun onPictureTaken(filePath: String) {
        // The path from the profile view is wrapped in a File for the presenter.
        presenter.onAvatarChanged(File(filePath))
    }

    override fun onGallerySelected() {
        // If storage access is held, the profile view continues at once; otherwise the request
        // result is handled in the storage branch of onRequestPermissionsResult.
        if (isPermissionGranted(cameraPermission.first())) {
            binding.profile.onPermissionsGranted()
        } else {
            requestPermissions(cameraPermission, CAMERA_REQUEST_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every activity result is forwarded so the profile view can pick out its own gallery or
        // camera result.
        binding.profile.onActivityResult(requestCode, resultCode, data)
    }

    override fun goToAddrs() {}

    override fun onPermissionsGranted() {}

    companion object {
        /**
         * The two codes are distinct so that permission results can be told apart.
         */
        const val CAMERA_REQUEST_CODE = 21091
        const val LOC_REQUEST_CODE = 21093
    }
}
