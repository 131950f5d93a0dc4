/*
 * Callback through which NumberPicker reports its current quantity after changes.
 */
package com.mimera.smuunimarcapp.createorder.suggestedorder.view.numberpicker

interface Listener {

    fun onQuantityChanged(quantity: Int)
}
