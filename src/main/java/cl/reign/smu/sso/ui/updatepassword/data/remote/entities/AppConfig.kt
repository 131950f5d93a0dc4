/*
 * Contentful model for the appConfig content type, holding its optional linked date range.
 */
package cl.reign.smu.sso.ui.updatepassword.data.remote.entities

import com.contentful.java.cda.TransformQuery

@TransformQuery.ContentfulEntryModel("appConfig")
class AppConfig {

    @TransformQuery.ContentfulField
    var dateChangePassword: DateChangePassword? = null
}
