/*
 * Hosts the switcher screen, where the user picks a store theme and reaches notifications, profile
 * and location info. Clicks go to the presenter, which answers through the view methods here:
 * these navigate, toggle visibility, and show the custom coupon section and toaster. In onCreate
 * the presenter is resolved through Koin with this fragment as its view, and the presenter
 * property used afterwards is inherited from the base class. Location goes through the base class.
 * getPermission either proceeds at once or asks the user, the result is reported to the presenter,
 * and a resolved location is passed to checkOptions.
 */
package com.mimera.unimarc.home.switcher

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.google.android.gms.location.LocationServices
import com.mimera.core.extensions.changeStatusbarColor
import com.mimera.core.extensions.executeSafely
import com.mimera.core.extensions.getColorFromResources
import com.mimera.core.extensions.launchHome
import com.mimera.core.extensions.loadImage
import com.mimera.core.extensions.navigate
import com.mimera.core.extensions.navigateToMyAccount
import com.mimera.core.extensions.navigateToTosHome
import com.mimera.core.extensions.runFromSdkVersion
import com.mimera.core.extensions.showErrorMessage
import com.mimera.core.extensions.toggleVisibility
import com.mimera.core.util.view.BottomDialog
import com.mimera.unimarc.home.HomeBaseLocationFragment
import com.mimera.unimarc.home.R
import com.mimera.unimarc.home.databinding.SwitcherFragmentBinding
import com.mimera.unimarc.home.myInfo.util.LocInfoDialog
import com.mimera.unimarc.home.util.view.customcoupon.Listener
import com.mimera.unimarc.home.util.view.customcouponsection.ViewState
import com.mimera.unimarc.home.util.view.customcoupontoaster.CustomCouponToasterView
import org.koin.core.parameter.parametersOf

