/*
 * Hosts a Navigation graph inside a view-binding activity: onCreate inflates the binding and sets
 * up an optional toolbar, getNavController resolves the host fragment, and up navigation combines
 * the root destinations with a drawer layout.
 */
package com.mimera.core.application

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavHost
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.viewbinding.ViewBinding
import com.mimera.core.R
import com.mimera.core.extensions.setupActionBar

abstract class BaseNavigationMenuActivity<VB: ViewBinding>: BaseActivity(), NavHost {

    private var _binding: VB? = null
    /**
     * Throws until onCreate has assigned the binding from getLayout.
     */
    protected val binding: VB get() = _binding!!

    abstract fun getLayout(): VB
    abstract val rootsFragments: List<Int>
    protected open val toolbarText: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = getLayout()
        setContentView(binding.root)
        findViewById<Toolbar>(R.id.toolbar)?.let {
            setupActionBar(it, true) {
                title = toolbarText
            }
        }
    }

    /**
     * Lazy, so subclass rootsFragments and the drawerLayout view are read only when first used,
     * after setContentView.
     */
    val appBarConfiguration by lazy {
        AppBarConfiguration.Builder(*rootsFragments.toIntArray())
            .setDrawerLayout(findViewById(R.id.drawerLayout))
            .build()
    }

    override fun onSupportNavigateUp(): Boolean =
        navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()

    /**
     * Fails with a cast error if R.id.host_fragment is not a NavHostFragment in the current
     * layout.
     */
    override fun getNavController(): NavController =
        (supportFragmentManager.findFragmentById(R.id.host_fragment) as NavHostFragment)
            .navController
}
