/*
 * Queries Contentful for appConfig entries whose formatId field equals the given id, blocking the
 * calling thread until results arrive and returning the first entry or null.
 */
package cl.reign.smu.sso.ui.updatepassword.data.remote

import cl.reign.smu.sso.ui.updatepassword.data.remote.entities.AppConfig
import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.QueryOperation

class AppConfigRemoteDataSource(private val cdaClient: CDAClient) {

    fun get(formatId: String): AppConfig? =
        cdaClient.observeAndTransform(AppConfig::class.java)
            .where("fields.formatId", QueryOperation.IsEqualTo, formatId)
            .all()
            .blockingFirst()
            .toList()
            .firstOrNull()

}
