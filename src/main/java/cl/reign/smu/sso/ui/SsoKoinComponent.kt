/*
 * Sends Koin lookups from implementing classes to the instance returned by SsoContext.get().
 */
package cl.reign.smu.sso.ui

import cl.reign.smu.sso.di.SsoContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface SsoKoinComponent : KoinComponent {
    override fun getKoin(): Koin = SsoContext.get()
}
