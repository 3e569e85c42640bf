/*
 * Robolectric tests that start MainActivityNew, find the BrowserFragment that MainFragment holds
 * under tag f0, and drive its WebView through the shadow: menu clicks, the Add URL dialog, sticky
 * load events, page progress and video taps. The main looper runs only when told, so each step
 * that posts work is followed by looper.idle before asserting. Each test tears down the activity
 * and clears sticky events so leftovers cannot reach the next test. The checks pin down the URL
 * rules: links are rewritten onto the mobile host, while empty text, non-URLs and other sites are
 * refused with a toast.
 */
package app.browser.ui

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import app.event.LoadUrlEvent
import app.event.VideoViewEvent
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import com.telrania.videodownloader.forfacebook.R
import com.telrania.videodownloader.ui.activities.MainActivityNew
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BrowserFragmentTest {
    /**
     * The page the browser loads on start and keeps when a URL is refused.
     */
    private val watch = "https://m.facebook.com/watch"
    /**
     * Shadow of the main looper. The tests call idle on it to run work that has been posted.
     */
    private val looper = shadowOf(Looper.getMainLooper())
    private lateinit var controller: ActivityController<MainActivityNew>
    private lateinit var activity: MainActivityNew
    private lateinit var fragment: BrowserFragment
    private lateinit var webView: WebView

    /**
     * Registered only inside the video-click test, to capture VideoViewEvents alongside the
     * activity's own subscriber.
     */
    class Catcher {
        val events = mutableListOf<VideoViewEvent>()

        @Subscribe
        fun on(event: VideoViewEvent) {
            events += event
        }
    }

    @Before
    fun start() {
        // setup runs create, start, postCreate, resume and visible, so the activity is on the bus
        // and its fragments exist.
        controller = Robolectric.buildActivity(MainActivityNew::class.java).setup()
        // Lets posted fragment and view work finish before the lookups below.
        looper.idle()
        activity = controller.get()
        val main = activity.supportFragmentManager.findFragmentById(R.id.main_container) as MainFragment
        // f0 is the tag under which the first tab's fragment is found in MainFragment's child
        // manager.
        fragment = main.childFragmentManager.findFragmentByTag("f0") as BrowserFragment
        webView = activity.requireViewById(R.id.browserWebView)
    }

    @After
    fun tearDown() {
        // Stopping takes the activity off the bus. Clearing sticky events keeps a LoadUrlEvent
        // from one test from being delivered during the next setup.
        controller.pause().stop().destroy()
        EventBus.getDefault().removeAllStickyEvents()
    }

    /**
     * The URL most recently passed to loadUrl, as recorded by the WebView's shadow.
     */
    private fun loaded() = shadowOf(webView).lastLoadedUrl

    /**
     * The text the browser shows in its URL status bar.
     */
    private fun status() = activity.requireViewById<TextView>(R.id.url_status_bar).text.toString()

    private fun click(id: Int) {
        // Dispatches the item as if selected, then runs whatever its handler posted.
        shadowOf(activity).clickMenuItem(id)
        looper.idle()
    }

    private fun addUrl(text: String?): AlertDialog {
        click(R.id.menu_add)
        // The dialog the add item just showed, taken from Robolectric's record of the latest one.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        // null leaves the field empty, for tests that fill it by pasting.
        if (text != null) dialog.requireViewById<EditText>(R.id.url_input).setText(text)
        return dialog
    }

    private fun ok(dialog: AlertDialog) {
        // Clicks the positive button and runs the posted work, so the load or toast has happened
        // before asserting.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        looper.idle()
    }

    @Test
    fun webViewIsSetUpAndLoadsWatchPage() {
        assertTrue(webView.settings.javaScriptEnabled)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.settings.mixedContentMode)
        // The fragment itself is the script interface, registered under the name JI.
        assertSame(fragment, shadowOf(webView).getJavascriptInterface("JI"))
        assertEquals(watch, loaded())
        assertEquals(watch, status())
    }

    @Test
    fun menuItemsActOnWebView() {
        val shadow = shadowOf(webView)
        click(R.id.menu_back)
        click(R.id.menu_forward)
        // Zero calls with an empty history show that these items navigate only when there is
        // somewhere to go.
        assertEquals(0, shadow.goBackInvocations + shadow.goForwardInvocations)
        // Two entries leave the shadow on the second, so back is possible. After going back,
        // forward becomes possible too.
        shadow.pushEntryToHistory("https://m.facebook.com/a")
        shadow.pushEntryToHistory("https://m.facebook.com/b")
        click(R.id.menu_back)
        assertEquals(1, shadow.goBackInvocations)
        click(R.id.menu_forward)
        assertEquals(1, shadow.goForwardInvocations)
        click(R.id.menu_refresh)
        assertEquals(1, shadow.reloadInvocations)
        // Home loads the site root and shows it in the status bar.
        click(R.id.menu_home)
        assertEquals("https://m.facebook.com/", loaded())
        assertEquals("https://m.facebook.com/", status())
    }

    @Test
    fun addDialogPastesAndLoadsDesktopUrlOnMobileHost() {
        val link = "https://www.facebook.com/watch/?v=7"
        // Puts a link on the clipboard for the paste button to read.
        activity.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("link", link))
        val dialog = addUrl(null)
        dialog.requireViewById<View>(R.id.paste_button).performClick()
        assertEquals(link, dialog.requireViewById<EditText>(R.id.url_input).text.toString())
        ok(dialog)
        // The desktop host is rewritten to the mobile host with the path and query kept, and no
        // error toast appears.
        assertEquals("https://m.facebook.com/watch/?v=7", loaded())
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun addDialogRejectsEmptyNonUrlAndOtherSite() {
        // Empty text, text that is not a URL, and a URL on another host are each refused with the
        // same toast.
        for (text in listOf("", "not a url", "https://example.com/v")) {
            ok(addUrl(text))
            assertEquals(activity.getString(R.string.text_invalid_url), ShadowToast.getTextOfLatestToast())
        }
        assertEquals(3, ShadowToast.shownToastCount())
        // The start page stays loaded after all three refusals.
        assertEquals(watch, loaded())
    }

    @Test
    fun stickyLoadUrlEventIsLoadedAndRemoved() {
        EventBus.getDefault().postSticky(LoadUrlEvent("https://facebook.com/story/1"))
        // The browser is already registered, so it receives the post at once. idle runs the load
        // it posts.
        looper.idle()
        // A host without a prefix is rewritten to the mobile host too.
        assertEquals("https://m.facebook.com/story/1", loaded())
        // The handler removes the sticky event after loading it.
        assertNull(EventBus.getDefault().getStickyEvent(LoadUrlEvent::class.java))
        EventBus.getDefault().postSticky(LoadUrlEvent("https://example.com/x"))
        // A link on another site is not loaded, so the start page stays.
        assertEquals(watch, loaded())
    }

    @Test
    fun pageStartAndEndShowAndHideProgressBar() {
        val bar = activity.requireViewById<View>(R.id.progress_bar)
        // Calls the fragment's clients directly, as the WebView would.
        shadowOf(webView).webViewClient.onPageStarted(webView, watch, null)
        assertEquals(View.VISIBLE, bar.visibility)
        shadowOf(webView).webChromeClient.onProgressChanged(webView, 60)
        assertEquals(View.VISIBLE, bar.visibility)
        // Reaching 100 hides the bar, where 60 kept it shown.
        shadowOf(webView).webChromeClient.onProgressChanged(webView, 100)
        assertEquals(View.GONE, bar.visibility)
    }

    @Test
    fun videoClickLogsAndPostsVideoViewEvent() {
        val catcher = Catcher()
        EventBus.getDefault().register(catcher)
        try {
            // Calls the script interface method directly, as page script would. The call with a
            // null URL posts no event, so only the first call reaches the catcher.
            fragment.ov("https://video.example/1.mp4", "99")
            fragment.ov(null, "98")
            looper.idle()
            assertEquals(listOf(VideoViewEvent("99", "https://video.example/1.mp4")), catcher.events)
        } finally {
            EventBus.getDefault().unregister(catcher)
        }
        // Both taps are logged with their ids, including the one that posted nothing.
        assertTrue(fragment.crashLytics.logs.containsAll(listOf("Video click -> 99", "Video click -> 98")))
        // The activity's own subscriber expanded the panel for the posted event.
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, MainActivityNew.getBinding(activity).slidingPanel.panelState)
    }
}
