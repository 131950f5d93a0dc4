package cl.reign.smu.sso.ui.onboarding.data.remote

import cl.reign.smu.sso.ui.onboarding.data.remote.entities.OnBoardingItems
import com.contentful.java.cda.CDAClient
import com.contentful.java.cda.QueryOperation

class OnBoardingItemRemoteDataSource(private val cdaClient: CDAClient) {
    fun getItems(formatId: String): OnBoardingItems? {
        // Blocks the caller until the query emits; returns null when no entry has this formatId,
        // else the first.
        return cdaClient.observeAndTransform(OnBoardingItems::class.java)
            .where("fields.formatId", QueryOperation.IsEqualTo, formatId)
            // The items' images are links two levels down, past the default one level of includes
            .where("include", "10")
            .all()
            .blockingFirst()
            .toList().firstOrNull()
    }
}
