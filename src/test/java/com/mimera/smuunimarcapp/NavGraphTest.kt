/*
 * Builds a NavController on the nav_home graph, with recording navigators in place of the fragment
 * and dialog ones. It then follows deep links, generated Directions actions and plain ids. After
 * each step it checks the current destination, the Args decoded from the top entry's bundle, and
 * the shape of the back stack. The recording navigators return the destination from navigate, so
 * the controller still pushes entries and assembles their arguments, but no fragment or view is
 * created. A fresh controller in setUp makes every test begin at homePage.
 */
package com.mimera.smuunimarcapp

import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import cl.reign.smu.sso.ui.util.auth.Idp
import cl.reign.unimarc.savingvisits.NavSavingVisitsDirections
import cl.reign.unimarc.savingvisits.ui.main.MainFragmentDirections
import com.mimera.core.data.entity.AuthStatus
import com.mimera.core.data.entity.Position
import com.mimera.core.data.entity.PositionBounds
import com.mimera.core.data.entity.UniCardAuthorization
import com.mimera.core.data.entity.UnicardOptions
import com.mimera.core.util.tos.TosFragmentArgs
import com.mimera.smuunimarcapp.createorder.ordertypeselector.OrderTypeSelectorCreateOrderFragmentArgs
import com.mimera.smuunimarcapp.createorder.ordertypeselector.OrderTypeSelectorCreateOrderFragmentDirections
import com.mimera.unicard.auth.AuthFragmentDirections
import com.mimera.unicard.enterPin.EnterPinFragmentArgs
import com.mimera.unicard.enterPin.EnterPinFragmentDirections
import com.mimera.unicard.sendPin.SendPinFragmentArgs
import com.mimera.unicard.sendPin.SendPinFragmentDirections
import com.mimera.unicard.unicard.UniCardFragmentArgs
import com.mimera.unicard.unicard.UniCardFragmentDirections
import com.mimera.unimarc.home.NavBranchesDirections
import com.mimera.unimarc.home.benefitsclub.BenefitsClubFragmentDirections
import com.mimera.unimarc.home.benefitsclub.benefitdetails.BenefitDetailsFragmentArgs
import com.mimera.unimarc.home.branch.BranchFragmentArgs
import com.mimera.unimarc.home.branch.list.ListFragmentArgs
import com.mimera.unimarc.home.coupondetails.CouponDetailsFragmentArgs
import com.mimera.unimarc.home.coupondetails.CouponDetailsFragmentDirections
import com.mimera.unimarc.home.couponproducts.CouponProductsFragmentArgs
import com.mimera.unimarc.home.coupons.MyCouponsFragmentArgs
import com.mimera.unimarc.home.coupons.MyCouponsFragmentDirections
import com.mimera.unimarc.home.data.Branch
import com.mimera.unimarc.home.data.Coordinates
import com.mimera.unimarc.home.data.source.Benefit
import com.mimera.unimarc.home.filter.coupon.CouponFilterFragmentArgs
import com.mimera.unimarc.home.filter.coupon.CouponFilterFragmentDirections
import com.mimera.unimarc.home.filteredCoupons.coupon.CouponFilteredFragmentArgs
import com.mimera.unimarc.home.home.HomeFragmentDirections
import com.mimera.unimarc.home.myInfo.MyInfoFragmentDirections
import com.mimera.unimarc.home.myInfo.confirmEmail.ConfirmEmailFragmentArgs
import com.mimera.unimarc.home.myInfo.confirmEmail.ConfirmEmailFragmentDirections
import com.mimera.unimarc.home.myInfo.editfield.EditFieldFragmentArgs
import com.mimera.unimarc.home.myInfo.editfield.EditFieldFragmentDirections
import com.mimera.unimarc.home.myInfo.editfield.util.Type
import com.mimera.unimarc.home.myInfo.emailsent.EmailSentFragmentArgs
import com.mimera.unimarc.home.myInfo.entrypin.EntryPinFragmentArgs
import com.mimera.unimarc.home.myInfo.entrypin.EntryPinFragmentDirections
import com.mimera.unimarc.home.registeremail.RegisterEmailFragmentDirections
import com.mimera.unimarc.home.socialnetworks.SocialNetworksFragmentArgs
import com.mimera.unimarc.home.socialnetworks.SocialNetworksFragmentDirections
import com.mimera.unimarc.home.socialnetworks.success.SuccessFragmentArgs
import com.mimera.unimarc.home.socialnetworks.util.SocialNetworkArgs
import com.mimera.unimarc.home.switcher.SwitcherFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * MainActivity's graph (nav_home and the graphs it includes) against what the code asks of it:
 * the deep links that ActivityLauncherHelper / LaunchHomeExt build, the actions of the Directions
 * classes with the arguments their Args classes read, and the bottom menu's ids. The screens
 * themselves are not shown: the destinations are only recorded.
 */
