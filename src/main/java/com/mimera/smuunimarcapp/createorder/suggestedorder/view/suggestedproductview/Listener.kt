/*
 * Callbacks a SuggestedProductView fires on quantity changes and checkbox toggles.
 */
package com.mimera.smuunimarcapp.createorder.suggestedorder.view.suggestedproductview

interface Listener {

    fun onQuantityChanged(quantity: Int)

    fun onCheckChanged(isChecked: Boolean)
}
