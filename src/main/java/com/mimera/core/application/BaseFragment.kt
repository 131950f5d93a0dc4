/*
 * Base fragment that ties a view binding and a presenter to the fragment lifecycle. onCreateView
 * builds the binding through getLayout and keeps it until onDestroyView clears it. While the
 * fragment is resumed, the presenter is subscribed and three bus events are handled: Unauthorized
 * logs out and opens the login form, Outdated forces an app update, and Disconnected shows the
 * connection error dialog. onPause unsubscribes the presenter and unregisters this fragment from
 * the bus.
 */
package com.mimera.core.application

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.mimera.core.data.UserPreferences
import com.mimera.core.domain.LogoutUseCase
import com.mimera.core.extensions.forceAppUpdate
import com.mimera.core.extensions.navigateToLoginForm
import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView
import com.mimera.core.util.LoginEntryPoint
import com.mimera.core.util.RxBus
import com.mimera.core.util.analytics.AnalyticsTracker
import com.mimera.core.util.view.ConnErrMessage
import com.mimera.core.util.view.CustomLoadingDialog
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.get

/**
 * Base Fragment Class
 *
 * @param VB The fragment's layout's view binding.
 * @param P The fragment's presenter.
 */
abstract class BaseFragment<VB : ViewBinding, P : BasePresenter> : Fragment(), BaseView<P> {

  /**
   * Null before onCreateView and after onDestroyView; reading binding outside that window throws.
   */
  protected var _binding: VB? = null

  /**
   * Subclasses must assign this before onResume, or the subscribe call there throws.
   */
  override lateinit var presenter: P

  /**
   * Resolved from Koin on first use, then reused.
   */
  protected val bus: RxBus by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<RxBus>() }

  val analyticsTracker: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    get<AnalyticsTracker>()
  }

  /**
   * Loading dialog.
   */
  protected val loadingDialog by lazy { CustomLoadingDialog(requireContext()) }

  /**
   * Connection error message dialog.
   */
  private val connErrorDialog by lazy { ConnErrMessage(requireContext()) }

  /**
   * The view binding for the layout.
   */
  open val binding: VB
    get() = _binding!!

  /**
   * Abstract method for getting the layout for the view binding.
   *
   * @return The layout binding.
   */
  abstract fun getLayout(): VB

  /**
   * Method for showing connection error message.
   */
  private fun showNetworkErrorMessage() {
    // Repeated Disconnected events do not open a second dialog while one is showing.
    if (!connErrorDialog.isShowing) {
      connErrorDialog.show()
    }
  }

  override fun onResume() {
    super.onResume()
    presenter.subscribe()
    // Each subscription is added to the composite keyed by this fragment, the same key onPause
    // passes to bus.unregister.
    bus.subject.ofType(RxBus.Unauthorized::class.java).subscribe {
      // Fragments that implement LoginEntryPoint ignore Unauthorized events.
      if (this !is LoginEntryPoint) {
        get<LogoutUseCase>().invoke(null) { navigateToLoginForm(true, true) }
      }
    }.let { bus.getCompositeSubscription(this).add(it) }
    bus.subject.ofType(RxBus.Outdated::class.java).subscribe {
      this.forceAppUpdate()
    }.let { bus.getCompositeSubscription(this).add(it) }
    bus.subject.ofType(RxBus.Disconnected::class.java).subscribe {
      showNetworkErrorMessage()
    }.let { bus.getCompositeSubscription(this).add(it) }

  }

  override fun onPause() {
    super.onPause()
    presenter.unsubscribe()
    bus.unregister(this)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Also called in onPause, so the presenter may be unsubscribed twice.
    presenter.unsubscribe()
    _binding = null
  }

  override fun onDestroy() {
    super.onDestroy()
    // Because the dialog is lazy, this creates it if it was never shown.
    loadingDialog.hide()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = getLayout().also { _binding = it }.root

  /**
   * Read from UserPreferences on every access, not cached.
   */
  open val activityTheme: Int get() = get<UserPreferences>().getTheme()

  open fun showBottomMenu() = false

  open fun hideKeyboardOnTouch() = true
}