@RunWith(RobolectricTestRunner::class)
class NavGraphTest {

    /** Keeps the destinations on the back stack without showing them. */
    private abstract class Recording<D : NavDestination>(private val create: (Navigator<D>) -> D) : Navigator<D>() {
        /**
         * Each subclass passes the constructor of its destination type, so the destinations have
         * the type that the navigator name expects.
         */
        override fun createDestination(): D = create(this)
        /**
         * Returning the destination instead of null tells the controller the navigation happened,
         * so it adds a back stack entry. Returning null would leave the stack as it was.
         */
        override fun navigate(destination: D, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) =
            destination
        /**
         * Reporting every pop as done lets popBackStack and popUpTo remove entries without any
         * fragment transaction.
         */
        override fun popBackStack() = true
    }

    /**
     * Registering under "fragment" makes the graph's fragment destinations come from this
     * navigator instead of the library's FragmentNavigator.
     */
    @Navigator.Name("fragment")
    private class Screens : Recording<FragmentNavigator.Destination>({ FragmentNavigator.Destination(it) })

    /**
     * The same for "dialog". Its destinations keep that navigator name, which lets the tests tell
     * dialogs apart through navigatorName.
     */
    @Navigator.Name("dialog")
    private class Dialogs : Recording<DialogFragmentNavigator.Destination>({ DialogFragmentNavigator.Destination(it) })

    /**
     * Rebuilt before each test, so no back stack carries over between tests.
     */
    private lateinit var nav: NavController

    /**
     * The bundle of the top back stack entry, which every Args class is decoded from. The !! fail
     * the test when the stack or its arguments are missing.
     */
    private val args: Bundle
        get() = nav.currentBackStackEntry!!.arguments!!

