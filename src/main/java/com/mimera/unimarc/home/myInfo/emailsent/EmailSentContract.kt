/*
 * Pairs the email-sent view and presenter, adding nothing to their base contracts.
 */
package com.mimera.unimarc.home.myInfo.emailsent

import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView

interface EmailSentContract {

    interface View : BaseView<Presenter>

    interface Presenter : BasePresenter
}
