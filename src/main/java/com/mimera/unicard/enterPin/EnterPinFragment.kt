/*
 * Hosts the PIN-entry screen: it builds its presenter from the navigation argument, forwards
 * PinHandlerView events to that presenter, and carries out the presenter's timer, error and
 * navigation requests. The presenter is fetched from the root Koin scope in onCreate and binds
 * itself back through setPresenter, so it exists before onViewCreated attaches the pin listener
 * that calls it.
 */
package com.mimera.unicard.enterPin

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.navArgs

import com.mimera.core.extensions.navigate
import com.mimera.core.extensions.showErrorMessage
import com.mimera.core.extensions.showToast
import com.mimera.core.presentation.BaseView
import com.mimera.core.util.view.PinHandlerView
import com.mimera.unicard.R
import com.mimera.unicard.base.UniCardBaseFragment
import com.mimera.unicard.databinding.EnterPinFragmentBinding

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

class EnterPinFragment: UniCardBaseFragment<EnterPinFragmentBinding, EnterPinContract.Presenter>(), EnterPinContract.View {

    private val safeArgs : EnterPinFragmentArgs by navArgs()

    override fun getLayout() = EnterPinFragmentBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter attaches itself to this view through setPresenter
        val baseView = this as BaseView<EnterPinContract.Presenter>
        val params = mutableListOf<Any?>(safeArgs.uniCardAuthorization)
        // The view goes in at index 0, so the parameters are view first and authorization second,
        // the same order as the presenter's first two constructor parameters.
        params.add(0, baseView)
        (baseView as KoinComponent).getKoin().scopeRegistry.rootScope
            .get<EnterPinContract.Presenter>(EnterPinContract.Presenter::class, null) {
                parametersOf(*params.toTypedArray())
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPinHandlerListener()
    }

    private fun setPinHandlerListener() {
        binding.pinHandlerView.apply {
            listener = object: PinHandlerView.Listener{
                override fun onEnterPin(pin: String) {
                    presenter.pinChanged(pin)
                }

                // Reaching the end of the countdown does nothing here; a new code is requested
                // only by the resend tap.
                override fun onCountdownEnd() {}

                override fun onResendClicked() {
                    presenter.sendNewCode()
                }
            }
        }
    }

    override fun startTimer(time: Int, forceNew: Boolean) {
        binding.pinHandlerView.startTimer(time,forceNew)
    }

    override fun stopTimer() {
        // Looks the PinHandlerView up through the fragment's view with safe calls, so the call
        // does nothing once the view is gone.
        view?.findViewById<PinHandlerView>(R.id.pinHandlerView)?.stopTimer()
    }

    override fun showInvalidCodeError() {
        showToast(R.string.invalid_code_error)
    }

    /**
     * Shows nothing while the fragment has no context, because getString needs one.
     */
    private fun showToast(resId: Int){
        context?.let {
            showToast(getString(resId))
        }
    }

    override fun showGenericError() {
        showToast(R.string.general_error)
    }

    override fun showGenericDialogError() {
        context?.let {
            showErrorMessage(getString(R.string.general_error))
        }
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView so the presenter's stopTimer call still finds the
        // PinHandlerView.
        presenter.viewDestroyed()
        super.onDestroyView()
    }

    override fun goToAuth() {
        navigate(EnterPinFragmentDirections.actionEnterPinFragmentToAuthFragment())
    }
}
