/*
 * Maps a Contentful entry of content type "visit-card" onto this class, filling each annotated
 * field from the entry field of the same name.
 */
package cl.reign.unimarc.savingvisits.data.remote.entity

import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.TransformQuery
import com.contentful.java.cda.rich.CDARichDocument

@TransformQuery.ContentfulEntryModel("visit-card")
class VisitCardResponse {
    /**
     * Title, id and cover are lateinit, so reading one that was never set throws
     * UninitializedPropertyAccessException.
     */
    @TransformQuery.ContentfulField
    lateinit var title: String
    @TransformQuery.ContentfulField
    lateinit var visitCardId: String
    @TransformQuery.ContentfulField
    lateinit var cover: CDAAsset
    @TransformQuery.ContentfulField
    var legal: CDARichDocument? = null
    /**
     * Stamp images for each stamp and prize state are nullable and start as null.
     */
    @TransformQuery.ContentfulField
    var stampImage: CDAAsset? = null
    @TransformQuery.ContentfulField
    var stampImageVisited: CDAAsset? = null
    @TransformQuery.ContentfulField
    var stampImagePrize: CDAAsset? = null
    @TransformQuery.ContentfulField
    var stampImagePrizeAvailable: CDAAsset? = null
    @TransformQuery.ContentfulField
    var stampImagePrizeActivated: CDAAsset? = null
    @TransformQuery.ContentfulField
    var stampImagePrizeUsed: CDAAsset? = null
    @TransformQuery.ContentfulField
    var linkVisits: String? = null
}
