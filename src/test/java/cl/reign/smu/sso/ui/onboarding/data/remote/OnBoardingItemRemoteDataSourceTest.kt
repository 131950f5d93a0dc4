/*
 * Checks that OnBoardingItemRemoteDataSource, given a Contentful CDAClient, returns the carousel's
 * two items in order with their image assets resolved.
 */
package cl.reign.smu.sso.ui.onboarding.data.remote

import cl.reign.smu.sso.BuildConfig
import com.contentful.java.cda.CDAClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * The onboarding carousel's items come with their images, linked two levels below the entry.
 */
@RunWith(RobolectricTestRunner::class)
class OnBoardingItemRemoteDataSourceTest {

    @Before
    fun setUp() = StubServer.start()

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun theCarouselsItemsComeWithTheirImages() {
        // The client is built from the space, token, environment and endpoint set in BuildConfig,
        // while StubServer runs around each test.
        val client = CDAClient.builder().setSpace(BuildConfig.CONTENTFUL_SPACE_ID).setToken(BuildConfig.CONTENTFUL_TOKEN)
            .setEnvironment(BuildConfig.CONTENTFUL_ENVIRONMENT).setEndpoint(BuildConfig.CONTENTFUL_ENDPOINT).build()
        val items = OnBoardingItemRemoteDataSource(client).getItems("0")!!.items
        assertEquals(listOf("Cupones para ti", "Ahorra en cada compra"), items.map { it.name })
        // Both image urls end in .png only if the linked assets were resolved; url() can be null,
        // hence orEmpty.
        assertEquals(2, items.count { it.image.url().orEmpty().endsWith(".png") })
    }
}
