/*
 * Maps a Contentful entry of content type "vist-card-promotion" onto this class; the SDK's
 * TransformQuery fills each annotated field from the entry field of the same name.
 */
package cl.reign.unimarc.savingvisits.data.remote.entity

import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.TransformQuery
import com.contentful.java.cda.rich.CDARichDocument

@TransformQuery.ContentfulEntryModel("vist-card-promotion")
class PromotionResponse {
    /**
     * Read from the entry field imagenPremio, not from a field named imagePrize.
     */
    @TransformQuery.ContentfulField("imagenPremio")
    lateinit var imagePrize: CDAAsset
    @TransformQuery.ContentfulField
    lateinit var promotionId: String
    @TransformQuery.ContentfulField
    lateinit var title: String
    @TransformQuery.ContentfulField
    lateinit var description: String
    @TransformQuery.ContentfulField
    lateinit var instructionUse: String
    @TransformQuery.ContentfulField
    var legal: CDARichDocument? = null
    @TransformQuery.ContentfulField
    var surprise: PromotionResponse? = null
}
