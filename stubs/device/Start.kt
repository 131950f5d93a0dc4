// Stands in for: switching the phone on and opening the app (see Device). The README's start
// command runs main: it starts the replacement servers of stubs/server and the app under
// Robolectric, then takes the user's commands, one a line, on standard input.
package stubs.device

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer
import kotlin.system.exitProcess

object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(Session::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/** The phone's one session, inside Robolectric's sandbox (not a test: surefire does not pick it). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Session {
    @Test
    fun run() {
        StubServer.start()
        try {
            val device = Device(System.out)
            device.start()
            println("started; commands: screen, tap TEXT-OR-ID, type ID TEXT, back, open URL, location LAT LNG, wifi SSID, wait [MS], pick FILE, shot FILE.png, quit")
            val input = System.`in`.bufferedReader()
            while (true) {
                val line = input.readLine() ?: break
                println("> $line")
                if (!device.command(line)) break
            }
        } finally {
            StubServer.stop()
        }
    }
}
