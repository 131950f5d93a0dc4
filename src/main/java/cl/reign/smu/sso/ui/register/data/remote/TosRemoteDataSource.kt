/*
 * Fetches terms entries for a format id from Contentful and converts their rich-text bodies into
 * Legal items.
 */
package cl.reign.smu.sso.ui.register.data.remote

import cl.reign.smu.sso.ui.register.data.entities.Legal
import cl.reign.smu.sso.ui.register.data.remote.entities.Tos
import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.QueryOperation

class TosRemoteDataSource(
    private val cdaClient: CDAClient,
    private val processor: CDADocumentProcessor,
) {

    /**
     * blockingFirst blocks the calling thread until the query emits. The result keeps only entries
     * whose formatId matches and whose title field exists.
     */
    fun getTerms(formatId: String): List<Legal> =
        cdaClient.observeAndTransform(Tos::class.java)
            .where("fields.formatId", QueryOperation.IsEqualTo, formatId)
            .where("fields.title", QueryOperation.Exists)
            .all()
            .blockingFirst()
            .map {
                Legal(
                    title = it.title,
                    terms = processor.process(it.terms),
                )
            }
}