    /**
     * The leaf destination's id, never the id of the graph containing it, so a graph navigation is
     * checked by the screen it lands on.
     */
    private val current: Int
        get() = nav.currentDestination!!.id

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        nav = NavController(context)
        // Both navigators must be registered before setGraph, which creates the destinations and
        // navigates to the start destination through them.
        nav.navigatorProvider.addNavigator(Screens())
        nav.navigatorProvider.addNavigator(Dialogs())
        // setGraph also navigates to the graph's start destination, which is why every test starts
        // at homePage.
        nav.setGraph(R.navigation.nav_home)
    }

    /**
     * The URI is matched against the deep links of the root graph and of its included graphs. The
     * controller throws when no link matches, and that fails the test.
     */
    private fun open(path: String) = nav.navigate(path.toUri())

    /**
     * Searches the whole stack, not just the top, so the test can check that an action popped an
     * earlier destination.
     */
    private fun onBackStack(id: Int) = nav.backStack.any { it.destination.id == id }

    @Test
    fun startsAtHomeAndTheBottomMenuItemsAreTheGraphsTopDestinations() {
        assertEquals(R.id.homePage, current)
        val context = RuntimeEnvironment.getApplication()
        // The Menu object comes from one PopupMenu and is filled by another's inflater. Only the
        // resulting Menu is used.
        val menu = PopupMenu(context, View(context)).menu
        PopupMenu(context, View(context)).menuInflater.inflate(R.menu.bottom_navigation_menu, menu)
        // The bottom menu declares five items. Each id must be a direct child of the root graph,
        // either a top destination or an included graph.
        assertEquals(5, menu.size())
        for (i in 0 until menu.size()) {
            val id = menu.getItem(i).itemId
            assertEquals(nav.graph, nav.graph.findNode(id)!!.parent)
        }
        // Leaves home for a nested destination first, so the tab navigations below start from
        // inside another graph.
        open("https://shop.example/coupon-details/c1")
        // Navigating to a graph id lands on that graph's start destination. nav_branches gives
        // branches, and nav_coupons gives couponsFragment.
        nav.navigate(R.id.nav_branches)
        assertEquals(R.id.branches, current)
        nav.navigate(R.id.nav_coupons)
        assertEquals(R.id.couponsFragment, current)
        nav.navigate(R.id.notifications)
        assertEquals(R.id.notifications, current)
    }

    @Test
    fun linksFromOtherActivitiesAndTheSwitcher() {
        // The formatId query parameter does not change the destination the link opens.
        open("https://deeplink.example/home?formatId=4")
        assertEquals(R.id.homePage, current)
        // Both the club host and the shop host lead to the switcher, so the path is matched with
        // either host.
        open("https://club.example/switcher")
        assertEquals(R.id.switcher, current)
        open("https://shop.example/switcher")
        assertEquals(R.id.switcher, current)

        nav.navigate(SwitcherFragmentDirections.actionSwitcherToGeneralNotif())
        assertEquals(R.id.generalNotif, current)
        // The previous action left the switcher, so the test reopens it before running the
        // switcher's other action.
        open("https://club.example/switcher")
        nav.navigate(SwitcherFragmentDirections.actionSwitcherToRegisterEmailFragment())
        assertEquals(R.id.registerEmailFragment, current)
        nav.navigate(RegisterEmailFragmentDirections.actionRegisterEmailFragmentToEntryPinFragment())
        assertEquals(R.id.entryPinFragment, current)
        // The action passes no arguments, so the decoded Args equal a default-constructed
        // instance.
        assertEquals(EntryPinFragmentArgs(), EntryPinFragmentArgs.fromBundle(args))
        nav.navigate(EntryPinFragmentDirections.actionEntryPinFragmentToRegistryCompleteFragment())
        assertEquals(R.id.registryCompleteFragment, current)
    }

    @Test
    fun termsOfServiceByLinkAndByGlobalAction() {
        // Without a trailing segment the link leaves every Args value at its default. In the next
        // link, the segment after /tos fills the first parameter.
        open("https://shop.example/tos")
        assertEquals(R.id.tosFragment, current)
        assertEquals(TosFragmentArgs(), TosFragmentArgs.fromBundle(args))
        open("https://shop.example/tos/Bases")
        assertEquals(TosFragmentArgs("Bases"), TosFragmentArgs.fromBundle(args))

        // The global action from home fills the same first parameter as the link's path segment
        // does.
        nav.navigate(HomeFragmentDirections.actionGlobalTosFragment("Legal"))
        assertEquals(TosFragmentArgs("Legal"), TosFragmentArgs.fromBundle(args))
        // navigateToPrivacy
        nav.navigate(R.id.action_global_tosFragment, bundleOf("isPrivacy" to true))
        // A plain bundle on the action id sets only isPrivacy. Every other argument keeps its
        // declared default.
        assertEquals(TosFragmentArgs(isPrivacy = true), TosFragmentArgs.fromBundle(args))

        // The saving-visits link lands on mainFragment, inside a graph that nav_home includes.
        open("https://shop.example/saving-visits")
        assertEquals(R.id.mainFragment, current)
        nav.navigate(MainFragmentDirections.actionMainFragmentToDetailsFragment())
        assertEquals(R.id.detailsFragment, current)
        // The details screen is declared as a dialog, so the Dialogs navigator recorded it.
        assertEquals("dialog", nav.currentDestination!!.navigatorName)
        // Pops the dialog so that the included graph's own global action runs from mainFragment.
        nav.popBackStack()
        // A separate global action of the saving-visits graph reaches the same TOS destination
        // with its own text.
        nav.navigate(NavSavingVisitsDirections.actionGlobalTosFragment("Bases visitas"))
        assertEquals(TosFragmentArgs("Bases visitas"), TosFragmentArgs.fromBundle(args))
    }

    @Test
    fun coupons() {
        open("https://shop.example/coupons")
        assertEquals(R.id.couponsFragment, current)
        assertEquals(MyCouponsFragmentArgs(), MyCouponsFragmentArgs.fromBundle(args))
        // The comma-separated ids stay a single string in offerIds.
        open("https://shop.example/coupons/a,b")
        assertEquals(MyCouponsFragmentArgs(offerIds = "a,b"), MyCouponsFragmentArgs.fromBundle(args))

        // The two ints are passed by position, and the filter screen's Args must decode them in
        // the same order.
        nav.navigate(MyCouponsFragmentDirections.actionCouponsFragmentToCouponFilterFragment(1, 2))
        assertEquals(CouponFilterFragmentArgs(1, 2), CouponFilterFragmentArgs.fromBundle(args))
        nav.navigate(CouponFilterFragmentDirections.actionCouponFilterFragmentToMyCouponsFilteredFragment(3, 4))
        assertEquals(R.id.myCouponsFilteredFragment, current)
        assertEquals(CouponFilteredFragmentArgs(3, 4), CouponFilteredFragmentArgs.fromBundle(args))
        // The link's two path segments become the filter Args' two ints, in order.
        open("https://shop.example/coupons-filters/2/3")
        assertEquals(CouponFilterFragmentArgs(2, 3), CouponFilterFragmentArgs.fromBundle(args))

        open("https://shop.example/coupon-details/c1")
        // The last segment of the link becomes the coupon id argument.
        assertEquals(CouponDetailsFragmentArgs("c1"), CouponDetailsFragmentArgs.fromBundle(args))
        nav.navigate(CouponDetailsFragmentDirections.actionCouponDetailsFragmentToCouponProductsFragment("c1"))
        assertEquals(R.id.couponProductsFragment, current)
        assertEquals(CouponProductsFragmentArgs("c1"), CouponProductsFragmentArgs.fromBundle(args))
        open("https://shop.example/coupon-products-details/c2")
        assertEquals(CouponProductsFragmentArgs("c2"), CouponProductsFragmentArgs.fromBundle(args))

        // navigateToCoupons(clearBackStack = true)
        nav.navigate("https://shop.example/coupons".toUri(), NavOptions.Builder().setPopUpTo(R.id.nav_coupons, true).build())
        // popUpTo nav_coupons inclusive drops the first coupons-graph entry and everything opened
        // after it. The link then adds the graph again, so the stack is exactly root, home,
        // coupons graph and coupons screen.
        assertEquals(listOf(R.id.nav_home, R.id.homePage, R.id.nav_coupons, R.id.couponsFragment),
            nav.backStack.map { it.destination.id })

        nav.navigate(HomeFragmentDirections.actionGlobalTosFragment("x"))
        nav.navigate(R.id.homePage)
        // The search action belongs to the home destination, so home is made current by id first,
        // here from the TOS screen.
        nav.navigate(HomeFragmentDirections.actionHomeFragmentToSearchFragment())
        assertEquals(R.id.couponSearchFragment, current)
    }

    @Test
    fun createOrder() {
        open("https://shop.example/create-order")
        assertEquals(R.id.orderTypeSelector, current)
        // Create-order is a dialog destination, recorded by the Dialogs navigator.
        assertEquals("dialog", nav.currentDestination!!.navigatorName)
        assertEquals(OrderTypeSelectorCreateOrderFragmentArgs(), OrderTypeSelectorCreateOrderFragmentArgs.fromBundle(args))
        // A JSON product list passed as a path segment comes back unchanged as couponParams.
        val products = """[{"id":"7","quantity":1,"seller":1}]"""
        open("https://shop.example/create-order/$products")
        assertEquals(products, OrderTypeSelectorCreateOrderFragmentArgs.fromBundle(args).couponParams)
        nav.navigate(OrderTypeSelectorCreateOrderFragmentDirections.orderTypeSelectorToSuggested())
        assertEquals(R.id.suggestedOrderFragment, current)
        // The action to the suggested order pops the selector dialog, so it is no longer anywhere
        // on the stack.
        assertFalse(onBackStack(R.id.orderTypeSelector))
    }

    @Test
    fun benefitsAndStores() {
        open("https://shop.example/club-beneficios")
        assertEquals(R.id.benefitsClubFragment, current)
        val benefit = Benefit("t", "Cine", "2x1", "Ver", null, null)
        nav.navigate(BenefitsClubFragmentDirections.actionBenefitsClubFragmentToBenefitDetailsFragment(benefit))
        // The Benefit passes through the bundle and must compare equal to the original after
        // decoding.
        assertEquals(benefit, BenefitDetailsFragmentArgs.fromBundle(args).benefit)

        open("https://shop.example/locales-y-horarios")
        assertEquals(R.id.branches, current)
        assertEquals(BranchFragmentArgs(), BranchFragmentArgs.fromBundle(args))
        // A plain bundle holding null userLocation decodes to ListFragmentArgs(null).
        nav.navigate(R.id.action_branches_to_listFragment, bundleOf("userLocation" to null))
        assertEquals(ListFragmentArgs(null), ListFragmentArgs.fromBundle(args))
        nav.navigate(NavBranchesDirections.actionGlobalSearchFragment())
        assertEquals(R.id.searchFragment, current)
        val branch = Branch("Centro", Coordinates(-33.4, -70.6), null, "Calle 1", "Santiago", "RM")
        nav.navigate(NavBranchesDirections.actionGlobalDetails(branch, null))
        assertEquals(R.id.details, current)
        // The branch is read back with getSerializable under the "branch" key, so it travels in
        // the bundle as a Serializable.
        assertEquals(branch, args.getSerializable("branch"))
        val bounds = PositionBounds(Position(-33.5, -70.7), Position(-33.3, -70.5))
        nav.navigate(NavBranchesDirections.actionGlobalBranches(bounds))
        assertEquals(BranchFragmentArgs(bounds), BranchFragmentArgs.fromBundle(args))
        // Earlier steps pushed a branches entry, then list, search and details. The global action
        // with bounds pops that earlier entry, so exactly one branches entry remains.
        assertEquals(1, nav.backStack.count { it.destination.id == R.id.branches })
    }

    @Test
    fun myAccountAndMyInfo() {
        open("https://shop.example/mi-cuenta")
        assertEquals(R.id.myAccountFragment, current)
        // Navigating to the nav_my_account graph id lands on socialNetworksFragment and hands the
        // bundle to it.
        nav.navigate(R.id.nav_my_account, bundleOf("arg" to SocialNetworkArgs(Idp.GOOGLE, "Ana")))
        assertEquals(R.id.socialNetworksFragment, current)
        assertEquals(Idp.GOOGLE, SocialNetworksFragmentArgs.fromBundle(args).arg!!.idp)
        nav.navigate(SocialNetworksFragmentDirections.actionSocialNetworksFragmentToSuccessFragment(Idp.FACEBOOK))
        assertEquals(SuccessFragmentArgs(Idp.FACEBOOK), SuccessFragmentArgs.fromBundle(args))
        // nav_my_profile's start destination is myAccountFragment, the same screen that the
        // mi-cuenta link opens.
        nav.navigate(R.id.nav_my_profile)
        assertEquals(R.id.myAccountFragment, current)

        open("https://shop.example/my-info")
        assertEquals(R.id.myInfoFragment, current)
        nav.navigate(MyInfoFragmentDirections.actionMyInfoFragmentToEditFieldFragment(Type.PHONE, "+56911111111"))
        assertEquals(EditFieldFragmentArgs(Type.PHONE, "+56911111111"), EditFieldFragmentArgs.fromBundle(args))
        nav.navigate(EditFieldFragmentDirections.actionEditFieldFragmentToEntryPinFragment(isPhone = false))
        assertEquals(R.id.entryPinFragment, current)
        assertEquals(EntryPinFragmentArgs(isPhone = false), EntryPinFragmentArgs.fromBundle(args))
        // Returns to the edit field screen so its other action can run from there.
        nav.popBackStack()
        nav.navigate(EditFieldFragmentDirections.actionEditFieldFragmentToEmailSentFragment("ana@example.com"))
        assertEquals(EmailSentFragmentArgs("ana@example.com"), EmailSentFragmentArgs.fromBundle(args))

        // navigateToMyInfo(clearBackStack = true)
        nav.navigate("https://shop.example/my-info".toUri(), NavOptions.Builder().setPopUpTo(R.id.nav_my_profile, true).build())
        // popUpTo nav_my_profile inclusive drops the earlier edit field screen before the link
        // opens myInfo again.
        assertFalse(onBackStack(R.id.editFieldFragment))
        nav.navigate(MyInfoFragmentDirections.actionEditProfileToAddressFragment())
        assertEquals(R.id.addressFragment, current)
        // Each pop returns to myInfo, so its next action starts from the screen that declares it.
        nav.popBackStack()
        nav.navigate(MyInfoFragmentDirections.actionMyInfoFragmentToChangePasswordFragment())
        assertEquals(R.id.changePasswordFragment, current)
        nav.popBackStack()
        nav.navigate(MyInfoFragmentDirections.actionMyInfoFragmentToUsernameFragment())
        assertEquals(R.id.usernameFragment, current)

        // navigateToVerifyEmail(email)
        open("https://shop.example/user/email/verify?key=&email=ana@example.com")
        assertEquals(R.id.confirmEmailFragment, current)
        // The params argument receives the query string with its leading question mark, including
        // the empty key.
        assertEquals("?key=&email=ana@example.com", ConfirmEmailFragmentArgs.fromBundle(args).params)
        nav.navigate(ConfirmEmailFragmentDirections.actionConfirmEmailFragmentToEmailSentFragment("ana@example.com"))
        assertEquals(R.id.emailSentFragment, current)
        open("https://shop.example/email_sent/ana@example.com")
        assertEquals(EmailSentFragmentArgs("ana@example.com"), EmailSentFragmentArgs.fromBundle(args))
        // navigateToEnterPinHome(isPhone = false, showSuccess = true)
        open("https://shop.example/enter_pin/30000/true/false")
        // The three path segments fill the three Args values by position.
        assertEquals(EntryPinFragmentArgs(30000, true, false), EntryPinFragmentArgs.fromBundle(args))

        open("https://shop.example/payment-methods")
        assertEquals(R.id.paymentMethodsFragment, current)
        open("https://shop.example/add-payment-method")
        assertEquals(R.id.addPaymentMethodFragment, current)
    }

    @Test
    fun unicardRoutesThroughAuthWithoutKeepingIt() {
        // The auth screen is reached by its id, with no arguments.
        nav.navigate(R.id.authFragment)
        val options = UnicardOptions(null, null, "****1111", AuthStatus.NO_AUTH, true)
        nav.navigate(AuthFragmentDirections.actionAuthFragmentToSendPinFragment(options))
        assertEquals(SendPinFragmentArgs(options), SendPinFragmentArgs.fromBundle(args))
        // The action to send the PIN pops authFragment, so it is not on the stack while the PIN is
        // sent.
        assertFalse(onBackStack(R.id.authFragment))
        val authorization = UniCardAuthorization("a1", 60)
        nav.navigate(SendPinFragmentDirections.actionSendPinFragmentToEnterPinFragment(authorization))
        assertEquals(EnterPinFragmentArgs(authorization), EnterPinFragmentArgs.fromBundle(args))
        nav.navigate(EnterPinFragmentDirections.actionEnterPinFragmentToAuthFragment())
        // Going back to auth from the PIN entry pops the send and enter PIN screens, leaving root,
        // home and auth.
        assertEquals(listOf(R.id.nav_home, R.id.homePage, R.id.authFragment), nav.backStack.map { it.destination.id })
        nav.navigate(AuthFragmentDirections.actionAuthFragmentToUniCardFragment(true))
        assertEquals(UniCardFragmentArgs(true), UniCardFragmentArgs.fromBundle(args))
        // Opening the card pops auth as well, so the stack is root, home and the card screen.
        assertEquals(listOf(R.id.nav_home, R.id.homePage, R.id.uniCardFragment), nav.backStack.map { it.destination.id })
        nav.navigate(UniCardFragmentDirections.actionUniCardFragmentToBillingDocumentFragment())
        assertEquals(R.id.billingDocumentFragment, current)
        // The billing document sits above the card screen, so the pop succeeds and the card screen
        // becomes current again.
        assertTrue(nav.popBackStack())
        assertEquals(R.id.uniCardFragment, current)
    }
}
