/*
 * Drives the sliding video panel of the main activity end to end: posting a VideoViewEvent, the
 * page lookup, the quality rows, the download buttons and the watch and close controls. setUp
 * starts a MockWebServer, points the video page template at its /video/ path and the default
 * download folder at a temporary folder, then builds the activity. Tests read the panel views
 * through the activity's binding each time they are used. Download presses create repository rows
 * and unique work named video id plus quality, which the tests query directly, and tearDown waits
 * for that work before taking down the activity and server.
 */
package com.telrania.videodownloader.ui.activities

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkManagerImpl
import app.di.AppComponent
import app.download.repository.findByVideoAndQuality
import app.event.VideoViewEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState
import com.telrania.videodownloader.App
import com.telrania.videodownloader.forfacebook.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.greenrobot.eventbus.EventBus
import com.telrania.videodownloader.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class VideoPanelTest {
    @get:Rule val folder = TemporaryFolder()
    private val server = MockWebServer()
    private val app = RuntimeEnvironment.getApplication() as App
    private val component get() = app.generatedComponent() as AppComponent
    private lateinit var controller: ActivityController<MainActivityNew>
    private val activity get() = controller.get()
    private val controls get() = MainActivityNew.getBinding(activity).browserSlidingLayout
    private val panel get() = MainActivityNew.getBinding(activity).slidingPanel

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // Order matters: a /video/ path is a page whatever the method, so only media paths
            // reach the HEAD branch, and any other GET gets 2048 bytes.
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path == "/video/v1" -> MockResponse().setBody(
                    "<title>Clip</title><script>{hd_src:\"${server.url("/v/clip_hd.mp4")}\"," +
                        "sd_src:\"${server.url("/v/clip_sd.mp4")}\"}</script>"
                )
                // Pages other than v1 carry no links; /video/slow holds its headers back 500 ms so
                // a lookup is still running when the test acts.
                request.path!!.startsWith("/video/") -> MockResponse().setBody("<html></html>")
                    .setHeadersDelay(if (request.path == "/video/slow") 500 else 0, TimeUnit.MILLISECONDS)
                // A path containing hd reports 2097152 bytes, shown as 2 MB (2 × 1024 × 1024); any
                // other reports 1536, shown as 1.5 KB (1536 / 1024).
                request.method == "HEAD" ->
                    MockResponse().setHeader("Content-Length", if ("hd" in request.path!!) 2097152 else 1536)
                else -> MockResponse().setBody("x".repeat(2048))
            }
        }
        server.start()
        System.setProperty("videodownloader.videoPageTemplate", server.url("/video/").toString() + "%s")
        // The default preferences file; commit writes synchronously, so the folder is set before
        // the activity starts.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit()
            .putString("default_home_path", folder.root.path).commit()
        controller = Robolectric.buildActivity(MainActivityNew::class.java).setup()
    }

    @After
    fun tearDown() {
        // Waits for queued downloads to settle first, so no worker is still using the server or
        // repository when they go away.
        WorkManagerImpl.getInstance(app).awaitIdle(5000)
        controller.pause().stop().destroy()
        EventBus.getDefault().removeAllStickyEvents()
        System.clearProperty("videodownloader.videoPageTemplate")
        server.shutdown()
    }

    private fun tapVideo(videoId: String, url: String) {
        EventBus.getDefault().post(VideoViewEvent(videoId, url))
        waitForLookup()
    }

    /**
     * The lookup counts as finished once neither quality's progress bar is visible.
     */
    private fun waitForLookup() =
        waitFor { controls.hdProgressBar.visibility != View.VISIBLE && controls.sdProgressBar.visibility != View.VISIBLE }

    /**
     * Quality 0 is the SD row and 1 the HD row; the query runs on the IO dispatcher while the test
     * thread blocks for it.
     */
    private fun row(quality: Int, videoId: String = "v1") = runBlocking(Dispatchers.IO) { component.getRepository().findByVideoAndQuality(videoId, quality) }
    private fun count() = runBlocking(Dispatchers.IO) { component.getRepository().count }

    @Test
    fun videoEventOpensPanelWithBothQualities() {
        tapVideo("v1", "http://watch/v1.mp4")
        assertEquals("v1", activity.getViewModel().videoId)
        assertEquals("http://watch/v1.mp4", activity.getViewModel().pendingUrl)
        assertEquals("http://watch/v1.mp4", activity.videoUrl)
        assertEquals(PanelState.EXPANDED, panel.panelState)
        // The log line must carry both qualities in this order along with the video id.
        assertTrue(FirebaseCrashlytics.getInstance().logs.any { "[sd, hd]" in it && "v1" in it })
        assertEquals("v1", FirebaseAnalytics.getInstance(app).events.last { it.first == "status_event" }.second.getString("vid"))
        assertEquals("2 MB", controls.hdDownloadSizeText.text.toString())
        assertEquals("1.5 KB", controls.sdDownloadSizeText.text.toString())
        assertEquals("HD video", controls.hdLabelText.text.toString())
        assertEquals("SD video", controls.sdLabelText.text.toString())
        val accent = app.getColor(R.color.colorAccent)
        // Both quality icons must be enabled and tinted with the accent colour when both links
        // were found.
        for (button in listOf(controls.downloadIcon, controls.downloadIcon2)) {
            assertTrue(button.isEnabled)
            assertEquals(accent, button.backgroundTintList!!.defaultColor)
        }
        assertTrue(controls.videoHdDownloadButton.isEnabled && controls.videoSdDownloadButton.isEnabled)
    }

    @Test
    fun pageWithoutLinksOffersPendingUrlAsSdOnlyAndDownloadsIt() {
        // Page /video/v2 has no links, so the tapped URL itself is offered as SD; its size comes
        // from a HEAD request to /v/tapped.mp4, hence 1.5 KB.
        tapVideo("v2", server.url("/v/tapped.mp4").toString())
        assertEquals("1.5 KB", controls.sdDownloadSizeText.text.toString())
        assertTrue(controls.videoSdDownloadButton.isEnabled)
        // The quality suffix goes before the extension: tapped.mp4 becomes tapped_sd.mp4.
        assertEquals("tapped_sd.mp4", activity.getViewModel().sdQualityOption.fileName)
        assertEquals("HD video not found", controls.hdLabelText.text.toString())
        assertFalse(controls.videoHdDownloadButton.isEnabled || controls.downloadIcon.isEnabled)

        // The fallback has no title: the row keeps none and the file keeps the given name.
        controls.videoSdDownloadButton.performClick()
        // Unique work is named video id plus quality, v2 and 0 here.
        waitFor { WorkManagerImpl.getInstance(app).getWorkInfosForUniqueWork("v20").get().isNotEmpty() }
        assertTrue(WorkManagerImpl.getInstance(app).awaitIdle(5000))
        val sd = row(0, "v2")!!
        assertEquals(listOf(4, null), listOf(sd.downloadStatus, sd.title))
        assertEquals("x".repeat(2048), File(folder.root, "tapped_sd.mp4").readText())
    }

    @Test
    fun eachTappedVideoStartsFromStartingOptions() {
        tapVideo("v1", "http://watch/v1.mp4")
        tapVideo("v2", "http://watch/v2.mp4")
        // Returning to v1 after v2 must restore v1's HD label and size rather than v2's not-found
        // state.
        tapVideo("v1", "http://watch/v1.mp4")
        assertEquals(listOf("HD video", "2 MB"), listOf(controls.hdLabelText.text.toString(), controls.hdDownloadSizeText.text.toString()))
        assertTrue(controls.videoHdDownloadButton.isEnabled)

        // A press while the next video's page is still loading downloads nothing.
        EventBus.getDefault().post(VideoViewEvent("slow", "http://watch/slow.mp4"))
        // The delayed page keeps the HD spinner up right after posting.
        assertEquals(View.VISIBLE, controls.hdProgressBar.visibility)
        controls.videoHdDownloadButton.performClick()
        waitForLookup()
        // There is neither an HD row for slow nor any row at all, so the earlier taps stored none
        // either.
        assertEquals(listOf(null, 0), listOf(row(1, "slow"), count()))
    }

    @Test
    fun downloadButtonsStoreRowQueueWorkAndSwitchToDownloads() {
        tapVideo("v1", "http://watch/v1.mp4")
        val pager = activity.requireViewById<ViewPager2>(R.id.pager)
        controls.videoHdDownloadButton.performClick()
        // Page 1 is the Downloads tab; the same press also collapses the panel.
        waitFor { pager.currentItem == 1 }
        assertEquals(PanelState.COLLAPSED, panel.panelState)
        assertTrue(WorkManagerImpl.getInstance(app).getWorkInfosForUniqueWork("v11").get().isNotEmpty())
        assertTrue(WorkManagerImpl.getInstance(app).awaitIdle(5000))
        val hd = row(1)!!
        // The stored name adds _hd to the extracted clip_hd, and the title comes from the page's
        // title element.
        assertEquals(listOf("clip_hd_hd.mp4", "Clip", 1), listOf(hd.fileName, hd.title, count()))

        pager.currentItem = 0
        controls.downloadIcon.performClick()
        waitFor { pager.currentItem == 1 }
        assertTrue(WorkManagerImpl.getInstance(app).awaitIdle(5000))
        // A second HD press keeps the existing row's download id and adds no row.
        assertEquals(hd.downloadId, row(1)!!.downloadId)
        assertEquals(1, count())

        controls.videoSdDownloadButton.performClick()
        waitFor { WorkManagerImpl.getInstance(app).getWorkInfosForUniqueWork("v10").get().isNotEmpty() }
        // SD uses quality 0, so its work is v10 and its name clip_sd_sd.mp4.
        assertEquals("clip_sd_sd.mp4", row(0)!!.fileName)
    }

    @Test
    fun watchButtonPlaysVideoAndCloseControlsCollapsePanel() {
        tapVideo("v1", "http://watch/v1.mp4")
        controls.videoWatchButton.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(FbVideoViewActivity::class.java.name, started.component!!.className)
        // The player is built from the very intent the watch button started.
        val player = Robolectric.buildActivity(FbVideoViewActivity::class.java, started).setup()
        val videoView = player.get().requireViewById<android.widget.VideoView>(R.id.videoView)
        assertEquals("http://watch/v1.mp4", shadowOf(videoView).videoURIString)
        player.pause().stop().destroy()

        MainActivityNew.getBinding(activity).panelClose.performClick()
        assertEquals(PanelState.COLLAPSED, panel.panelState)
        // Reopened by hand so the title tap can be seen collapsing it as well.
        panel.panelState = PanelState.EXPANDED
        activity.requireViewById<View>(R.id.panel_title).performClick()
        assertEquals(PanelState.COLLAPSED, panel.panelState)
    }
}
