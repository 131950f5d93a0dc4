/*
 * Model of the onboardingMobile entry that the remote data source fetches by formatId.
 */
package cl.reign.smu.sso.ui.onboarding.data.remote.entities

import com.contentful.java.cda.TransformQuery

@TransformQuery.ContentfulEntryModel("onboardingMobile")
class OnBoardingItems {
    @TransformQuery.ContentfulField
    lateinit var name: String

    @TransformQuery.ContentfulField
    lateinit var items: List<OnBoardingItem>

    @TransformQuery.ContentfulField
    var visibilitySeconds: Double = 0.0
}
