package com.mimera.unimarc.home.myInfo

import com.mimera.core.data.entity.UserInfo
import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView
import com.mimera.unimarc.home.myInfo.editfield.util.Type

/**
 * Groups the contracts of one screen: a View parameterized through BaseView by the Presenter
 * declared below, and that Presenter, which extends BasePresenter.
 */
interface MyInfoContract {

    /**
     * Declares what the screen itself implements; several methods take a Type to say which field
     * they concern.
     */
    interface View : BaseView<Presenter> {

        fun setUserData(userInfo: UserInfo)

        fun goToEditName()

        fun goToEditPassword()

        fun goToEditAddress()

        fun removePencils()

        fun goToEditField(oldValue: String, type: Type)

        fun showVerifyEmailWarningIcon(show: Boolean)

        /**
         * Takes the new value together with its Type, so this one method covers a successful edit
         * of any field kind.
         */
        fun showSuccess(newName: String, dataType: Type)

        fun showError(dataType: Type)

        fun showLoading(show: Boolean)

        fun showVerifyEmailMessage(email: String)

        fun showEmailNoRegisteredMessage()

        fun showEmailNoRegisteredIcon(show: Boolean)

        fun showVerifyPhoneWarningIcon(show: Boolean)

        fun showVerifyPhoneMessage(phone: String)

        fun hideEmailIcon()

        fun showResendEmailView(email: String)

        fun modeSocialNetwork(type: String)

    }

    interface Presenter : BasePresenter {

        /**
         * Takes the Type of the field that was clicked.
         */
        fun onFieldClicked(type: Type)

        fun onWarningIconClicked()

        fun onWarningPhoneIconClicked()

    }
}
