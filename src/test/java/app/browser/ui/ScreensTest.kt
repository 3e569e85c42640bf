/*
 * Opens the main and download-info activities under Robolectric and checks three screens. These
 * are the settings row that edits the download folder, the how-to fragment and how its done button
 * returns, and the scope of the download-info fragment's view model. Each test stores its
 * controller so the shared teardown can pause, stop and destroy whichever activity was built, and
 * then clears sticky events from the default bus.
 */
package app.browser.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import com.telrania.videodownloader.App
import com.telrania.videodownloader.forfacebook.R
import com.telrania.videodownloader.ui.activities.DownloadInfoActivity
import com.telrania.videodownloader.ui.activities.MainActivityNew
import com.telrania.videodownloader.viewmodels.DownloadInfoViewModel
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * Nullable so a test that fails before building an activity leaves teardown nothing to run
     * lifecycle calls on.
     */
    private var controller: ActivityController<*>? = null

    @After
    fun stop() {
        controller?.pause()?.stop()?.destroy()
        EventBus.getDefault().removeAllStickyEvents()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun main(): MainActivityNew = Robolectric.buildActivity(MainActivityNew::class.java).setup().also { controller = it }.get()

    @Test
    fun settingsChangesTheDownloadFolder() {
        val activity = main()
        shadowOf(activity).clickMenuItem(R.id.menu_settings)
        idle()
        val settings = activity.supportFragmentManager.findFragmentById(R.id.main_container) as SettingsFragment
        // The settings view's first child is the download folder row; its child 0 is the title and
        // child 1 the current folder.
        val row = (settings.view as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals(app.getString(R.string.title_download_folder), (row.getChildAt(0) as TextView).text.toString())
        // The path names a folder not yet created under a new temp directory; the test only checks
        // that it is stored and shown.
        val folder = Files.createTempDirectory("dl").toFile().path + "/videos"
        row.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        (shadowOf(dialog).view as EditText).setText(folder)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(folder, (row.getChildAt(1) as TextView).text.toString())
        // The preference helper from the app's component resolves the same path, so the change
        // reaches code that reads the folder and not only the row.
        assertEquals(folder, (app.generatedComponent() as AppComponent).getPreferenceHelper().resolveDownloadDir())
    }

    @Test
    fun howToShowsSlidesAndDonePopsIt() {
        val activity = main()
        shadowOf(activity).clickMenuItem(R.id.menu_how_to)
        idle()
        val howTo = activity.supportFragmentManager.findFragmentById(R.id.main_container) as HowToFragment
        val view = howTo.view!!
        assertNotNull(view.requireViewById<ImageView>(R.id.slide1_image).drawable)
        assertNotNull(view.requireViewById<ImageView>(R.id.slide2_image).drawable)
        view.requireViewById<View>(R.id.howto_done).performClick()
        idle()
        // Done pops the fragment rather than adding another: it is detached, the back stack is
        // empty and the main fragment is back in the container.
        assertFalse(howTo.isAdded)
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_container) is MainFragment)
    }

    @Test
    fun downloadInfoShowsItsFragmentWithItsOwnViewModel() {
        val activity = Robolectric.buildActivity(DownloadInfoActivity::class.java).setup().also { controller = it }.get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.info_container) as DownloadInfoFragment
        // This instance matches the one from the fragment-owned provider and differs from the
        // activity-owned one, so the model lives in the fragment's store.
        val model = fragment.viewModel.value as DownloadInfoViewModel
        assertSame(model, ViewModelProvider(fragment, fragment.defaultViewModelProviderFactory).get(DownloadInfoViewModel::class.java))
        assertNotSame(model, ViewModelProvider(activity, activity.defaultViewModelProviderFactory).get(DownloadInfoViewModel::class.java))
    }
}
