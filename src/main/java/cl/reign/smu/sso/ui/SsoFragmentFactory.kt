/*
 * Asks the shared Koin instance for the named fragment class and falls back to default
 * FragmentFactory construction when Koin has none.
 */
package cl.reign.smu.sso.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

internal class SsoFragmentFactory : FragmentFactory(), SsoKoinComponent {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        (Class.forName(className).kotlin.let { getKoin().getOrNull(it) } ?: super.instantiate(classLoader, className)) as Fragment
}
