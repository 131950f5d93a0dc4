/*
 * Empty callback contract the adapter passes to each holder's bind.
 */
package cl.reign.unimarc.savingvisits.ui.details.adapter

internal interface Listener {

}
