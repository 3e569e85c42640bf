/*
 * Exercises the download repository against the real database module under Robolectric. The tests
 * cover insert and read-back of every column, lookup by video and quality, update and delete,
 * counting, opening a version-1 file, and the paged list source. Each test builds a fresh
 * repository from the module's provider and runs all repository calls off the main thread.
 */
package app.download.repository

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import app.download.listener.DatabaseModule
import app.download.listener.DatabaseModule_ProvideDatabaseFactory
import app.download.model.DownloadItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class DownloadInfoRepositoryTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    // Built the way AppComponent builds it.
    private fun repository() = DownloadInfoRepository(DatabaseModule_ProvideDatabaseFactory.provideDatabase(DatabaseModule(), app).downloadItemDao)

    // The database refuses the main thread, which under Robolectric is the test's thread.
    private fun io(block: suspend () -> Unit) = runBlocking(Dispatchers.IO) { block() }

    /**
     * Every column has a distinct non-default value, so a round trip that drops or swaps a field
     * fails the equality checks. videoId, quality and updateTime vary for the lookup and ordering
     * tests.
     */
    private fun item(id: Long?, videoId: String = "v1", quality: Int = 1, updateTime: Long = 20) = DownloadItem(
        id, "https://u", videoId, quality, "/d", "f.mp4", "title", 2, 1000, 500, 500, 7, "agent", true, "1 KB/s",
        "err", "cause", "thumb", 10, updateTime, "seg", "content://f", 3, "s1", "s2", "s3", "s4", 11, 12, 13, 14, 15, 16)

    @Test
    fun insertReturnsNewIdAndFindByIdReadsAllColumns() = io {
        val repo = repository()
        val first = repo.insertItem(item(null))
        val second = repo.insertItemSuspend(item(null, "v2"))
        // Ids come from autoincrement, and both insert forms share the counter, so the second id
        // is the first plus one.
        assertEquals(first + 1, second)
        // Equality compares all fields, so the read-back must match the item rebuilt with that id.
        assertEquals(item(second, "v2"), repo.findById(second))
    }

    @Test
    fun findByVideoAndQualityMatchesVideoIdAndQuality() = io {
        val repo = repository()
        repo.insertItem(item(null, "v1", 0))
        val id = repo.insertItem(item(null, "v1", 1))
        repo.insertItem(item(null, "v2", 1))
        assertEquals(id, repo.findByVideoAndQuality(videoId = "v1", quality = 1)?.downloadId)
        assertNull(repo.findByVideoAndQuality(videoId = "v3", quality = 1))
    }

    @Test
    fun updateAllChangesRowAndDeleteAllRemovesIt() = io {
        val repo = repository()
        // The copy is rebuilt with the new id so the update and delete below address that row.
        val saved = item(repo.insertItem(item(null)))
        saved.progress = 900
        repo.updateAll(saved)
        assertEquals(saved, repo.findById(saved.downloadId!!))
        repo.deleteAll(saved)
        assertNull(repo.findById(saved.downloadId!!))
    }

    @Test
    fun getCountCountsRows() = io {
        val repo = repository()
        repo.insertItem(item(null))
        repo.insertItem(item(null))
        assertEquals(2, repo.count)
    }

    @Test
    fun version1FileOpensMigratedWithRowsKept() {
        // The file is made under the name the module opens and before any repository exists, so
        // opening it must go through the migration.
        val file = app.getDatabasePath("fdl_database").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            // The version-2 schema without the eleven columns MIGRATION_1_2 adds.
            db.execSQL("CREATE TABLE `DownloadItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `url` TEXT NOT NULL, `videoId` TEXT NOT NULL, `videoQuality` INTEGER NOT NULL, `destDirectory` TEXT NOT NULL, `fileName` TEXT NOT NULL, `title` TEXT, `downloadStatus` INTEGER NOT NULL, `totalSize` INTEGER NOT NULL, `completedSize` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `speed` INTEGER NOT NULL, `userAgent` TEXT, `requireCookie` INTEGER NOT NULL, `speedStr` TEXT, `errStatus` TEXT, `realCause` TEXT, `thumbnailUrl` TEXT, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `segmentInfo` TEXT NOT NULL, `fileUri` TEXT)")
            // One row with id 7 and progress 1000, to be found again after migration.
            db.execSQL("INSERT INTO DownloadItem VALUES(7, 'u', 'v1', 1, '/d', 'f', 't', 4, 100, 100, 1000, 0, NULL, 0, NULL, NULL, NULL, NULL, 1, 2, '', NULL)")
            db.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            db.execSQL("INSERT INTO room_master_table VALUES(42, 'version-1-hash')")
            // The user version of 1 makes the open path treat this as an old file and migrate it
            // to the current schema.
            db.version = 1
        }
        io {
            val repo = repository()
            val row = repo.findById(7)!!
            assertEquals("v1", row.videoId)
            assertEquals(1000, row.progress)
            // Columns the migration adds read back as defaults: taskId 0 and strData1 null.
            assertEquals(0L, row.taskId)
            assertNull(row.strData1)
            assertEquals(1, repo.count)
        }
    }

    @Test
    fun pagingSourceListsNewestFirstAndIsInvalidatedByWrite() = io {
        val repo = repository()
        val older = repo.insertItem(item(null, updateTime = 1))
        val newer = repo.insertItem(item(null, updateTime = 2))
        val source = repo.dataSourceFactory.create()
        // loadRange returns rows by update time descending, so the row with time 2 comes before
        // the row with time 1.
        assertEquals(listOf(newer, older), source.loadRange(0, 10).map { it.downloadId })
        assertFalse(source.isInvalid)
        // Any insert into the table invalidates the source, so a consumer needs a new one to see
        // the change.
        repo.insertItem(item(null))
        assertTrue(source.isInvalid)
    }
}