class SwitcherFragment : HomeBaseLocationFragment<SwitcherFragmentBinding, SwitcherContract.Presenter>(),
        SwitcherContract.View, Listener, BottomDialog.OnDismissListener {

    override fun showBottomMenu(): Boolean = false
    override fun getLayout(): SwitcherFragmentBinding = SwitcherFragmentBinding.inflate(layoutInflater)
    /**
     * A null location is dropped, so checkOptions only ever receives an actual fix.
     */
    override fun onPermissionGranted() = updateLocation { loc ->
        loc?.let{
            presenter.checkOptions(loc)
        }
    }

    /**
     * The outcome is judged by arePermissionsGranted rather than by grantResults, and super is
     * called only on the granted branch.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if(arePermissionsGranted()) {
            presenter.locPermissionGranted()
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        } else {
            presenter.locPermissionDenied()
        }
    }

    override fun enableM10(on: Boolean) {
        binding.storeOptions.m10.toggleVisibility(on)
    }

    override fun goToSetEmail() {
        navigate(SwitcherFragmentDirections.actionSwitcherToRegisterEmailFragment())
    }

    /**
     * Off shows the off icon and text and forces the M10 option visible. On shows the on icon and
     * text, and only this branch reports back through onGeoChanged(true).
     */
    override fun setGeo(on: Boolean) {
        if (!on) {
            binding.locStatusIcon.setImageResource(R.drawable.ic_loc_off)
            binding.locStatus.text = getString(R.string.location_off)
            binding.storeOptions.m10.toggleVisibility(true)
        } else {
            binding.locStatusIcon.setImageResource(R.drawable.ic_loc_on)
            binding.locStatus.text = getString(R.string.location_on)
            presenter.onGeoChanged(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The inherited location client is created here in onCreate, so it exists before
        // onViewCreated and before any location request.
        userLocClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        // Resolves the presenter with this view as its first parameter
        val params = arrayOf<Any>().toMutableList()
        params.add(0, this)
        getKoin().get<SwitcherContract.Presenter> { parametersOf(*params.toTypedArray()) }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onViewCreated, so this status bar color call comes after the one
        // made there.
        activity?.changeStatusbarColor(R.color.colorAccent)
    }

    @SuppressLint("MissingPermission")
    override fun getPermission() {
        if(arePermissionsGranted()) {
            onPermissionsGranted()
        } else {
            requestPermissions()
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initial state: the geolocation text and toggle are hidden and the M10 option starts
        // visible until enableM10 or setGeo changes it.
        binding.geoLocationText.visibility = View.GONE
        binding.geoLocationToggleContainer.visibility = View.GONE
        binding.storeOptions.m10.visibility = View.VISIBLE
        // Each store option sends its theme as a style resource id.
        binding.storeOptions.unimarc.setOnClickListener {
            presenter.onThemeSelected(R.style.AppTheme_Accent)
        }

        binding.storeOptions.m10.setOnClickListener {
            presenter.onThemeSelected(R.style.AppTheme_M10)
        }

        binding.notifications.setOnClickListener {
            presenter.onNotifsClicked()
        }

        binding.picture.setOnClickListener {
            presenter.onProfileClicked()
        }

        binding.locInfo.setOnClickListener{
            LocInfoDialog.newInstance().show(childFragmentManager, "")
        }

        // The status bar color is only set from Lollipop, where window.statusBarColor exists. The
        // light-status-bar flag needs M, and assigning it replaces any other systemUiVisibility
        // flags.
        runFromSdkVersion(Build.VERSION_CODES.LOLLIPOP) {
            requireActivity().window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = getColorFromResources(statusBarColor())
                runFromSdkVersion(Build.VERSION_CODES.M) {
                    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
        }
    }

    override fun goToNotifs() {
        navigate(SwitcherFragmentDirections.actionSwitcherToGeneralNotif())
    }

    override fun goToProfile() {
        navigateToMyAccount()
    }

    override fun showLoading(show: Boolean) {
        // The loading dialog is made cancelable again before every toggle, so the user can always
        // dismiss it.
        loadingDialog.cancelable = true
        loadingDialog.toggle(show)
    }

    /**
     * Color resource applied to the status bar in onViewCreated.
     */
    protected fun statusBarColor() = R.color.colorPrimary

    override fun goToHome() {
        activity?.launchHome()
    }

    /**
     * A null image leaves the current picture unchanged.
     */
    override fun setImage(image: String?) {
        image?.let {
            binding.picture.loadImage(it, true, R.drawable.ic_profile_placeholder)
        }
    }

    /**
     * Visibility and loading are always updated. The listener and state are set only when the
     * section is shown with a non-null state, so hiding it keeps the previous state.
     */
    override fun showCustomCouponSection(isLoading: Boolean, show: Boolean, state: ViewState?) {
        binding.customCouponSection.toggleVisibility(show)
        binding.customCouponSection.showLoading = isLoading
        if (show && state != null) {
            binding.customCouponSection.listener = this
            binding.customCouponSection.setState(state)
        }
    }

    /**
     * Coupon activation clicks from the section's Listener go straight to the presenter.
     */
    override fun onActivateClicked() {
        presenter.onCustomCouponButtonClicked()
    }

    override fun onLegalClicked() {
        presenter.onLegalClicked()
    }

    /**
     * Dismissal of a bottom dialog needs no action on this screen.
     */
    override fun onDismiss() = Unit

    override fun showCustomCouponToaster(state: com.mimera.unimarc.home.util.view.customcoupontoaster.ViewState, show: Boolean) {
        // The toaster is shown only when title, subtitle and animationUrl are all non-null. A new
        // state is then built from just those three fields.
        if (state.title != null &&
                state.subtitle != null &&
                state.animationUrl != null) {
            val stateNeeded = com.mimera.unimarc.home.util.view.customcoupontoaster.ViewState(
                    state.title,
                    state.subtitle,
                    state.animationUrl)
            val view = CustomCouponToasterView(stateNeeded)
            executeSafely {
                view.show(childFragmentManager, "")
            }
        }
    }

    override fun showError() {
        // getString needs an attached context, so the error is skipped once the fragment is
        // detached.
        if (context != null) {
            showErrorMessage(getString(R.string.activate_error))
        }
    }

    /**
     * Replaces the section's state without touching its visibility or listener.
     */
    override fun changeStateCustomCouponSection(state: ViewState) {
        binding.customCouponSection.setState(state)
    }

    override fun showLegal(legal: String) {
        navigateToTosHome(legal)
    }

}
