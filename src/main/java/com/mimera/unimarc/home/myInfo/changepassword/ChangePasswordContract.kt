/*
 * Extends the base contract with a view that can also show a pass or fail result for each rule on
 * the new password.
 */
package com.mimera.unimarc.home.myInfo.changepassword

import cl.reign.smu.sso.ui.forgotpassword.util.PasswordRuleValidation

interface ChangePasswordContract : ChangePasswordBaseContract {
    interface Presenter : ChangePasswordBaseContract.Presenter
    interface View : ChangePasswordBaseContract.View<Presenter> {
        fun updateRules(ruleValidation: List<PasswordRuleValidation>)
    }
}
