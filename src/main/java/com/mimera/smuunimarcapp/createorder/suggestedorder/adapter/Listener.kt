/*
 * Reports to the screen whether any product in the list is checked.
 */
package com.mimera.smuunimarcapp.createorder.suggestedorder.adapter

interface Listener {
    fun onProductCheckChanged(atLeastOneEnabled: Boolean)
}
