/*
 * Turns the remote onboarding response into domain models, building image URLs from IMAGE_PREFIX
 * and reading the timeout from visibilitySeconds. Any exception, including a null response,
 * becomes Result.Error.
 */
package cl.reign.smu.sso.ui.onboarding.data

import cl.reign.smu.sso.data.Result
import cl.reign.smu.sso.ui.onboarding.data.remote.OnBoardingItemRemoteDataSource

class OnBoardingRepository(
    private val remote: OnBoardingItemRemoteDataSource
) : OnBoardingDataSource {

    override suspend fun getItems(formatId: String): Result<OnBoarding> =
        try {
            // Obtain data
            val data = remote.getItems(formatId)!!

            // Pack data
            val items = data.items.map {
                OnBoardingItem(
                    name = it.name,
                    image = IMAGE_PREFIX.format(it.image.url())
                )
            }

            val onBoarding = OnBoarding(
                name = data.name,
                items = items,
                timeout = data.visibilitySeconds.toInt()
            )

            Result.Success(onBoarding)
        } catch (e: Exception) {
            Result.Error(e)
        }

    companion object {
        const val IMAGE_PREFIX = "https:%s"
    }
}
