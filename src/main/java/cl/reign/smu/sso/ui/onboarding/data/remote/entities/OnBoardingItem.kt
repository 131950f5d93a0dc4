/*
 * Model that the Contentful transform query fills from an onboardingItemMobile entry.
 */
package cl.reign.smu.sso.ui.onboarding.data.remote.entities

import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.TransformQuery

@TransformQuery.ContentfulEntryModel("onboardingItemMobile")
class OnBoardingItem {
    @TransformQuery.ContentfulField
    lateinit var name: String

    /**
     * The linked asset resolves only if the query's include depth reaches it.
     */
    @TransformQuery.ContentfulField
    lateinit var image: CDAAsset
}
