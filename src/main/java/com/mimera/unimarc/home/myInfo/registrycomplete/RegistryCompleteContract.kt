/*
 * Declares an empty view and presenter pair that adds nothing to its base interfaces.
 */
package com.mimera.unimarc.home.myInfo.registrycomplete

import com.mimera.core.presentation.BasePresenter
import com.mimera.core.presentation.BaseView

interface RegistryCompleteContract {

    interface View : BaseView<Presenter>

    interface Presenter : BasePresenter

}
