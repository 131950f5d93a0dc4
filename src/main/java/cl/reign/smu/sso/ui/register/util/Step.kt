/*
 * Ties each registration step to a ScreenHandler built from that step's fragment class, declared
 * in the order personal info, contact info, password.
 */
package cl.reign.smu.sso.ui.register.util

import cl.reign.smu.sso.ui.register.RegisterContactInfoFragment
import cl.reign.smu.sso.ui.register.RegisterPasswordInfoFragment
import cl.reign.smu.sso.ui.register.RegisterPersonalInfoFragment
import cl.reign.smu.sso.ui.util.ScreenHandler

enum class Step(val handler: ScreenHandler<*>) {
    PERSONAL_INFO(
        ScreenHandler(
            RegisterPersonalInfoFragment::class
        )
    ),
    CONTACT_INFO(
        ScreenHandler(
            RegisterContactInfoFragment::class
        )
    ),
    PASSWORD(
        ScreenHandler(
            RegisterPasswordInfoFragment::class
        )
    )
}
