/*
 * Drives the download list screen under Robolectric. Each test writes rows straight into the
 * repository of the list's view model, waits until the RecyclerView has laid out that many
 * children, then reads or clicks row views. It checks the rendered text, colors, icons, launched
 * intents, clipboard, dialogs and the stored row. Setup points the download folder preference at a
 * fresh temp directory before the activity is built, swipes the pager to page 1 and finds the list
 * fragment there. Database work goes through io, and queued main-looper work runs only when idle
 * is called.
 */
package app.browser.ui

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkInfo
import app.download.model.DownloadItem
import com.telrania.videodownloader.forfacebook.R
import com.telrania.videodownloader.ui.activities.MainActivityNew
import com.telrania.videodownloader.viewmodels.DownloadListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import org.greenrobot.eventbus.EventBus
import com.telrania.videodownloader.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class DownloadListFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var dir: File
    private lateinit var controller: ActivityController<MainActivityNew>
    private lateinit var fragment: DownloadListFragment
    /**
     * Requested with the fragment as owner, so every request returns the one instance kept in the
     * fragment's store. Its repository and work manager are the handles the helpers below use.
     */
    private lateinit var vm: DownloadListViewModel

    @Before
    fun start() {
        dir = Files.createTempDirectory("dl").toFile()
        // commit, not apply, finishes the write before the activity below is built, so anything
        // reading the home path while it starts sees the temp directory.
        app.getSharedPreferences(app.packageName + "_preferences", 0).edit().putString("default_home_path", dir.path).commit()
        controller = Robolectric.buildActivity(MainActivityNew::class.java).setup()
        // Page 1 holds the list; the idle afterwards lets the pager attach that page's fragment
        // before it is looked up.
        controller.get().requireViewById<ViewPager2>(R.id.pager).setCurrentItem(1)
        idle()
        val main = controller.get().supportFragmentManager.findFragmentById(R.id.main_container)!!
        // FragmentStateAdapter tags the fragment at position 1 as "f1" (the prefix f plus the item
        // id), which is how it is found in the child manager.
        fragment = main.getChildFragmentManager().findFragmentByTag("f1") as DownloadListFragment
        vm = ViewModelProvider(fragment, fragment.defaultViewModelProviderFactory).get(DownloadListViewModel::class.java)
    }

    @After
    fun stop() {
        controller.pause().stop().destroy()
        // Sticky events live on the process-wide default bus, so they are cleared to keep one
        // test's posts from reaching the next.
        EventBus.getDefault().removeAllStickyEvents()
    }

    /**
     * Robolectric holds main-looper tasks until asked; this runs everything queued so far.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The database refuses the main thread, which here is the test thread, so repository calls run
     * blocking on the IO dispatcher.
     */
    private fun <T> io(block: suspend () -> T) = runBlocking(Dispatchers.IO) { block() }

    /**
     * Writes a five-byte file into the temp folder and stores a row pointing at it, with total
     * size 3072 and, by default, 1536 bytes done and progress 500 of 1000. It then reads the row
     * back so the returned item carries its generated id. time fills both create and update time,
     * and update time orders the list.
     */
    private fun insert(name: String, status: Int, time: Long = 1, title: String? = null, quality: Int = 0, done: Long = 1536, progress: Int = 500, uri: String? = null, speed: String? = null): DownloadItem {
        File(dir, name).writeText("video")
        val item = DownloadItem(null, "http://127.0.0.1:1/$name", "v$name", quality, dir.path, name, title, status, 3072, done, progress, 0, null,
            false, speed, null, null, null, time, time, "", uri, 0, null, null, null, null, 0, 0, 0, 0, 0, 0)
        val id = io { vm.downloadRepository.insertItem(item) }
        return io { vm.downloadRepository.findById(id)!! }
    }

    /**
     * Builds the provider URI for a file: the authority is the package name plus ".provider",
     * followed by the absolute path. Shared and opened intents are compared against it, and a
     * thumbnail stored in this form is decoded by the row.
     */
    private fun uri(file: File) = Uri.parse("content://${app.packageName}.provider${file.absolutePath}")

    private fun stored(item: DownloadItem) = io { vm.downloadRepository.findById(item.downloadId!!) }

    /**
     * Work is unique per video id joined with quality; for example, "va.mp4" with quality 0 gives
     * "va.mp40". The state list is empty when nothing was ever enqueued under that name.
     */
    private fun work(item: DownloadItem) = vm.workManager.getWorkInfosForUniqueWork(item.videoId + item.videoQuality).get().map { it.state }

    private val root get() = fragment.view!!

    private val list get() = root.requireViewById<RecyclerView>(R.id.downloadList)

    /**
     * Child index is the row position from the top, and rows are sorted newest first by update
     * time.
     */
    private fun row(i: Int) = list.getChildAt(i)

    private fun text(i: Int, id: Int) = row(i).requireViewById<TextView>(id).text.toString()

    /**
     * Items are only counted, not matched: the wait ends once as many rows are on screen as items
     * were passed.
     */
    private fun show(vararg items: DownloadItem) = waitFor { list.childCount == items.size }

    /**
     * Clicking the row's overflow view opens a PopupMenu, which Robolectric records as the latest
     * one so callers can read or choose its items.
     */
    private fun menu(i: Int): PopupMenu {
        row(i).requireViewById<View>(R.id.imageView3).performClick()
        return ShadowPopupMenu.getLatestPopupMenu()
    }

    private fun pick(i: Int, id: Int) {
        val popup = menu(i)
        // The item is chosen by calling the listener the fragment registered, read from the
        // shadow; idle then runs whatever that handler posted.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(id))
        idle()
    }

    @Test
    fun rowsShowNewestFirstWithSizeStatusAndIcons() {
        // With no rows yet, the empty-state layout is shown.
        assertEquals(View.VISIBLE, root.requireViewById<View>(R.id.no_video_layout).visibility)
        val running = insert("a.mp4", 2, time = 1, speed = "1 KB/s")
        // A 4x4 PNG is written so the status-4 row's fileUri names a real image for the row to
        // decode as its thumbnail.
        val thumb = File(dir, "b.png").apply { outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val done = insert("b.mp4", 4, time = 2, title = "Title B", quality = 1, done = 3072, progress = 1000, uri = uri(thumb).toString())
        val failed = insert("c.mp4", 5, time = 3)
        val queued = insert("d.mp4", 1, time = 4)
        show(running, done, failed, queued)
        assertEquals(View.GONE, root.requireViewById<View>(R.id.no_video_layout).visibility)
        // Rows sort by time descending, so d (time 4) is first and a (time 1) last. A row with a
        // title shows it instead of the file name.
        assertEquals(listOf("d.mp4", "c.mp4", "Title B", "a.mp4"), (0..3).map { text(it, R.id.fileNameTextView) })
        // The status-4 row with all 3072 bytes done shows only its total, 3 KB; the others show
        // 1536/3072 as done over total.
        assertEquals(listOf("1.5 KB/3 KB", "1.5 KB/3 KB", "3 KB", "1.5 KB/3 KB"), (0..3).map { text(it, R.id.fileSizeTextView) })
        // Only the status-2 row at the bottom shows its speed string.
        assertEquals(listOf("", "", "", "1 KB/s"), (0..3).map { text(it, R.id.speedStatus) })
        val bars = (0..3).map { row(it).requireViewById<MaterialProgressBar>(R.id.itemProgressBar) }
        assertEquals(listOf(500, 500, 1000, 500), bars.map { it.progress })
        val primary = app.getColor(R.color.colorPrimary)
        // Bar colors top to bottom: status 1 and status 2 take the theme primary, status 5 red and
        // status 4 green.
        assertEquals(listOf(primary, Color.parseColor("#d32f2f"), Color.parseColor("#388e3c"), primary), bars.map { it.progressTintList!!.defaultColor })
        val overlays = (0..3).map { row(it).requireViewById<ImageView>(R.id.overlayIcon) }
        // The overlay icon shows only on the top two rows: watch-later for status 1 and the play
        // arrow for status 5.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE), overlays.map { it.visibility })
        assertEquals(R.drawable.ic_watch_later_black_24dp, shadowOf(overlays[0].drawable).createdFromResId)
        assertEquals(R.drawable.ic_play_arrow_black_24dp, shadowOf(overlays[1].drawable).createdFromResId)
        // Only b, stored with quality 1, shows the HD badge.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE, View.GONE), (0..3).map { row(it).requireViewById<View>(R.id.hdIndicator).visibility })
        // Without a fileUri, the row falls back to the movie icon resource; with one, it shows the
        // decoded bitmap.
        assertEquals(R.drawable.ic_local_movies_black_24dp, shadowOf(row(0).requireViewById<ImageView>(R.id.thumbIcon).drawable).createdFromResId)
        assertTrue(row(2).requireViewById<ImageView>(R.id.thumbIcon).drawable is BitmapDrawable)
    }

    @Test
    fun rowUpdatesWhileItsRowIsWritten() {
        val item = insert("a.mp4", 2)
        show(item)
        item.completedSize = 3072
        item.progress = 1000
        item.downloadStatus = 4
        // Only the stored row is changed; the list observes the table and rebinds the row without
        // the test touching any view.
        io { vm.downloadRepository.updateAllNow(item) }
        waitFor { text(0, R.id.fileSizeTextView) == "3 KB" }
        assertEquals(1000, row(0).requireViewById<MaterialProgressBar>(R.id.itemProgressBar).progress)
    }

    @Test
    fun rowTapRestartsStopsOrOpens() {
        // Time order puts done at row 0, idle at row 1 and stopped at row 2.
        val stopped = insert("a.mp4", 3, time = 1)
        val idle = insert("b.mp4", 2, time = 2)
        val done = insert("c.mp4", 4, time = 3)
        show(stopped, idle, done)
        // 3 restarts: status 1, unique work queued. The worker cannot start while the test holds the work manager's
        // lock, so the status is seen before the worker writes its own.
        fun restarts(i: Int, item: DownloadItem) = synchronized(vm.workManager) {
            row(i).performClick()
            // The unique work appearing proves the tap enqueued a download for that item.
            waitFor { work(item).isNotEmpty() }
            assertEquals(1, stored(item)!!.downloadStatus)
        }
        restarts(2, stopped)
        // The worker fails on the absent server and waits to retry (6): a tap stops it
        waitFor { stored(stopped)!!.downloadStatus == 6 && text(2, R.id.errorStatusText).startsWith("Download error. Retrying") }
        row(2).performClick()
        // Cancelling leaves CANCELLED as the only work state, and the row goes back to status 3.
        waitFor { work(stopped) == listOf(WorkInfo.State.CANCELLED) }
        assertEquals(3, stored(stopped)!!.downloadStatus)
        // 2 with no work live restarts
        restarts(1, idle)
        // 4 opens the file; the menu's play does the same
        row(0).performClick()
        pick(0, R.id.menu_play)
        // The tap and the menu item each started one activity, so two VIEW intents are queued and
        // read in order. Each carries the mp4 type and the provider URI of c.mp4.
        for (n in 1..2) {
            val intent = shadowOf(controller.get()).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("video/mp4", intent.type)
            assertEquals(uri(File(dir, "c.mp4")), intent.data)
        }
    }

    @Test
    fun menuShowsItemsByStatus() {
        // Times 10, 9 and 8 keep insertion order on screen: status 2 at row 0, status 4 at row 1
        // and status 5 at row 2.
        val items = listOf(2, 4, 5).mapIndexed { i, s -> insert("$s.mp4", s, time = 10L - i) }
        show(*items.toTypedArray())
        val ids = listOf(R.id.menu_play, R.id.menu_rename, R.id.menu_share, R.id.menu_copy_url, R.id.menu_copy_video_url, R.id.menu_delete)
        // Visibility is read in the order of ids, so each expected list lines up with play,
        // rename, share, copy page URL, copy video URL and delete.
        fun visible(i: Int) = menu(i).menu.let { m -> ids.map { m.findItem(it).isVisible } }
        // A status-2 row offers only the two copy items, status 4 offers everything, and status 5
        // adds delete to the copies.
        assertEquals(listOf(false, false, false, true, true, false), visible(0))
        assertEquals(listOf(true, true, true, true, true, true), visible(1))
        assertEquals(listOf(false, false, false, true, true, true), visible(2))
    }

    @Test
    fun menuRenamesFileAndRow() {
        val item = insert("a.mp4", 4)
        show(item)
        // A name that exists: the file is renamed over it, as File.renameTo does
        File(dir, "b.mp4").writeText("other")
        pick(0, R.id.menu_rename)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.requireViewById<EditText>(R.id.rename_input).setText("b.mp4")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The list shows the new name once the stored row changes.
        waitFor { text(0, R.id.fileNameTextView) == "b.mp4" }
        assertEquals("b.mp4", stored(item)!!.fileName)
        assertFalse(File(dir, "a.mp4").exists())
        // The file now holds the row's own content, not the text of the file it replaced.
        assertEquals("video", File(dir, "b.mp4").readText())
    }

    @Test
    fun menuSharesAndCopiesUrls() {
        val item = insert("a.mp4", 4)
        show(item)
        pick(0, R.id.menu_share)
        val chooser = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps a SEND_MULTIPLE intent whose stream list holds the provider URI of the
        // one file.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        assertEquals(listOf(uri(File(dir, "a.mp4"))),
            send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java))
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        pick(0, R.id.menu_copy_url)
        // Copy URL puts a page URL built from the row's videoId on the clipboard, while the next
        // item copies the stored download url as it is.
        assertEquals("https://www.facebook.com/video.php?v=va.mp4", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(app.getString(R.string.text_copy_clipboard_success), ShadowToast.getTextOfLatestToast())
        // Toasts are reset so the second check can only pass on a toast shown by the second copy.
        ShadowToast.reset()
        pick(0, R.id.menu_copy_video_url)
        assertEquals(item.url, clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(app.getString(R.string.text_copy_clipboard_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun menuDeletesRowOrRowAndFile() {
        val kept = insert("a.mp4", 4, time = 1)
        // The other row is made by a real download through the worker
        val server = MockWebServer().apply { enqueue(MockResponse().setBody("video")) }
        // startDownload on the activity's view model enqueues the worker, which fetches the
        // five-byte body into b.mp4. The wait ends when both rows are listed and the file is
        // complete.
        controller.get().getViewModel().apply { videoId = "real" }.startDownload(0, server.url("/b.mp4").toString(), "b.mp4", "B")
        waitFor { list.childCount == 2 && File(dir, "b.mp4").length() == 5L }
        server.shutdown()
        // This row was created by the download itself, so it is found by the video id and quality
        // passed in.
        val gone = io { vm.downloadRepository.findByVideoAndQuality("real", 0)!! }
        // The download's row was written later, so it sits at row 0 and the inserted item at row
        // 1. The positive button removes only the row and leaves a.mp4 on disk.
        pick(1, R.id.menu_delete)
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { list.childCount == 1 }
        assertNull(stored(kept))
        assertTrue(File(dir, "a.mp4").exists())
        pick(0, R.id.menu_delete)
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        waitFor { list.childCount == 0 && !File(dir, "b.mp4").exists() }
        assertNull(stored(gone))
        assertEquals(View.VISIBLE, root.requireViewById<View>(R.id.no_video_layout).visibility)
    }
}
