/*
 * Defines both sides of the username screen: the presenter receives field edits, toggle changes,
 * help taps and submit, and drives the view's enabling, loading, help dialog and navigation back.
 */
package com.mimera.unimarc.home.myInfo.username

import com.mimera.core.data.entity.UserInfo
import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView

interface UsernameContract {

    interface Presenter : BasePresenter {
        fun onHelpTapped()
        fun nameChanged(inputValue: String)
        fun lastNameChanged(inputValue: String)
        fun userNameChanged(inputValue: String)
        fun userNameToggleChanged(use: Boolean)
        fun onSubmit()
    }

    interface View: BaseView<Presenter> {
        fun setNames(info: UserInfo)
        fun disable()
        fun enable()
        fun disableCheck()
        fun enableCheck()
        fun showUsernameInfo()
        fun goBack()
        fun showLoading(show: Boolean)
    }
}
