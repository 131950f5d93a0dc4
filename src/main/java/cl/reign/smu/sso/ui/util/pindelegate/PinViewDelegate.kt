/*
 * Contract for code that wires up the PIN fragment's views once they exist.
 */
package cl.reign.smu.sso.ui.util.pindelegate

import cl.reign.smu.sso.databinding.ForgotPasswordPinFragmentBinding

interface PinViewDelegate {
    fun onViewCreated(binding: ForgotPasswordPinFragmentBinding)
}
