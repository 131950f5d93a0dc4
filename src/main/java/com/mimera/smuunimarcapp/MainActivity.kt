/*
 * Hosts the navigation graph with a bottom bar and a side drawer, and picks the app theme before
 * the activity is built. onCreate rewrites the incoming deeplink, may store a theme taken from it,
 * applies the saved theme and only then calls super. After that, destination changes and back
 * stack changes both run verifyNavParams, which compares the current fragment's theme with the
 * static themeO and recreates the activity when they differ. Badge counts and drawer content come
 * in through the NotificationsView and DrawerView calls.
 */
package com.mimera.smuunimarcapp

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.net.toUri
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.ui.setupWithNavController
import com.mimera.core.application.BaseFragment
import com.mimera.core.application.BaseNavigationMenuActivity
import com.mimera.core.constants.Settings
import com.mimera.core.data.UserPreferences
import com.mimera.core.extensions.changeStatusbarColor
import com.mimera.core.extensions.executeSafely
import com.mimera.core.extensions.hideKeyboard
import com.mimera.core.extensions.log
import com.mimera.core.extensions.toggleVisibility
import com.mimera.core.util.TosListener
import com.mimera.core.util.analytics.AnalyticsEvent
import com.mimera.core.util.analytics.AnalyticsTracker
import com.mimera.core.util.network.unauthorizedinterceptor.UnauthorizedInterceptor
import com.mimera.core.util.view.DrawerView
import com.mimera.smuunimarcapp.databinding.ActivityMainBinding
import com.mimera.unimarc.home.data.coupon.Coupon
import com.mimera.unimarc.home.util.NotificationsView
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject

