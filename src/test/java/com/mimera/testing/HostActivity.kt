package com.mimera.testing

import com.mimera.core.application.BaseActivity

/**
 * A screen of the app's own kind (a BaseActivity, as MainActivity is) that tests put fragments in.
 */
class HostActivity : BaseActivity()
