/*
 * Wraps a fragment's KClass, restricted at compile time to BaseFragment subtypes.
 */
package cl.reign.smu.sso.ui.util

import cl.reign.smu.sso.ui.BaseFragment
import kotlin.reflect.KClass

class ScreenHandler<F : BaseFragment<*, *>>(val fragment: KClass<F>)