class MainActivity : BaseNavigationMenuActivity<ActivityMainBinding>(),
    TosListener,
    NavController.OnDestinationChangedListener, DrawerView, FragmentManager.OnBackStackChangedListener,
    NotificationsView {

    companion object {
        private const val DEFAULT_SCHEME = "https"
        private const val DIALOG_DESTINATION = "dialog"
        /**
         * Kept in the companion so it outlives recreate(); null means no theme has been recorded
         * in this process yet.
         */
        private var themeO: Int? = null
    }

    private val analyticsTracker: AnalyticsTracker by inject()

    /**
     * Read from UserPreferences on every access, so it sees a theme stored by saveTheme earlier in
     * the same onCreate.
     */
    private val savedTheme: Int
        get() = getKoin().get<UserPreferences>().theme

    override val rootsFragments: List<Int>
        get() = ROOT_FRAGMENTS

    /**
     * Used only when the current fragment gives no answer of its own through showBottomMenu.
     */
    private fun shouldShowBottomBar(destinationId: Int): Boolean {
        return rootsFragments.contains(destinationId) || destinationId == R.id.homePage
    }

    override fun getLayout(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override var resultValue: Boolean = false

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        log("new intent ${intent?.dataString}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val deeplink = intent?.dataString?.replace("cau", DEFAULT_SCHEME)
        // The intent is copied so it carries the rewritten URI as its data, with the original
        // action, categories, flags and extras.
        intent = Intent(intent).setData(deeplink?.toUri())

        // A launcher MAIN intent that lands on an activity that is not the task root finishes at
        // once, before any theme or view setup.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null && intent.action.equals(
                Intent.ACTION_MAIN,
                false
            )
        ) {
            finish()
            return
        }
        // A deeplink into an unauthenticated section stores the theme that Settings.getTheme(0)
        // maps to.
        if (deeplink != null && deeplink.indexOfAny(Settings.unauthenticatedSectionDeeplinks) != -1) {
            saveTheme(0)
            setFormatId(R.style.AppTheme_NoActionBar)
        }
        if (deeplink != null && deeplink.indexOfAny(Settings.storeToggleDeeplinks) != -1 && deeplink.contains("formatId")) {
            // The digits after the last "formatId=" are read, so "…formatId=3&x=1" gives 3. With
            // no digit there the saved theme is left as it is.
            val themeId = deeplink.split("formatId=").last().takeWhile(Char::isDigit)
            saveTheme(themeId.toIntOrNull())
        }

        // savedTheme is a non-null Int, so this block runs on every onCreate; setTheme has to come
        // before super.onCreate for the theme to apply to inflated views.
        themeO = savedTheme
        themeO?.let {
            setTheme(it)
            setFormatId(it)
        }
        super.onCreate(savedInstanceState)

        // Cleared only after super.onCreate, so the base setup still sees the rewritten URI.
        intent.data = null

        // The menu is rebuilt from its resource and then tied to navController, so tab taps
        // navigate and the selected tab follows the destination.
        binding.bottomNavigation?.apply {
            menu.clear()
            inflateMenu(R.menu.bottom_navigation_menu)
            setupWithNavController(navController)
        }

        navController.addOnDestinationChangedListener(this)
        changeStatusbarColor(statusBarColor)
    }

    private val statusBarColor: Int
        get() {
            // Falls back to colorAccent when the theme lacks the attribute; the TypedArray is
            // recycled inside apply, and the id is still returned.
            val typedValue = obtainStyledAttributes(null, intArrayOf(R.attr.statusBarColor))
            return typedValue.getResourceId(0, R.color.colorAccent).apply {
                typedValue.recycle()
            }
        }

    override fun onResume() {
        // Unloads and reloads every Koin module before super.onResume, so their definitions are
        // registered again on each resume.
        ModulesManager.unset()
        super.onResume()
        if (themeO == null) {
            verifyNavParams()
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {

        // Only the tab destinations map to an event; any other destination logs nothing.
        when (destination.id) {
            R.id.homePage -> AnalyticsEvent.NAVBAR_HOME_TAPPED
            R.id.couponsFragment -> AnalyticsEvent.NAVBAR_COUPONS_TAPPED
            R.id.myListFragment -> AnalyticsEvent.MY_LIST_TAPPED
            R.id.branches -> AnalyticsEvent.NAVBAR_STORES_TAPPED
            R.id.notifications -> AnalyticsEvent.NAVBAR_MESSAGES_TAPPED
            else -> null
        }?.let {
            analyticsTracker.logEvent(it)
        }

        // Drawer content stays only on the home page or while a dialog destination is shown over
        // it.
        if (destination.id != R.id.homePage && destination.navigatorName != DIALOG_DESTINATION) {
            removeViewFromDrawer()
        }
        verifyNavParams()

        // Re-register the back stack listener on the current child fragment manager
        childFragmentMng?.apply {
            // Removing first keeps the activity registered once, even when the child manager is
            // the same one as before.
            removeOnBackStackChangedListener(this@MainActivity)
            addOnBackStackChangedListener(this@MainActivity)
        }
        hideKeyboard()
    }

    private fun verifyNavParams() {
        currentFragment?.apply {
            // A fragment whose activityTheme differs from the recorded one updates themeO and the
            // format flags and then recreates the activity.
            if (themeO == null || themeO != activityTheme) {
                themeO = activityTheme
                setFormatId(activityTheme)
                recreate()
            }
        }
        // The fragment's own answer wins; when it is null, the destination decides, and the !!
        // needs a current destination.
        binding.bottomNavigation.toggleVisibility(
            currentFragment?.showBottomMenu()
                ?: shouldShowBottomBar(navController.currentDestination!!.id)
        )
    }

    private fun setFormatId(theme: Int) {
        // The Coupon flag is true only for AppTheme_Accent, and the interceptor's format id
        // follows Settings.getFormat for the same theme.
        Coupon.UNICARD_ENABLED = theme == R.style.AppTheme_Accent
        UnauthorizedInterceptor.FORMAT_ID_VALUE = Settings.getFormat(theme)
    }

    private fun saveTheme(theme: Int?) {
        // A null theme leaves the preference unchanged, for example "formatId=abc", which yields
        // no digits.
        theme?.let {
            getKoin().get<UserPreferences>().theme = Settings.getTheme(it)
        }
    }

    /** Uses the current fragment's setting when there is one, otherwise the activity's.
     */
    override fun hideKeyboardOnTouch(): Boolean {
        return try {
            currentFragment?.hideKeyboardOnTouch() ?: super.hideKeyboardOnTouch()
        } catch (exception: Exception) {
            exception.printStackTrace()
            super.hideKeyboardOnTouch()
        }
    }

    override fun addViewToDrawer(view: View) {
        // Any earlier drawer view is removed first; the new view takes the menu_container id so
        // removeViewFromDrawer can find it, and START gravity places it as the drawer panel.
        removeViewFromDrawer()
        binding.drawerLayout.apply {
            view.id = R.id.menu_container
            view.layoutParams = DrawerLayout.LayoutParams(
                DrawerLayout.LayoutParams.MATCH_PARENT,
                DrawerLayout.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.START
            }
            addView(view)
        }
    }

    override fun openDrawer() {
        executeSafely {
            binding.drawerLayout.openDrawer(Gravity.LEFT)
        }
    }

    override fun setNotificationsCount(count: Int) {
        setBadgeCount(R.id.notifications, count)
    }

    override fun setUnreadCouponsCount(count: Int) {
        setBadgeCount(R.id.nav_coupons, count)
    }

    override fun setUnreadMyListCount(count: Int) {
        setBadgeCount(R.id.myListFragment, count)
    }

    private fun setBadgeCount(tabId: Int, count: Int) {
        // A count of 0 or below removes the badge, while 3 shows "3".
        if (count > 0) binding.bottomNavigation.getOrCreateBadge(tabId)?.number = count
        else binding.bottomNavigation.removeBadge(tabId)
    }

    private fun removeViewFromDrawer() {
        findViewById<View>(R.id.menu_container)?.let {
            binding.drawerLayout.removeView(it)
        }
    }

    override fun onBackStackChanged() {
        verifyNavParams()
    }

    private val currentFragment: BaseFragment<*, *>?
        get() = fragments?.firstOrNull() as? BaseFragment<*, *>

    private val fragments: MutableList<Fragment>?
        get() = childFragmentMng?.fragments

    private val childFragmentMng: FragmentManager?
        get() = supportFragmentManager.findFragmentById(R.id.host_fragment)?.childFragmentManager
}
