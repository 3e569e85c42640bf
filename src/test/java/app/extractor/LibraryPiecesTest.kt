/*
 * Checks small library-backed helpers under Robolectric with the app's real component. These are
 * the snackbar helper, the cookie jar bridged to the WebView store, EventBus log levels and
 * asynchronous handlers. They also include the remote-config completion listener, the JSON array
 * readers, clipboard failure, and the download statistics bundle and formatters. The tests share
 * only the process-wide singletons they touch, and the config test restores its singleton in a
 * finally block.
 */
package app.extractor

import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.di.AppComponent
import app.download.listener.CombinedTaskListener
import app.download.model.DownloadItem
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.karumi.dexter.listener.SnackbarUtils
import com.telrania.videodownloader.App
import com.telrania.videodownloader.forfacebook.R
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import unnamed.AttachmentsProvider
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.logging.Level

@RunWith(RobolectricTestRunner::class)
class LibraryPiecesTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val component get() = app.generatedComponent() as AppComponent

    @Test
    fun snackbarShowsInFoundParentWithActionDurationAndCallbacks() {
        val coordinator = CoordinatorLayout(app)
        val frame = FrameLayout(app).also { coordinator.addView(it) }
        // The view sits two layouts below a coordinator, so the helper has to walk up to find a
        // parent. The bar is added there as the coordinator's second child.
        val view = TextView(app).also { frame.addView(LinearLayout(app).apply { addView(it) }) }
        val events = mutableListOf<String>()
        val callback = object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onShown(bar: Snackbar) { events += "shown" }
            override fun onDismissed(bar: Snackbar, event: Int) { events += "dismissed $event" }
        }
        SnackbarUtils.show(view, "Saved", 1000, "Undo", { events += "clicked" }, callback)
        assertEquals(2, coordinator.childCount)
        val content = (coordinator.getChildAt(1) as FrameLayout).getChildAt(0) as SnackbarContentLayout
        assertEquals("Saved", content.messageView.text.toString())
        assertEquals("Undo", content.actionView.text.toString())
        content.actionView.performClick()
        // The action runs the click callback and then dismisses with event 1, the library's action
        // event, removing the bar.
        assertEquals(listOf("shown", "clicked", "dismissed 1"), events)
        assertEquals(1, coordinator.childCount)
        // An empty label hides the action; the bar goes after its duration.
        events.clear()
        SnackbarUtils.show(view, "Again", 1000, "", { }, callback)
        assertEquals(View.GONE, ((coordinator.getChildAt(1) as FrameLayout).getChildAt(0) as SnackbarContentLayout).actionView.visibility)
        // After 999 ms the bar is still shown; the last millisecond reaches the 1000 ms duration
        // and dismisses it with event 2, the timeout event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999))
        assertEquals(listOf("shown"), events)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(listOf("shown", "dismissed 2"), events)
        assertEquals(1, coordinator.childCount)
        // A detached TextView offers no parent to show in, so the call throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { SnackbarUtils.show(TextView(app), "x", -1, null, null, null) }
    }

    @Test
    fun cookieProxySharesCookiesWithTheWebViewStore() {
        val jar = component.getCookieManager()
        val url = "https://example.com/path".toHttpUrl()
        // The jar from the component writes through to the WebView store and reads from it, so a
        // cookie set on either side is seen by the other for the same host.
        jar.saveFromResponse(url, listOf(Cookie.parse(url, "a=1")!!))
        assertEquals(listOf("a=1"), jar.loadForRequest(url).map { "${it.name}=${it.value}" })
        assertEquals("a=1", CookieManager.getInstance().getCookie(url.toString()))
        CookieManager.getInstance().setCookie("https://other.org/", "b=2")
        assertEquals(listOf("b=2"), jar.loadForRequest("https://other.org/x".toHttpUrl()).map { "${it.name}=${it.value}" })
    }

    @Test
    fun eventBusLogsByLevelAndPrintAllTakesAnyArguments() {
        // The default bus's logger maps java.util.logging levels onto Android priorities under the
        // EventBus tag: FINER to verbose, FINE to debug, INFO to info, WARNING to warn and SEVERE
        // to error. OFF writes nothing, so five entries remain.
        val logger = EventBus.getDefault().logger
        logger.log(Level.FINER, "finer")
        logger.log(Level.FINE, "fine")
        logger.log(Level.INFO, "info")
        logger.log(Level.WARNING, "warning")
        logger.log(Level.SEVERE, "severe", IllegalStateException("boom"))
        logger.log(Level.OFF, "off")
        val logs = ShadowLog.getLogsForTag("EventBus")
        assertEquals(listOf(Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR), logs.map { it.type })
        assertEquals(listOf("finer", "fine", "info", "warning"), logs.take(4).map { it.msg })
        // The error entry appends the throwable's trace after a newline.
        assertTrue(logs[4].msg.startsWith("severe\njava.lang.IllegalStateException: boom"))
        // printAll takes null and mixed types; the test checks only that it does not throw.
        DebugPrintKt.printAll(null, 'c', "s", 1, listOf(2))
    }

    @Test
    fun asyncHandlerMarksItsMessagesAsynchronous() {
        val looper = Looper.getMainLooper()
        // With async true, every message the handler sends is marked asynchronous, so sync
        // barriers on the looper do not hold it back.
        val async = kotlinx.coroutines.android.asHandler(looper, true)
        val plain = kotlinx.coroutines.android.asHandler(looper, false)
        assertSame(looper, async.looper)
        val first = Message.obtain().also { async.sendMessage(it) }
        val second = Message.obtain().also { plain.sendMessage(it) }
        assertTrue(first.isAsynchronous)
        assertFalse(second.isAsynchronous)
        // Both messages are removed so that a later idle of the main looper does not dispatch
        // them.
        async.removeCallbacksAndMessages(null)
        plain.removeCallbacksAndMessages(null)
    }

    @Test
    fun combinedTaskListenerActivatesTheFetchedConfigOnSuccessOnly() {
        val config = FirebaseRemoteConfig.getInstance()
        val fetched = ConfigContainer(org.json.JSONObject("{\"k\":\"v\"}"))
        // The fetched cache is filled directly so a successful completion has a container to
        // activate.
        config.fetchedConfigsCache.container = fetched
        // Each step runs on the config's single executor, so a step queued after it runs after it.
        fun settle() = CompletableFuture.runAsync({ }, config.executor).get()
        try {
            // A failed task leaves nothing activated, while the successful one below activates the
            // fetched container itself.
            CombinedTaskListener<Void>(config).onComplete(Task(CompletableFuture.failedFuture(Exception())))
            settle()
            assertNull(config.activatedConfigsCache.container)
            CombinedTaskListener<Void>(config).onComplete(Task(CompletableFuture.completedFuture(null)))
            settle()
            assertSame(fetched, config.activatedConfigsCache.container)
        } finally {
            config.fetchedConfigsCache.container = null
            config.activatedConfigsCache.container = null
        }
    }

    @Test
    fun gsonPiecesReadTheirArrays() {
        // JsonRequireSupplier returns the require array; extra content after the object or a
        // cut-off document throws JsonSyntaxException.
        assertEquals(JsonParser.parseString("[1,2]"), JsonRequireSupplier("{\"require\":[1,2]}").invoke())
        assertThrows(JsonSyntaxException::class.java) { JsonRequireSupplier("{\"require\":[]} 1").invoke() }
        assertThrows(JsonSyntaxException::class.java) { JsonRequireSupplier("{\"require\":").invoke() }
        val node = JsonParser.parseString("""{"attachments":[0],"all_subattachments":{"nodes":[1]},"creation_story":{"attachments":[2]},
            "attachment_story":{"attachments":[3]},"story":{"attachments":[4]},"mediaset":{"currMedia":{"edges":[5]}}}""").asJsonObject
        // The integer picks one of six paths, 0 to 5 in the order the node lists them, and each
        // returns the one-element array found there.
        assertEquals((0..5).map { JsonArray().apply { add(it) } }, (0..5).map { AttachmentsProvider(it, node).invoke() })
        // With a null node, choices 0, 1 and 3 give null while choice 2 throws
        // NullPointerException.
        assertEquals(listOf(null, null, null), listOf(0, 1, 3).map { AttachmentsProvider(it, null).invoke() })
        assertThrows(NullPointerException::class.java) { AttachmentsProvider(2, null).invoke() }
    }

    @Test
    fun clipboardCopyReportsFailureWithoutAClipboard() {
        // The wrapper reports no clipboard service, so copyText shows the failure toast and the
        // real clipboard stays empty.
        val noClipboard = object : ContextWrapper(app) {
            override fun getSystemService(name: String): Any? = if (name == Context.CLIPBOARD_SERVICE) null else super.getSystemService(name)
        }
        ClipboardUtils.copyText(noClipboard, "Url", "u")
        assertEquals(app.getString(R.string.text_copy_clipboard_failed), ShadowToast.getTextOfLatestToast())
        assertNull(app.getSystemService(ClipboardManager::class.java)!!.primaryClip)
    }

    @Test
    fun downloadStatsBuildsBundleDeviceNameAndSizes() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // Wi-Fi is the active network here, and the bundle records 1 under n.
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        ShadowBuild.setManufacturer("abc")
        // A model that already starts with the manufacturer is used as is and capitalized, so "abc
        // 5" gives "Abc 5". Otherwise the capitalized manufacturer is prefixed, so "Z9" gives "Abc
        // Z9".
        ShadowBuild.setModel("abc 5")
        val item = DownloadItem("u", "v1", 1, "/d", "f.mp4", "t").apply { downloadStatus = 5; errStatus = "err"; realCause = "cause"; createTime = 7 }
        val bundle = DownloadStats.buildStatsBundle(app, component.getNetworkUtils(), item)
        assertEquals(listOf("v1", 1, 5, Build.VERSION.SDK_INT, Build.VERSION.RELEASE, 7L, "err", 1, "1.0", "Abc 5", "cause"),
            listOf("vid", "vq", "st", "dvc", "dv", "ct", "err", "n", "v", "dn", "erc").map { bundle.get(it) })
        // Only this key is checked for being positive, not for an exact value.
        assertTrue(bundle.getLong("et") > 0)
        ShadowBuild.setModel("Z9")
        assertEquals("Abc Z9", DownloadStats.deviceModelName())
        // formatBytes gives "-" for negatives, plain bytes below 1024, then KB, MB and GB. The
        // examples show up to two decimals with trailing zeros dropped: 1536 prints 1.5 KB and 9/4
        // GiB prints 2.25 GB.
        assertEquals(listOf("-", "0", "512 B", "1.5 KB", "1 MB", "2.25 GB"),
            listOf(-1L, 0L, 512L, 1536L, 1L shl 20, (9L shl 30) / 4).map { DownloadStats.formatBytes(it) })
        // formatSizeRatio joins the two formatted sizes with a slash.
        assertEquals("1.5 KB/3 KB", DownloadStats.formatSizeRatio(1536, 3072))
    }
}
