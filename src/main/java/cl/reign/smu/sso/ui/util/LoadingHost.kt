/*
 * Contract for a component that can show and hide a loading indicator.
 */
package cl.reign.smu.sso.ui.util

interface LoadingHost {

    fun showLoading()

    fun hideLoading()
}
