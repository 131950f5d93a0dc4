/*
 * Shows the terms fragment in a host activity and collects the text of every view added to its
 * message container. Without legal text, it fetches the terms from the stub server, or the privacy
 * text when isPrivacy is set. With legal text, it shows exactly that one paragraph. The second
 * test stops the server first to prove that no server is needed in that case.
 */
package com.mimera.core.util.tos

import android.widget.TextView
import androidx.core.view.children
import com.mimera.testing.AppKoin
import com.mimera.testing.HostActivity
import com.mimera.testing.waitUntil
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class TosFragmentTest {

    @Before
    fun setUp() {
        StubServer.start()
        AppKoin.start()
    }

    @After
    fun tearDown() {
        stopKoin()
        StubServer.stop()
    }

    private fun show(args: TosFragmentArgs): List<String> {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = TosFragment().apply { arguments = args.toBundle() }
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment).commitNow()
        // The content arrives after the fragment is attached, so the test waits for the first
        // child before reading. Every child is expected to be a TextView.
        waitUntil { fragment.binding.message.childCount > 0 }
        return fragment.binding.message.children.map { (it as TextView).text.toString() }.toList()
    }

    @Test
    fun termsAndPrivacyAreReadFromContentful() {
        assertTrue(show(TosFragmentArgs()).first().startsWith("Términos y condiciones"))
        // The true argument makes contains ignore case.
        assertTrue(show(TosFragmentArgs(isPrivacy = true)).any { it.contains("privacidad", true) })
    }

    @Test
    fun givenLegalTextIsShownWithoutFetching() {
        StubServer.stop()
        assertTrue(show(TosFragmentArgs(legalText = "Bases del concurso")) == listOf("Bases del concurso"))
    }
}
