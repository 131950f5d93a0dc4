/*
 * Contentful dateRange entry holding raw date strings; reading start or end before the mapper sets
 * them throws.
 */
package cl.reign.smu.sso.ui.updatepassword.data.remote.entities

import com.contentful.java.cda.TransformQuery

@TransformQuery.ContentfulEntryModel("dateRange")
class DateChangePassword {

    @TransformQuery.ContentfulField
    lateinit var start: String

    @TransformQuery.ContentfulField
    var limitDate: String? = null

    @TransformQuery.ContentfulField
    lateinit var end: String
}
