/*
 * Maps each navigation destination to the fragment class that displays it. Each class is wrapped
 * in a ScreenHandler so it can be carried as a typed value. Every entry's fragment must extend
 * BaseFragment, as ScreenHandler's type bound requires.
 */
package cl.reign.smu.sso.ui.util

import cl.reign.smu.sso.ui.forgotpassword.ForgotPasswordRootFragment
import cl.reign.smu.sso.ui.login.LoginFragment
import cl.reign.smu.sso.ui.missinginfo.MissingInfoRootFragment
import cl.reign.smu.sso.ui.register.RegisterRootFragment
import cl.reign.smu.sso.ui.success.SuccessFragment
import cl.reign.smu.sso.ui.updatepassword.UpdatePasswordFormFragment
import cl.reign.smu.sso.ui.updatepassword.UpdatePasswordRequiredFragment
import cl.reign.smu.sso.ui.updatepassword.alert.UpdatePasswordAlertFragment

/**
 * The star projection lets entries hold handlers for different fragment types in one field.
 */
enum class Screen(val handler: ScreenHandler<*>) {
    LOGIN(ScreenHandler(LoginFragment::class)),
    FORGOT_PASSWORD(ScreenHandler(ForgotPasswordRootFragment::class)),
    MISSING_INFO(ScreenHandler(MissingInfoRootFragment::class)),
    REGISTER(ScreenHandler(RegisterRootFragment::class)),
    SUCCESS(ScreenHandler(SuccessFragment::class)),
    UPDATE_PASSWORD_ALERT(ScreenHandler(UpdatePasswordAlertFragment::class)),
    UPDATE_PASSWORD_FORM(ScreenHandler(UpdatePasswordFormFragment::class)),
    UPDATE_PASSWORD_REQUIRED(ScreenHandler(UpdatePasswordRequiredFragment::class))
}
