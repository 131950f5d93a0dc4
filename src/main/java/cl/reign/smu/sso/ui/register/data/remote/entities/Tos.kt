/*
 * Maps a Contentful entry of content type terms-of-service to an object, filling a rich-text
 * document and a title.
 */
package cl.reign.smu.sso.ui.register.data.remote.entities

import com.contentful.java.cda.TransformQuery
import com.contentful.java.cda.rich.CDARichDocument

@TransformQuery.ContentfulEntryModel("terms-of-service")
class Tos {
    /**
     * Because this field is lateinit, reading it before the transform fills it throws
     * UninitializedPropertyAccessException.
     */
    @TransformQuery.ContentfulField
    lateinit var terms: CDARichDocument

    @TransformQuery.ContentfulField
    lateinit var title: String
}
