/*
 * Runs DownloadWorker both through WorkManager and directly, against a MockWebServer that serves a
 * good file, a throttled one, 403 and 500 links and video pages, recording every requested path.
 * setUp sets the video page template and the download folder preference and builds the main
 * activity. start queues HD downloads through its view model as the button does, while row and
 * state read the repository row and the unique work's state. The tests cover a completed download,
 * re-extraction after a 403, the final failing attempt, cancellation, missing or clashing input,
 * and the file target and folder resolution.
 */
package com.telrania.videodownloader.work

import android.content.Context
import android.os.Environment
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo.State
import androidx.work.Worker.Result
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import app.di.AppComponent
import app.download.model.DownloadTarget
import app.download.repository.findByVideoAndQuality
import com.google.firebase.analytics.FirebaseAnalytics
import com.telrania.videodownloader.App
import com.telrania.videodownloader.forfacebook.R
import com.telrania.videodownloader.ui.activities.MainActivityNew
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.greenrobot.eventbus.EventBus
import com.telrania.videodownloader.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.util.Collections
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DownloadWorkerTest {
    @get:Rule val folder = TemporaryFolder()
    private val server = MockWebServer()
    private val app = RuntimeEnvironment.getApplication() as App
    private val component get() = app.generatedComponent() as AppComponent
    private val work get() = WorkManagerImpl.getInstance(app)
    private val prefs get() = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
    /**
     * Appended from the server's thread and counted from the test's, hence the synchronized list.
     */
    private val paths = Collections.synchronizedList(mutableListOf<String>())
    private val body = "x".repeat(4096)
    private lateinit var controller: ActivityController<MainActivityNew>

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths.add(request.path!!)
                // Branches match exact paths: /v/slow.mp4 sends 65536 bytes at 4096 per 100 ms,
                // about 1.6 s, long enough to cancel midway, and /video/moved is the only page
                // with a link, pointing at ok.mp4; other pages carry none.
                return when (request.path) {
                    "/v/ok.mp4" -> MockResponse().setBody(body)
                    "/v/slow.mp4" -> MockResponse().setBody(Buffer().write(ByteArray(65536))).throttleBody(4096, 100, TimeUnit.MILLISECONDS)
                    "/v/denied.mp4", "/v/moved.mp4" -> MockResponse().setResponseCode(403)
                    "/v/broken.mp4" -> MockResponse().setResponseCode(500)
                    "/video/moved" -> MockResponse().setBody("hd_src:\"${server.url("/v/ok.mp4")}\"")
                    else -> MockResponse().setBody("<html></html>")
                }
            }
        }
        server.start()
        System.setProperty("videodownloader.videoPageTemplate", server.url("/video/").toString() + "%s")
        prefs.edit().putString("default_home_path", folder.root.path).commit()
        controller = Robolectric.buildActivity(MainActivityNew::class.java).setup()
    }

    @After
    fun tearDown() {
        work.awaitIdle(5000)
        controller.pause().stop().destroy()
        EventBus.getDefault().removeAllStickyEvents()
        System.clearProperty("videodownloader.videoPageTemplate")
        server.shutdown()
    }

    /**
     * Null when no work of that name exists, or when more than one does.
     */
    private fun state(name: String) = work.getWorkInfosForUniqueWork(name).get().singleOrNull()?.state

    private fun row(videoId: String) = runBlocking(Dispatchers.IO) { component.getRepository().findByVideoAndQuality(videoId, 1) }

    /** As the HD button starts it: the view model stores the row and queues unique work videoId + 1. */
    private fun start(videoId: String, path: String, name: String) {
        val model = controller.get().getViewModel()
        model.videoId = videoId
        model.startDownload(1, server.url(path).toString(), name, "Title")
        // Waits until the work is queued so later state checks do not see null.
        waitFor { state(videoId + 1) != null }
    }

    @Test
    fun downloadWritesFileAndCompletesRow() {
        start("ok", "/v/ok.mp4", "clip.mp4")
        assertTrue(work.awaitIdle(5000))
        assertEquals(State.SUCCEEDED, state("ok1"))
        val item = row("ok")!!
        // Both sizes equal the 4096-byte body.
        assertEquals(listOf(4, 1000, 4096L, 4096L, "clip.mp4"),
            listOf(item.downloadStatus, item.progress, item.completedSize, item.totalSize, item.fileName))
        assertEquals(body, File(folder.root, "clip.mp4").readText())
        // The row stores the content URI for the same folder and name.
        assertEquals(DownloadTarget(app, folder.root.path, "clip.mp4", false).getUri().toString(), item.fileUri)
        val stats = FirebaseAnalytics.getInstance(app).events.last { it.first == "download_event" }.second
        assertEquals(listOf("ok", 4), listOf(stats.getString("vid"), stats.getInt("st")))
        // The finished download must not send a broadcast with this action.
        assertTrue(shadowOf(app).broadcastIntents.none { it.action == "com.google.android.gcm.intent.SEND" })
    }

    @Test
    fun forbiddenLinkIsReExtractedThenRetriedByWorkManager() {
        start("gone", "/v/denied.mp4", "gone.mp4")
        // Waits until the work sits queued again and the row shows status 6.
        waitFor { state("gone1") == State.ENQUEUED && row("gone")!!.downloadStatus == 6 }
        val item = row("gone")!!
        assertTrue(item.realCause!!.contains("403"))
        // The cause keeps the HTTP code, while the shown message is the retry notice.
        assertEquals("Download error. Retrying(0) ...", item.errStatus)
        // Five attempts in process, each after the first re-reading the video page for a fresh link.
        assertEquals(listOf(5, 4), listOf(paths.count { it == "/v/denied.mp4" }, paths.count { it == "/video/gone" }))
        work.cancelUniqueWork("gone1")

        start("moved", "/v/moved.mp4", "moved.mp4")
        assertTrue(work.awaitIdle(5000))
        val moved = row("moved")!!
        // The 403 led to /video/moved, whose fresh link downloaded, and the row now stores that
        // link.
        assertEquals(listOf(4, server.url("/v/ok.mp4").toString()), listOf(moved.downloadStatus, moved.url))
        assertEquals(body, File(folder.root, "moved.mp4").readText())
    }

    @Test
    fun lastAttemptSavesTheFailure() {
        start("broken", "/v/broken.mp4", "broken.mp4")
        waitFor { state("broken1") == State.ENQUEUED && row("broken")!!.downloadStatus == 6 }
        // Cancelled so WorkManager's own retry cannot race the hand-built runs below.
        work.cancelUniqueWork("broken1")
        // WorkManager's last run (attempt 3), as WorkManager would start it after the backoff.
        fun lastRun(vararg input: Pair<String, Any?>): Result {
            // Quality 1 is always included; the other pairs come from each call.
            val data = Data.Builder().putAll(mapOf("work-video-quality" to 1, *input)).build()
            val worker = app.workerFactory.createWorker(app, DownloadWorker::class.java.name, WorkerParameters(data, 3, AtomicBoolean()))!!
            // doWork runs on a thread of its own while the test blocks on the future for its
            // result.
            return Executors.newSingleThreadExecutor().submit<Result> { worker.doWork() }.get()
        }
        // For broken, the existing row's download id is passed along with the failing link.
        assertEquals(Result.failure(), lastRun("work-video-id" to "broken", "work-download-id" to row("broken")!!.downloadId,
            "work-download-name" to "broken.mp4", "work-download-url" to server.url("/v/broken.mp4").toString()))
        val item = row("broken")!!
        assertEquals(listOf(5, app.getString(R.string.error_generic)), listOf(item.downloadStatus, item.errStatus))
        assertTrue(FirebaseAnalytics.getInstance(app).events.any { it.first == "download_event" && it.second.getString("vid") == "broken" })
        // A last run whose download completes succeeds.
        assertEquals(Result.success(), lastRun("work-video-id" to "late", "work-download-name" to "late.mp4",
            "work-download-url" to server.url("/v/ok.mp4").toString()))
        // No download id was passed for late, yet its row exists afterwards with status 4.
        assertEquals(4, row("late")!!.downloadStatus)
    }

    @Test
    fun cancellingUniqueWorkStopsRunningDownload() {
        start("slow", "/v/slow.mp4", "slow.mp4")
        // Waiting for progress above zero makes the cancel land mid-transfer.
        waitFor { row("slow")!!.let { it.downloadStatus == 2 && it.progress > 0 } }
        work.cancelUniqueWork("slow1")
        assertTrue(work.awaitIdle(5000))
        assertEquals(State.CANCELLED, state("slow1"))
        assertEquals(3, row("slow")!!.downloadStatus)
        // Only part of the 65536 bytes reached the file.
        assertTrue(File(folder.root, "slow.mp4").length() < 65536)
    }

    @Test
    fun workerInputRules() {
        // With no input data at all the work fails outright.
        val noInput = OneTimeWorkRequest.Builder(DownloadWorker::class.java).build()
        work.enqueueUniqueWork("none", ExistingWorkPolicy.KEEP, listOf(noInput))
        assertTrue(work.awaitIdle(5000))
        assertEquals(State.FAILED, state("none"))

        // Without a stored row the worker makes one, prefixing a name already taken with the time.
        File(folder.root, "clip.mp4").writeText("old")
        val data = Data.Builder().putAll(mapOf("work-video-id" to "new", "work-video-quality" to 1,
            "work-download-name" to "clip.mp4", "work-download-url" to server.url("/v/ok.mp4").toString())).build()
        work.enqueueUniqueWork("new1", ExistingWorkPolicy.KEEP,
            listOf(OneTimeWorkRequest.Builder(DownloadWorker::class.java).setInputData(data).build()))
        assertTrue(work.awaitIdle(5000))
        val item = row("new")!!
        // The name must be digits, an underscore, then the original name.
        assertTrue(item.fileName, item.fileName.matches(Regex("\\d+_clip\\.mp4")))
        // The new file holds the body while the older clip.mp4 keeps its contents.
        assertEquals(listOf(4, body, "old"), listOf(item.downloadStatus, File(folder.root, item.fileName).readText(),
            File(folder.root, "clip.mp4").readText()))
    }

    @Test
    fun fileTargetAndDownloadFolder() {
        val uri = DownloadTarget(app, folder.root.path, "t.bin", false).getUri()!!
        // The file is exposed through the app's content provider authority, not as a plain file
        // path.
        assertEquals(listOf("content", "com.telrania.videodownloader.forfacebook.provider"), listOf(uri.scheme, uri.authority))
        app.contentResolver.openOutputStream(uri)!!.use { it.write("abc".toByteArray()) }
        assertEquals("abc", app.contentResolver.openInputStream(uri)!!.reader().use { it.readText() })

        val userPrefs = component.getPreferenceHelper()
        val dir = File(folder.root, "a/b")
        prefs.edit().putString("default_home_path", dir.path).commit()
        // A missing folder is created, nested a/b included.
        assertEquals(dir.path, userPrefs.resolveDownloadDir())
        assertTrue(dir.isDirectory)
        prefs.edit().putString("default_home_path", "content://tree/x").commit()
        assertEquals("content://tree/x", userPrefs.resolveDownloadDir())
        prefs.edit().putString("default_home_path", File(folder.root, "t.bin").path).commit()
        // A file at the path: the public Downloads folder (which Robolectric always creates).
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath,
            userPrefs.resolveDownloadDir())
    }
}
