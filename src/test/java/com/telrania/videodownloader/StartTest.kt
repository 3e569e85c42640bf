/*
 * Starts the main activity under Robolectric and checks its first screen, its toolbar menu
 * navigation and the handling of a shared link. start builds the activity through setup and drains
 * the main looper, and top reads whichever fragment currently occupies main_container, which is
 * how each test observes navigation. tearDown takes the activity down and clears sticky events so
 * nothing carries into the next test.
 */
package com.telrania.videodownloader

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Toolbar
import androidx.hilt.work.HiltWorkerFactory
import app.browser.ui.HowToFragment
import app.browser.ui.MainFragment
import app.browser.ui.SettingsFragment
import com.google.android.material.tabs.TabLayout
import com.telrania.videodownloader.forfacebook.R
import com.telrania.videodownloader.ui.activities.MainActivityNew
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Null until start runs, so tearDown does nothing for a test that never built an activity.
     */
    private var controller: ActivityController<MainActivityNew>? = null

    private fun start(intent: Intent? = null): MainActivityNew {
        controller = Robolectric.buildActivity(MainActivityNew::class.java, intent).setup()
        // Lets posted fragment transactions finish before the test looks at the views.
        shadowOf(Looper.getMainLooper()).idle()
        return controller!!.get()
    }

    private fun top(activity: MainActivityNew) = activity.supportFragmentManager.findFragmentById(R.id.main_container)

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        EventBus.getDefault().removeAllStickyEvents()
    }

    @Test
    fun startShowsMainScreenWithBrowserTab() {
        val activity = start()
        val app = activity.application as App
        assertTrue(app.workerFactory is HiltWorkerFactory)
        // The WorkManager configuration must hold the very same factory instance, not merely one
        // of the same type.
        assertSame(app.workerFactory, app.workManagerConfiguration.workerFactory)
        assertEquals(R.style.AppThemeIndigo, activity.themeResId)
        val toolbar = activity.requireViewById<Toolbar>(R.id.toolbar)
        assertEquals(activity.getString(R.string.app_name), toolbar.title)
        assertEquals("Settings", toolbar.menu.findItem(R.id.menu_settings).title)
        val tabs = activity.requireViewById<TabLayout>(R.id.tab_layout)
        // The tabs appear in this order and the first one is selected.
        assertEquals(listOf("Facebook", "Downloads"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(0, tabs.selectedTabPosition)
        assertTrue(top(activity) is MainFragment)
        assertTrue(activity.requireViewById<WebView>(R.id.browserWebView).isShown)
    }

    @Test
    fun menuOpensSettingsAndHowToOverMainContent() {
        val activity = start()
        val looper = shadowOf(Looper.getMainLooper())
        shadowOf(activity).clickMenuItem(R.id.menu_settings)
        looper.idle()
        val settings = top(activity) as SettingsFragment
        // Settings is placed straight into main_container, over the main content, and back
        // pressing returns to MainFragment.
        assertSame(activity.requireViewById(R.id.main_container), settings.view!!.parent)
        activity.onBackPressed()
        looper.idle()
        assertTrue(top(activity) is MainFragment)

        shadowOf(activity).clickMenuItem(R.id.menu_how_to)
        looper.idle()
        assertTrue(top(activity) is HowToFragment)
        activity.requireViewById<View>(R.id.howto_done).performClick()
        looper.idle()
        assertTrue(top(activity) is MainFragment)
        // Finishing the how-to leaves no back stack entry behind.
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
    }

    @Test
    fun linkInLaunchIntentLoadsOnMobileHost() {
        val activity = start(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "https://www.facebook.com/watch/?v=42"))
        // The link's www host is swapped for the mobile host while its path and query stay as they
        // were.
        assertEquals("https://m.facebook.com/watch/?v=42", shadowOf(activity.requireViewById<WebView>(R.id.browserWebView)).lastLoadedUrl)
    }
}
