// Stands in for: the phone the app runs on (a device, which is not rebuilt). Robolectric is the
// host; this class does what the phone's system does around the app: it starts the launcher
// activity as the manifest declares it, starts each activity the app asks for and hands each
// result back to its caller, prints an intent meant for another app instead of running it (a
// gallery asked for a picture hands back the file `pick` names, as the media store's item),
// grants the permissions the manifest asks for, gives the position and Wi-Fi it is set to
// (PhoneWebView is its web engine), and lets the main looper and the app's background work settle
// between a user's commands. It never reaches into the app's classes: it only sees activities,
// views, dialogs and intents.
package stubs.device

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationBarItemView
import java.io.File
import java.io.PrintStream
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.shadows.ShadowToast

class Device(private val out: PrintStream = System.out) {

    /** An activity the device runs, who started it and with which request, if it waits for a result. */
    private class Running(
        val controller: ActivityController<out Activity>,
        val caller: Running?,
        val request: Intent?,
        var resumed: Boolean = true
    ) {
        val activity: Activity get() = controller.get()
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private val stack = mutableListOf<Running>()
    private var toastsSeen = 0
    private val NTH = Regex("(.+)\\[(\\d+)]")

    /** The activity that last asked another app for a result, and its request. */
    private var picker: Pair<Running, Intent>? = null

    /** The activity on top, the one the user sees (null when the app is closed). */
    val activity: Activity? get() = stack.lastOrNull()?.activity

    /** Grants what the manifest asks for, starts its providers and the launcher activity, as tapping the app's icon. */
    fun start() {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS or PackageManager.GET_PROVIDERS)
        shadowOf(app).grantPermissions(*info.requestedPermissions.orEmpty())
        // The phone is online: its active network reaches the internet (the image loader asks)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        // Other apps the phone has, that the app may look for before sending an intent (their
        // intents print as another app's): a maps app and Waze
        OTHER_APPS.forEach { (component, filter) ->
            shadowOf(app.packageManager).addActivityIfNotPresent(component)
            shadowOf(app.packageManager).addIntentFilterForActivity(component, filter)
        }
        // The system starts the app's content providers with it (Robolectric makes them on first use)
        info.providers.orEmpty().forEach { app.contentResolver.acquireContentProviderClient(it.authority)?.close() }
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, null, -1)
        settle()
    }

    /** Runs one command line and prints what it did; false once the user quits. */
    fun command(line: String): Boolean {
        val words = line.trim().split(Regex("\\s+"), limit = 3)
        val rest = line.trim().substringAfter(' ', "").trim()
        try {
            when (words[0]) {
                "" -> Unit
                "screen" -> out.print(screen())
                "tap" -> out.println(tap(rest))
                "type" -> out.println(type(words.getOrElse(1) { "" }, words.getOrElse(2) { "" }))
                "back" -> out.println(back())
                "open" -> out.println(open(rest))
                "location" -> out.println(location(words[1].toDouble(), words[2].toDouble()))
                "wifi" -> out.println(wifi(rest))
                "wait" -> out.println(wait(rest.toLongOrNull() ?: 1000))
                "pick" -> out.println(pick(File(rest)))
                "shot" -> out.println(shot(File(rest)))
                "quit" -> return false
                else -> out.println("unknown command: ${words[0]} (screen, tap, type, back, open, location, wifi, wait, pick, shot, quit)")
            }
        } catch (e: Exception) {
            out.println("${words[0]} failed: $e")
            e.printStackTrace()
        }
        return true
    }

    /** The current activity, the dialogs over it, and what they show, in screen order. */
    fun screen(): String = buildString {
        settle()
        val top = activity ?: return "the app is closed\n"
        appendLine("activity: ${top.javaClass.name}")
        // A toast shown since the last look at the screen
        if (ShadowToast.shownToastCount() > toastsSeen) appendLine("toast: \"${ShadowToast.getTextOfLatestToast()}\"")
        toastsSeen = ShadowToast.shownToastCount()
        val dialogs = dialogs()
        if (dialogs.isEmpty()) describe(top.window.decorView, this)
        else {
            dialogs.forEach { appendLine("dialog: ${it.javaClass.simpleName}") }
            describe(dialogs.last().window!!.decorView, this)
        }
    }

    /** Taps the view showing TEXT (or with that id), scrolling a list to it when it is not laid out. */
    fun tap(target: String): String {
        settle()
        val root = root() ?: return "the app is closed"
        val view = find(root, target) ?: scrollTo(root, target) ?: inDrawer(root, target)
            ?: return "nothing to tap: $target"
        val span = (view as? TextView)?.let { clickableSpan(it, target) }
        var clickable: View? = view
        while (clickable != null && !clickable.isClickable) clickable = clickable.parent as? View
        if (span == null && clickable?.isEnabled == false) return "$target is disabled"
        val before = activity
        if (span != null) span.onClick(view) else (clickable ?: view).performClick()
        settle()
        return "tapped ${label(clickable ?: view)}${moved(before)}"
    }

    /** Types TEXT into the field with that id (or hint), as the keyboard would. */
    fun type(id: String, text: String): String {
        settle()
        val root = root() ?: return "the app is closed"
        val field = views(root).filterIsInstance<EditText>()
            .firstOrNull { idName(it) == id || it.hint?.toString() == id || parentId(it) == id }
            ?: return "no field: $id"
        field.requestFocus()
        field.setText(text)
        field.setSelection(field.text.length)
        settle()
        return "typed into ${label(field)}"
    }

    /** The system's Back: closes the top dialog, else goes back in the activity. */
    fun back(): String {
        settle()
        val before = activity ?: return "the app is closed"
        val dialog = dialogs().lastOrNull()
        if (dialog != null) dialog.onBackPressed() else before.onBackPressed()
        settle()
        return "back${moved(before)}"
    }

    /** A link opened from outside the app: a VIEW intent, as a browser or a message would send it. */
    fun open(url: String): String {
        val before = activity
        launch(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), null, -1)
        settle()
        return "opened $url${moved(before)}"
    }

    /** Sets the device's position: what the location providers report from now on. */
    fun location(latitude: Double, longitude: Double): String {
        val manager = app.getSystemService(LocationManager::class.java)
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER).forEach {
            shadowOf(manager).simulateLocation(Location(it).apply {
                this.latitude = latitude
                this.longitude = longitude
                accuracy = 5f
                time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
        }
        settle()
        return "position set to $latitude, $longitude"
    }

    /** Joins the Wi-Fi network SSID: what WifiManager reports as the connection, and the active network from now on. */
    fun wifi(ssid: String): String {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID(ssid)
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED)
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        settle()
        return "joined the Wi-Fi network $ssid"
    }

    /** Lets MS milliseconds pass, on the clock and in the background work. */
    fun wait(ms: Long): String {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) step()
        settle()
        return "waited $ms ms"
    }

    /**
     * The other app that was asked for a result (the gallery) hands back FILE: a media store item
     * holding a copy of it.
     */
    fun pick(file: File): String {
        val (caller, request) = picker?.takeIf { it.first in stack } ?: return "no other app was asked for a result"
        picker = null
        val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/${file.extension.lowercase().replace("jpg", "jpeg")}")
        })!!
        // The media store keeps the picture in its own folder, under the data column's path
        val stored = app.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)!!
            .use { it.moveToFirst(); File(it.getString(0)) }
        stored.parentFile?.mkdirs()
        file.copyTo(stored, overwrite = true)
        shadowOf(caller.activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
        settle()
        return "picked ${file.path}"
    }

    /** Saves a picture of the screen (the activity and the dialogs over it) as a PNG. */
    fun shot(file: File): String {
        settle()
        val decor = activity?.window?.decorView ?: return "the app is closed"
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        decor.draw(canvas)
        dialogs().forEach { dialog ->
            val view = dialog.window!!.decorView
            canvas.drawColor(0x66000000)
            canvas.save()
            canvas.translate((bitmap.width - view.width) / 2f, (bitmap.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return "saved ${file.path} (${bitmap.width}x${bitmap.height})"
    }

    /**
     * Runs the main looper, with its clock following real time, until the app's background work
     * (network, Rx and coroutine threads) is idle, no activity is started or finished, and the
     * screen stays the same a short while.
     */
    fun settle(maxMs: Long = 15_000) {
        val end = System.currentTimeMillis() + maxMs
        var quiet = 0
        var last = ""
        while (System.currentTimeMillis() < end && quiet < 20) {
            step()
            val changed = dispatchActivities()
            val now = signature()
            quiet = if (changed || busy() || now != last) 0 else quiet + 1
            last = now
        }
    }

    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
        Thread.sleep(25)
    }

    private fun busy(): Boolean = Thread.getAllStackTraces().keys.any { thread ->
        thread.state != Thread.State.WAITING && thread.state != Thread.State.TIMED_WAITING && BACKGROUND.any { thread.name.startsWith(it) }
    }

    private fun signature(): String = stack.joinToString { it.activity.toString() } + dialogs().size +
        (root()?.let { root -> views(root).joinToString { "${it.javaClass.simpleName}${(it as? TextView)?.text}" } } ?: "")

    // Activities -------------------------------------------------------------------------------

    /** Starts what the app asked for and closes what it finished; true when anything changed. */
    private fun dispatchActivities(): Boolean {
        var changed = false
        val started = generateSequence { shadowOf(app).nextStartedActivityForResult }.toList().reversed()
        shadowOf(app).clearNextStartedActivities()
        started.forEach { changed = true; launch(it.intent, stack.lastOrNull(), it.requestCode) }
        stack.toList().filter { it.activity.isFinishing }.forEach { finished ->
            changed = true
            close(finished)
        }
        stack.lastOrNull()?.takeIf { !it.resumed }?.let {
            it.controller.restart().resume().visible()
            it.resumed = true
        }
        return changed
    }

    private fun launch(intent: Intent, caller: Running?, requestCode: Int) {
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
        if (info == null || info.packageName != app.packageName) {
            out.println("→ another app: ${describe(intent)}")
            if (requestCode >= 0 && caller != null) picker = caller to intent
            return
        }
        intent.component = ComponentName(info.packageName, info.name)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name, true, app.classLoader) as Class<out Activity>
        val below = stack.lastOrNull()?.takeIf { it.resumed }
        below?.controller?.pause()
        below?.resumed = false
        val controller = Robolectric.buildActivity(type, intent).setup()
        below?.controller?.stop()
        stack += Running(controller, caller, intent.takeIf { requestCode >= 0 })
    }

    private fun close(finished: Running) {
        stack.remove(finished)
        if (finished.resumed) finished.controller.pause()
        finished.controller.stop().destroy()
        val caller = finished.caller
        if (finished.request != null && caller != null && caller in stack) {
            shadowOf(caller.activity).receiveResult(
                finished.request, shadowOf(finished.activity).resultCode, shadowOf(finished.activity).resultIntent
            )
        }
    }

    private fun describe(intent: Intent): String = buildString {
        append(intent.action ?: "no action")
        intent.dataString?.let { append(" $it") }
        intent.type?.let { append(" type=$it") }
        intent.`package`?.let { append(" package=$it") }
        intent.extras?.keySet()?.sorted()?.forEach { key ->
            val value = intent.extras!!.get(key)
            append(" $key=${if (value is Intent) "[${describe(value)}]" else value}")
        }
    }

    private fun moved(before: Activity?): String =
        if (activity !== before) "; now on ${activity?.javaClass?.name ?: "nothing (the app closed)"}" else ""

    // Views ------------------------------------------------------------------------------------

    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing && it.window != null }

    private fun root(): View? = dialogs().lastOrNull()?.window?.decorView ?: activity?.window?.decorView

    private fun views(root: View): List<View> {
        val width = root.width.takeIf { it > 0 } ?: Int.MAX_VALUE
        val result = mutableListOf<View>()
        fun walk(view: View) {
            if (!view.isShown) return
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            if (at[0] >= width || (at[0] < 0 && at[0] + view.width <= 0)) return
            result += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return result
    }

    private fun describe(root: View, into: StringBuilder) {
        views(root).forEach { view ->
            val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            val hint = (view as? TextView)?.hint?.toString()?.takeIf { it.isNotBlank() && text == null }
            val flags = mutableListOf<String>()
            if (view.isClickable) flags += "tap"
            if (view is EditText) flags += "field"
            if (view is CompoundButton) flags += if (view.isChecked) "checked" else "unchecked"
            if (view.isSelected && view.isClickable) flags += "selected"
            if (!view.isEnabled) flags += "disabled"
            (view as? NavigationBarItemView)?.badge?.takeIf { it.isVisible }?.let { flags += if (it.hasNumber()) "badge ${it.number}" else "badge" }
            val id = idName(view)
            if (text == null && hint == null && flags.isEmpty() && (id == null || view is ViewGroup)) return@forEach
            into.append("  ")
            id?.let { into.append("#$it ") }
            text?.let { into.append("\"${it.replace("\n", " / ")}\" ") }
            hint?.let { into.append("hint \"$it\" ") }
            view.contentDescription?.takeIf { text == null }?.let { into.append("(${it}) ") }
            if (text == null && hint == null && id == null) into.append(view.javaClass.simpleName).append(' ')
            if (flags.isNotEmpty()) into.append(flags.joinToString(" ", "[", "]"))
            into.appendLine()
        }
    }

    private fun find(root: View, target: String): View? {
        val all = views(root)
        fun TextView.shows() = text.toString().trim()
        // ID[N]: the Nth view with that id (say, the third item of a list)
        NTH.matchEntire(target)?.destructured?.let { (id, n) -> return all.filter { idName(it) == id }.getOrNull(n.toInt() - 1) }
        return all.firstOrNull { (it as? TextView)?.shows()?.equals(target, true) == true }
            ?: all.firstOrNull { idName(it) == target }
            ?: all.firstOrNull { it.contentDescription?.toString()?.equals(target, true) == true }
            ?: all.firstOrNull { (it as? TextView)?.let { view -> clickableSpan(view, target) } != null }
            ?: all.firstOrNull { (it as? TextView)?.shows()?.contains(target, true) == true }
    }

    /** Scrolls each list on the screen through its items until one shows TARGET. */
    private fun scrollTo(root: View, target: String): View? {
        views(root).filterIsInstance<RecyclerView>().forEach { list ->
            val count = list.adapter?.itemCount ?: 0
            for (position in 0 until minOf(count, 300)) {
                list.scrollToPosition(position)
                step()
                find(list, target)?.let { return it }
            }
        }
        return null
    }

    /** Swipes each closed drawer open to look for TARGET in it, and closes it again when it is not there. */
    private fun inDrawer(root: View, target: String): View? {
        views(root).filterIsInstance<DrawerLayout>().forEach { drawers ->
            for (i in 0 until drawers.childCount) {
                val child = drawers.getChildAt(i)
                val gravity = (child.layoutParams as? DrawerLayout.LayoutParams)?.gravity ?: 0
                if (gravity == 0 || drawers.isDrawerOpen(child)) continue
                drawers.openDrawer(child, false)
                settle()
                (find(child, target) ?: scrollTo(child, target))?.let { return it }
                drawers.closeDrawer(child, false)
            }
        }
        return null
    }

    private fun clickableSpan(view: TextView, target: String): ClickableSpan? {
        val text = view.text as? Spanned ?: return null
        return text.getSpans(0, text.length, ClickableSpan::class.java).firstOrNull {
            text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString().trim().equals(target, true)
        } ?: text.getSpans(0, text.length, ClickableSpan::class.java).singleOrNull()
            ?.takeIf { view.text.toString().trim().equals(target, true) }
    }

    private fun idName(view: View): String? =
        if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun parentId(view: View): String? {
        var parent = view.parent as? View
        repeat(3) {
            parent?.let { idName(it) }?.let { return it }
            parent = parent?.parent as? View
        }
        return null
    }

    private fun label(view: View): String =
        listOfNotNull(idName(view)?.let { "#$it" }, (view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { "\"$it\"" })
            .joinToString(" ").ifEmpty { view.javaClass.simpleName }

    companion object {
        /** Threads of the app's background work: while one of them runs, the app is not settled. */
        private val BACKGROUND = listOf("Rx", "OkHttp", "DefaultDispatcher", "stub-server")

        private fun view(vararg schemes: String, host: String? = null) = IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            schemes.forEach { addDataScheme(it) }
            host?.let { addDataAuthority(it, null) }
        }

        private val OTHER_APPS = listOf(
            ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity") to view("google.navigation", "geo"),
            ComponentName("com.waze", "com.waze.FreeMapAppActivity") to view("https", host = "www.waze.com")
        )
    }
}
