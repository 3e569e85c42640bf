/*
 * Stores DownloadItem records in the `DownloadItem` table of a Room database, through one shared
 * RoomDatabase handle. The constructor builds three statement adapters: an insert of all 33
 * columns, a delete by id, and an update of all 33 columns matched by id. Each adapter copies the
 * item's fields into SQL placeholders by position. Write methods wrap an adapter call in
 * beginTransaction/setTransactionSuccessful/endTransaction, either on the calling thread after a
 * main-thread check or inside a Callable run by CoroutinesRoom for suspend callers. Read methods
 * acquire a pooled RoomSQLiteQuery, map cursor columns back into DownloadItem by name, then close
 * the cursor and release the query. Paging goes through ItemsFactory, which hands the same sorted
 * query to each DownloadInfoDataSource it creates.
 */
package app.download.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.concurrent.Callable;

import app.download.model.DownloadItem;

public final class DownloadDaoImpl implements DownloadDao {
    /**
     * The one database every adapter, query and transaction in this class runs against; each
     * adapter is constructed with it so its statements are compiled on the same connection pool.
     */
    public final RoomDatabase __db;

    /**
     * Used by insertItem and insertItemNow. Because the SQL says OR ABORT, a constraint conflict
     * makes the insert throw, and the surrounding transaction is then rolled back.
     */
    public final EntityInsertionAdapter<DownloadItem> __insertionAdapterOfDownloadItem;

    /**
     * Used only by deleteItems. It reads nothing from an item but its downloadId.
     */
    public final EntityDeletionOrUpdateAdapter<DownloadItem> __deletionAdapterOfDownloadItem;

    /**
     * Shared by updateAllNow and updateItems. It rewrites every column of the row whose id matches
     * the item's downloadId.
     */
    public final EntityDeletionOrUpdateAdapter<DownloadItem> __updateAdapterOfDownloadItem;

    public DownloadDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDownloadItem = new EntityInsertionAdapter<DownloadItem>(__db) {
            @Override
            public String createQuery() {
                // The column list fixes the bind positions: the first column is index 1 and the
                // last (`longData2`) is index 33, with 33 placeholders to match. A column added to
                // DownloadItem has to be added here, in both bind methods, in the update SQL and
                // in both cursor readers, in the same order, or values land in the wrong columns.
                return "INSERT OR ABORT INTO `DownloadItem` (`id`,`url`,`videoId`,`videoQuality`,`destDirectory`,`fileName`,`title`,`downloadStatus`,`totalSize`,`completedSize`,`progress`,`speed`,`userAgent`,`requireCookie`,`speedStr`,`errStatus`,`realCause`,`thumbnailUrl`,`createTime`,`updateTime`,`segmentInfo`,`fileUri`,`taskId`,`strData1`,`strData2`,`strData3`,`strData4`,`intData1`,`intData2`,`intData3`,`intData4`,`longData1`,`longData2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(FrameworkSQLiteStatement stmt, DownloadItem value) {
                // A null downloadId stores NULL in `id`. The id the insert ends up with is what
                // insertAndReturnId hands back to insertItem and insertItemNow.
                if (value.downloadId == null) {
                    stmt.mDelegate.bindNull(1);
                } else {
                    stmt.mDelegate.bindLong(1, value.downloadId);
                }
                if (value.url == null) {
                    stmt.mDelegate.bindNull(2);
                } else {
                    stmt.mDelegate.bindString(2, value.url);
                }
                if (value.videoId == null) {
                    stmt.mDelegate.bindNull(3);
                } else {
                    stmt.mDelegate.bindString(3, value.videoId);
                }
                // videoQuality is a primitive int, so it is always bound, as a long. For example,
                // a quality of 720 is stored as the integer 720.
                stmt.mDelegate.bindLong(4, value.videoQuality);
                if (value.destDirectory == null) {
                    stmt.mDelegate.bindNull(5);
                } else {
                    stmt.mDelegate.bindString(5, value.destDirectory);
                }
                if (value.fileName == null) {
                    stmt.mDelegate.bindNull(6);
                } else {
                    stmt.mDelegate.bindString(6, value.fileName);
                }
                if (value.title == null) {
                    stmt.mDelegate.bindNull(7);
                } else {
                    stmt.mDelegate.bindString(7, value.title);
                }
                // downloadStatus through speed are primitives and are never NULL in the table. An
                // item that was never given a value stores that type's default, such as 0.
                stmt.mDelegate.bindLong(8, value.downloadStatus);
                stmt.mDelegate.bindLong(9, value.totalSize);
                stmt.mDelegate.bindLong(10, value.completedSize);
                stmt.mDelegate.bindLong(11, value.progress);
                stmt.mDelegate.bindLong(12, value.speed);
                if (value.userAgent == null) {
                    stmt.mDelegate.bindNull(13);
                } else {
                    stmt.mDelegate.bindString(13, value.userAgent);
                }
                final int _tmp;
                // SQLite has no boolean type, so requireCookie is stored as 1 for true and 0 for
                // false. The readers below turn any non-zero value back into true.
                _tmp = (value.requireCookie) ? 1 : 0;
                stmt.mDelegate.bindLong(14, _tmp);
                if (value.speedStr == null) {
                    stmt.mDelegate.bindNull(15);
                } else {
                    stmt.mDelegate.bindString(15, value.speedStr);
                }
                if (value.errStatus == null) {
                    stmt.mDelegate.bindNull(16);
                } else {
                    stmt.mDelegate.bindString(16, value.errStatus);
                }
                if (value.realCause == null) {
                    stmt.mDelegate.bindNull(17);
                } else {
                    stmt.mDelegate.bindString(17, value.realCause);
                }
                if (value.thumbnailUrl == null) {
                    stmt.mDelegate.bindNull(18);
                } else {
                    stmt.mDelegate.bindString(18, value.thumbnailUrl);
                }
                // createTime and updateTime are stored as plain longs. updateTime is the sort key
                // of pagingItems, so an item whose updateTime is not changed on update keeps its
                // old place in the paged list.
                stmt.mDelegate.bindLong(19, value.createTime);
                stmt.mDelegate.bindLong(20, value.updateTime);
                if (value.segmentInfo == null) {
                    stmt.mDelegate.bindNull(21);
                } else {
                    stmt.mDelegate.bindString(21, value.segmentInfo);
                }
                if (value.fileUri == null) {
                    stmt.mDelegate.bindNull(22);
                } else {
                    stmt.mDelegate.bindString(22, value.fileUri);
                }
                // taskId is a primitive long, bound even when no task has been set.
                stmt.mDelegate.bindLong(23, value.taskId);
                // strData1 to strData4 are nullable strings at positions 24 to 27. They follow the
                // same null-to-NULL rule as the other strings.
                if (value.strData1 == null) {
                    stmt.mDelegate.bindNull(24);
                } else {
                    stmt.mDelegate.bindString(24, value.strData1);
                }
                if (value.strData2 == null) {
                    stmt.mDelegate.bindNull(25);
                } else {
                    stmt.mDelegate.bindString(25, value.strData2);
                }
                if (value.strData3 == null) {
                    stmt.mDelegate.bindNull(26);
                } else {
                    stmt.mDelegate.bindString(26, value.strData3);
                }
                if (value.strData4 == null) {
                    stmt.mDelegate.bindNull(27);
                } else {
                    stmt.mDelegate.bindString(27, value.strData4);
                }
                // The four int fields and two long fields fill positions 28 to 33, the last
                // placeholders of the insert.
                stmt.mDelegate.bindLong(28, value.intData1);
                stmt.mDelegate.bindLong(29, value.intData2);
                stmt.mDelegate.bindLong(30, value.intData3);
                stmt.mDelegate.bindLong(31, value.intData4);
                stmt.mDelegate.bindLong(32, value.longData1);
                stmt.mDelegate.bindLong(33, value.longData2);
            }
        };
        // Delete adapter: its statement has a single placeholder, the id of the row to remove.
        this.__deletionAdapterOfDownloadItem = new EntityDeletionOrUpdateAdapter<DownloadItem>(__db) {
            @Override
            public String createQuery() {
                // Only `id` decides which row goes; the item's other fields may differ from the
                // stored row and it is still deleted.
                return "DELETE FROM `DownloadItem` WHERE `id` = ?";
            }

            @Override
            public void bind(FrameworkSQLiteStatement stmt, DownloadItem value) {
                // With a null downloadId the WHERE clause becomes `id = NULL`, which is never true
                // in SQL, so that item deletes no row and raises no error.
                if (value.downloadId == null) {
                    stmt.mDelegate.bindNull(1);
                } else {
                    stmt.mDelegate.bindLong(1, value.downloadId);
                }
            }
        };
        // Update adapter: binds the same 33 values as the insert adapter, plus the id again for
        // the WHERE clause.
        this.__updateAdapterOfDownloadItem = new EntityDeletionOrUpdateAdapter<DownloadItem>(__db) {
            @Override
            public String createQuery() {
                // There are 34 placeholders: 33 in SET, in the same order as the insert's column
                // list, and a 34th in WHERE. OR ABORT makes a constraint conflict throw, for
                // example a SET that would give the row another row's id.
                return "UPDATE OR ABORT `DownloadItem` SET `id` = ?,`url` = ?,`videoId` = ?,`videoQuality` = ?,`destDirectory` = ?,`fileName` = ?,`title` = ?,`downloadStatus` = ?,`totalSize` = ?,`completedSize` = ?,`progress` = ?,`speed` = ?,`userAgent` = ?,`requireCookie` = ?,`speedStr` = ?,`errStatus` = ?,`realCause` = ?,`thumbnailUrl` = ?,`createTime` = ?,`updateTime` = ?,`segmentInfo` = ?,`fileUri` = ?,`taskId` = ?,`strData1` = ?,`strData2` = ?,`strData3` = ?,`strData4` = ?,`intData1` = ?,`intData2` = ?,`intData3` = ?,`intData4` = ?,`longData1` = ?,`longData2` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(FrameworkSQLiteStatement stmt, DownloadItem value) {
                // Position 1 writes `id` back with the same value that position 34 matches on, so
                // an update leaves the row's id as it was.
                if (value.downloadId == null) {
                    stmt.mDelegate.bindNull(1);
                } else {
                    stmt.mDelegate.bindLong(1, value.downloadId);
                }
                if (value.url == null) {
                    stmt.mDelegate.bindNull(2);
                } else {
                    stmt.mDelegate.bindString(2, value.url);
                }
                if (value.videoId == null) {
                    stmt.mDelegate.bindNull(3);
                } else {
                    stmt.mDelegate.bindString(3, value.videoId);
                }
                // Positions 2 to 33 repeat the insert adapter's binds one for one. A change to one
                // bind method has to be made in the other as well.
                stmt.mDelegate.bindLong(4, value.videoQuality);
                if (value.destDirectory == null) {
                    stmt.mDelegate.bindNull(5);
                } else {
                    stmt.mDelegate.bindString(5, value.destDirectory);
                }
                if (value.fileName == null) {
                    stmt.mDelegate.bindNull(6);
                } else {
                    stmt.mDelegate.bindString(6, value.fileName);
                }
                if (value.title == null) {
                    stmt.mDelegate.bindNull(7);
                } else {
                    stmt.mDelegate.bindString(7, value.title);
                }
                stmt.mDelegate.bindLong(8, value.downloadStatus);
                stmt.mDelegate.bindLong(9, value.totalSize);
                stmt.mDelegate.bindLong(10, value.completedSize);
                stmt.mDelegate.bindLong(11, value.progress);
                stmt.mDelegate.bindLong(12, value.speed);
                if (value.userAgent == null) {
                    stmt.mDelegate.bindNull(13);
                } else {
                    stmt.mDelegate.bindString(13, value.userAgent);
                }
                final int _tmp;
                _tmp = (value.requireCookie) ? 1 : 0;
                stmt.mDelegate.bindLong(14, _tmp);
                if (value.speedStr == null) {
                    stmt.mDelegate.bindNull(15);
                } else {
                    stmt.mDelegate.bindString(15, value.speedStr);
                }
                if (value.errStatus == null) {
                    stmt.mDelegate.bindNull(16);
                } else {
                    stmt.mDelegate.bindString(16, value.errStatus);
                }
                if (value.realCause == null) {
                    stmt.mDelegate.bindNull(17);
                } else {
                    stmt.mDelegate.bindString(17, value.realCause);
                }
                if (value.thumbnailUrl == null) {
                    stmt.mDelegate.bindNull(18);
                } else {
                    stmt.mDelegate.bindString(18, value.thumbnailUrl);
                }
                stmt.mDelegate.bindLong(19, value.createTime);
                stmt.mDelegate.bindLong(20, value.updateTime);
                if (value.segmentInfo == null) {
                    stmt.mDelegate.bindNull(21);
                } else {
                    stmt.mDelegate.bindString(21, value.segmentInfo);
                }
                if (value.fileUri == null) {
                    stmt.mDelegate.bindNull(22);
                } else {
                    stmt.mDelegate.bindString(22, value.fileUri);
                }
                stmt.mDelegate.bindLong(23, value.taskId);
                if (value.strData1 == null) {
                    stmt.mDelegate.bindNull(24);
                } else {
                    stmt.mDelegate.bindString(24, value.strData1);
                }
                if (value.strData2 == null) {
                    stmt.mDelegate.bindNull(25);
                } else {
                    stmt.mDelegate.bindString(25, value.strData2);
                }
                if (value.strData3 == null) {
                    stmt.mDelegate.bindNull(26);
                } else {
                    stmt.mDelegate.bindString(26, value.strData3);
                }
                if (value.strData4 == null) {
                    stmt.mDelegate.bindNull(27);
                } else {
                    stmt.mDelegate.bindString(27, value.strData4);
                }
                stmt.mDelegate.bindLong(28, value.intData1);
                stmt.mDelegate.bindLong(29, value.intData2);
                stmt.mDelegate.bindLong(30, value.intData3);
                stmt.mDelegate.bindLong(31, value.intData4);
                stmt.mDelegate.bindLong(32, value.longData1);
                stmt.mDelegate.bindLong(33, value.longData2);
                // Position 34 is the WHERE key. A null downloadId gives `id = NULL`, which matches
                // nothing, so the item is skipped without an error.
                if (value.downloadId == null) {
                    stmt.mDelegate.bindNull(34);
                } else {
                    stmt.mDelegate.bindLong(34, value.downloadId);
                }
            }
        };
    }

    @Override
    public void updateAllNow(DownloadItem... items) {
        // Room's check throws IllegalStateException when this runs on the main thread, unless the
        // database was built to allow main-thread queries. Callers must use a background thread.
        __db.assertNotMainThread();
        // One transaction covers the whole varargs batch. Either every row update is kept, or, if
        // any of them throws, none are.
        __db.beginTransaction();
        try {
            // handleMultiple runs the UPDATE once per item. An item whose id is not in the table
            // changes zero rows and does not stop the batch.
            __updateAdapterOfDownloadItem.handleMultiple(items);
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only when setTransactionSuccessful has already run. After an
            // exception it rolls back every update in the batch.
            __db.endTransaction();
        }
    }

    @Override
    public DataSource.Factory<Integer, DownloadItem> pagingItems() {
        // No WHERE clause, so every row is a candidate. Sorting on updateTime DESC puts the row
        // with the largest updateTime first.
        final String _sql = "SELECT * FROM DownloadItem ORDER BY updateTime DESC";
        // The 0 is the number of bind arguments, matching the query's lack of placeholders. This
        // one query object goes to every data source the factory creates.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Paged source of all items, most recently updated first
        return new ItemsFactory(_statement);
    }

    /**
     * Makes a paging source over the query; a new one each time the previous one is invalidated.
     */
    public final class ItemsFactory extends DataSource.Factory<Integer, DownloadItem> {
        /**
         * The sorted query from pagingItems. It is held for the factory's lifetime and passed
         * unchanged to each source.
         */
        private final RoomSQLiteQuery query;

        ItemsFactory(RoomSQLiteQuery query) {
            this.query = query;
        }

        @Override
        public DownloadInfoDataSource create() {
            // Each call builds a new source over the outer __db and the same query, passing this
            // factory as well. The table name given is the same table the query reads.
            return new DownloadInfoDataSource(this, __db, query, false, "DownloadItem");
        }
    }

    /**
     * Suspend-style insert. The Object return follows the Kotlin suspend convention: either the
     * Long row id or a suspension marker, with the value then delivered through the continuation.
     */
    @Override
    public Object insertItem(final DownloadItem item,
            kotlin.coroutines.Continuation<? super Long> continuation) {
        // Passing true makes CoroutinesRoom run the Callable on Room's transaction dispatcher. The
        // transaction itself is still opened by the beginTransaction call inside call().
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // beginTransaction() and endTransaction() bracket the insert. endTransaction() sits in finally, so it runs even when the
                // insert throws, and setTransactionSuccessful() is skipped in that case.
                __db.beginTransaction();
                try {
                    // The insert result is returned only after setTransactionSuccessful() has run.
                    long _result = __insertionAdapterOfDownloadItem.insertAndReturnId(item);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Runs the same beginTransaction(), insert, setTransactionSuccessful(), endTransaction() sequence as insertItem, but directly inside this call
     * instead of through a Callable. The long comes back to the caller unwrapped.
     */
    @Override
    public long insertItemNow(DownloadItem item) {
        // This is the only extra step compared with the Callable version. It throws at once on the
        // main thread, before any transaction opens.
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // On an OR ABORT conflict this throws, setTransactionSuccessful is skipped, nothing is
            // kept, and the exception reaches the caller.
            long _result = this.__insertionAdapterOfDownloadItem.insertAndReturnId(item);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Suspend-style batch delete. The continuation receives Unit once the transaction has
     * finished.
     */
    @Override
    public Object deleteItems(final DownloadItem[] items,
            kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Every item in the array is deleted by its id inside one transaction. Ids
                    // that are absent or null remove nothing, and an exception on any item rolls
                    // back the deletes already made.
                    __deletionAdapterOfDownloadItem.handleMultiple(items);
                    __db.setTransactionSuccessful();
                    // Unit.INSTANCE is the Kotlin value a suspend function with no result returns.
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Suspend-style counterpart of updateAllNow, using the same update adapter. It takes an array
     * instead of varargs.
     */
    @Override
    public Object updateItems(final DownloadItem[] items,
            kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                // All items go through one beginTransaction()/endTransaction() bracket. If any item throws, setTransactionSuccessful() is never
                // reached for the batch.
                __db.beginTransaction();
                try {
                    __updateAdapterOfDownloadItem.handleMultiple(items);
                    __db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object findByVideoAndQuality(final String videoId, final int videoQuality,
            kotlin.coroutines.Continuation<? super DownloadItem> continuation) {
        // Two placeholders: videoId first, then videoQuality. There is no ORDER BY or LIMIT, so
        // several rows can match.
        final String _sql = "SELECT * FROM DownloadItem WHERE videoId=? AND videoQuality=?";
        // The count 2 has to equal the number of placeholders. Acquiring takes a query object from
        // Room's pool, and release() in the finally below returns it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null videoId is bound as NULL. Since `videoId = NULL` is never true in SQL, a null
        // videoId always produces a null result.
        if (videoId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, videoId);
        }
        // Bind indices are fixed by placeholder order; swapping the two conditions in the SQL
        // would need these indices swapped as well.
        _argIndex = 2;
        _statement.bindLong(_argIndex, videoQuality);
        // The binding above runs on the caller's thread; the query runs in the Callable. false
        // means the read is not dispatched as a transaction, so it uses Room's ordinary query
        // dispatcher.
        return CoroutinesRoom.execute(__db, false, new Callable<DownloadItem>() {
            @Override
            public DownloadItem call() throws Exception {
                // false asks DBUtil not to copy the cursor, and null passes no cancellation
                // signal, so the query runs to completion once started.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name, so the order of columns in SELECT * does not
                    // matter. A column that has been removed from the table makes this throw
                    // IllegalArgumentException before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
                    final int _cursorIndexOfVideoQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "videoQuality");
                    final int _cursorIndexOfDestDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "destDirectory");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
                    final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
                    final int _cursorIndexOfCompletedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "completedSize");
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
                    final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
                    final int _cursorIndexOfRequireCookie = CursorUtil.getColumnIndexOrThrow(_cursor, "requireCookie");
                    final int _cursorIndexOfSpeedStr = CursorUtil.getColumnIndexOrThrow(_cursor, "speedStr");
                    final int _cursorIndexOfErrStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "errStatus");
                    final int _cursorIndexOfRealCause = CursorUtil.getColumnIndexOrThrow(_cursor, "realCause");
                    final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfSegmentInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentInfo");
                    final int _cursorIndexOfFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUri");
                    final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
                    final int _cursorIndexOfStrData1 = CursorUtil.getColumnIndexOrThrow(_cursor, "strData1");
                    final int _cursorIndexOfStrData2 = CursorUtil.getColumnIndexOrThrow(_cursor, "strData2");
                    final int _cursorIndexOfStrData3 = CursorUtil.getColumnIndexOrThrow(_cursor, "strData3");
                    final int _cursorIndexOfStrData4 = CursorUtil.getColumnIndexOrThrow(_cursor, "strData4");
                    final int _cursorIndexOfIntData1 = CursorUtil.getColumnIndexOrThrow(_cursor, "intData1");
                    final int _cursorIndexOfIntData2 = CursorUtil.getColumnIndexOrThrow(_cursor, "intData2");
                    final int _cursorIndexOfIntData3 = CursorUtil.getColumnIndexOrThrow(_cursor, "intData3");
                    final int _cursorIndexOfIntData4 = CursorUtil.getColumnIndexOrThrow(_cursor, "intData4");
                    final int _cursorIndexOfLongData1 = CursorUtil.getColumnIndexOrThrow(_cursor, "longData1");
                    final int _cursorIndexOfLongData2 = CursorUtil.getColumnIndexOrThrow(_cursor, "longData2");
                    final DownloadItem _result;
                    // Only the first row is read. With no ORDER BY, which of several matching rows
                    // that is is not fixed by the query. An empty result gives null.
                    if(_cursor.moveToFirst()) {
                        final Long _tmpDownloadId;
                        // id is the only column read through isNull, because downloadId is a Long
                        // that can hold null. Every other numeric column is read into a primitive.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpDownloadId = null;
                        } else {
                            _tmpDownloadId = _cursor.getLong(_cursorIndexOfId);
                        }
                        final String _tmpUrl;
                        // getString returns null for a NULL column, so nullable text survives the
                        // round trip.
                        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        final String _tmpVideoId;
                        _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                        final int _tmpVideoQuality;
                        // getInt and getLong return 0 for a NULL column, so a NULL in any
                        // primitive column is read back as 0.
                        _tmpVideoQuality = _cursor.getInt(_cursorIndexOfVideoQuality);
                        final String _tmpDestDirectory;
                        _tmpDestDirectory = _cursor.getString(_cursorIndexOfDestDirectory);
                        final String _tmpFileName;
                        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final int _tmpDownloadStatus;
                        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
                        final long _tmpTotalSize;
                        _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
                        final long _tmpCompletedSize;
                        _tmpCompletedSize = _cursor.getLong(_cursorIndexOfCompletedSize);
                        final int _tmpProgress;
                        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                        final long _tmpSpeed;
                        _tmpSpeed = _cursor.getLong(_cursorIndexOfSpeed);
                        final String _tmpUserAgent;
                        _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
                        final boolean _tmpRequireCookie;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfRequireCookie);
                        // Reverses the 1/0 encoding used when binding: a stored 1 gives true and 0
                        // gives false, and any other non-zero value also gives true.
                        _tmpRequireCookie = _tmp != 0;
                        final String _tmpSpeedStr;
                        _tmpSpeedStr = _cursor.getString(_cursorIndexOfSpeedStr);
                        final String _tmpErrStatus;
                        _tmpErrStatus = _cursor.getString(_cursorIndexOfErrStatus);
                        final String _tmpRealCause;
                        _tmpRealCause = _cursor.getString(_cursorIndexOfRealCause);
                        final String _tmpThumbnailUrl;
                        _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        final long _tmpUpdateTime;
                        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        final String _tmpSegmentInfo;
                        _tmpSegmentInfo = _cursor.getString(_cursorIndexOfSegmentInfo);
                        final String _tmpFileUri;
                        _tmpFileUri = _cursor.getString(_cursorIndexOfFileUri);
                        final long _tmpTaskId;
                        _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
                        final String _tmpStrData1;
                        _tmpStrData1 = _cursor.getString(_cursorIndexOfStrData1);
                        final String _tmpStrData2;
                        _tmpStrData2 = _cursor.getString(_cursorIndexOfStrData2);
                        final String _tmpStrData3;
                        _tmpStrData3 = _cursor.getString(_cursorIndexOfStrData3);
                        final String _tmpStrData4;
                        _tmpStrData4 = _cursor.getString(_cursorIndexOfStrData4);
                        final int _tmpIntData1;
                        _tmpIntData1 = _cursor.getInt(_cursorIndexOfIntData1);
                        final int _tmpIntData2;
                        _tmpIntData2 = _cursor.getInt(_cursorIndexOfIntData2);
                        final int _tmpIntData3;
                        _tmpIntData3 = _cursor.getInt(_cursorIndexOfIntData3);
                        final int _tmpIntData4;
                        _tmpIntData4 = _cursor.getInt(_cursorIndexOfIntData4);
                        final long _tmpLongData1;
                        _tmpLongData1 = _cursor.getLong(_cursorIndexOfLongData1);
                        final long _tmpLongData2;
                        _tmpLongData2 = _cursor.getLong(_cursorIndexOfLongData2);
                        // Arguments are positional and must follow DownloadItem's constructor
                        // order, which is the same order as the column list. Two adjacent fields
                        // of the same type swapped here would compile and silently exchange
                        // values.
                        _result = new DownloadItem(_tmpDownloadId,_tmpUrl,_tmpVideoId,_tmpVideoQuality,_tmpDestDirectory,_tmpFileName,_tmpTitle,_tmpDownloadStatus,_tmpTotalSize,_tmpCompletedSize,_tmpProgress,_tmpSpeed,_tmpUserAgent,_tmpRequireCookie,_tmpSpeedStr,_tmpErrStatus,_tmpRealCause,_tmpThumbnailUrl,_tmpCreateTime,_tmpUpdateTime,_tmpSegmentInfo,_tmpFileUri,_tmpTaskId,_tmpStrData1,_tmpStrData2,_tmpStrData3,_tmpStrData4,_tmpIntData1,_tmpIntData2,_tmpIntData3,_tmpIntData4,_tmpLongData1,_tmpLongData2);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed first, then the pooled query is released. Once
                    // released, _statement must not be used again, so each call of
                    // findByVideoAndQuality acquires its own.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public int getCount() {
        // COUNT(id) counts only rows whose id is not NULL. For example, a table of five rows with
        // non-null ids gives 5.
        final String _sql = "SELECT COUNT(id) FROM DownloadItem";
        // Zero bind arguments, matching the placeholder-free SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The query object is acquired before this check, so on the main thread the exception is
        // thrown while it is still held.
        __db.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // An aggregate without GROUP BY returns exactly one row, even on an empty table, where
            // COUNT gives 0. The else branch returns the same 0 if no row comes back at all.
            if (_cursor.moveToFirst()) {
                // Index 0 is the only column the query returns, the count itself.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public DownloadItem findById(final long downloadId) {
        // id=? selects at most one row when ids are unique. Duplicates would still yield only the
        // first row below.
        final String _sql = "SELECT * FROM DownloadItem WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // downloadId is a primitive long here, so this lookup cannot ask for a NULL id the way the
        // inserted items can store one.
        _statement.bindLong(_argIndex, downloadId);
        // Runs on the calling thread, so like insertItemNow it must be called off the main thread.
        __db.assertNotMainThread();
        // The query runs synchronously here, with the same no-copy and no-cancellation settings as
        // the suspend read.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Same name-based column lookup as in findByVideoAndQuality; both readers must be
            // changed together when the table changes.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
            final int _cursorIndexOfVideoQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "videoQuality");
            final int _cursorIndexOfDestDirectory = CursorUtil.getColumnIndexOrThrow(_cursor, "destDirectory");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
            final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
            final int _cursorIndexOfCompletedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "completedSize");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
            final int _cursorIndexOfRequireCookie = CursorUtil.getColumnIndexOrThrow(_cursor, "requireCookie");
            final int _cursorIndexOfSpeedStr = CursorUtil.getColumnIndexOrThrow(_cursor, "speedStr");
            final int _cursorIndexOfErrStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "errStatus");
            final int _cursorIndexOfRealCause = CursorUtil.getColumnIndexOrThrow(_cursor, "realCause");
            final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfSegmentInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentInfo");
            final int _cursorIndexOfFileUri = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUri");
            final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
            final int _cursorIndexOfStrData1 = CursorUtil.getColumnIndexOrThrow(_cursor, "strData1");
            final int _cursorIndexOfStrData2 = CursorUtil.getColumnIndexOrThrow(_cursor, "strData2");
            final int _cursorIndexOfStrData3 = CursorUtil.getColumnIndexOrThrow(_cursor, "strData3");
            final int _cursorIndexOfStrData4 = CursorUtil.getColumnIndexOrThrow(_cursor, "strData4");
            final int _cursorIndexOfIntData1 = CursorUtil.getColumnIndexOrThrow(_cursor, "intData1");
            final int _cursorIndexOfIntData2 = CursorUtil.getColumnIndexOrThrow(_cursor, "intData2");
            final int _cursorIndexOfIntData3 = CursorUtil.getColumnIndexOrThrow(_cursor, "intData3");
            final int _cursorIndexOfIntData4 = CursorUtil.getColumnIndexOrThrow(_cursor, "intData4");
            final int _cursorIndexOfLongData1 = CursorUtil.getColumnIndexOrThrow(_cursor, "longData1");
            final int _cursorIndexOfLongData2 = CursorUtil.getColumnIndexOrThrow(_cursor, "longData2");
            final DownloadItem _result;
            // No row with that id gives null, so the caller has to check before using the item.
            if(_cursor.moveToFirst()) {
                final Long _tmpDownloadId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpDownloadId = null;
                } else {
                    _tmpDownloadId = _cursor.getLong(_cursorIndexOfId);
                }
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final String _tmpVideoId;
                _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
                final int _tmpVideoQuality;
                _tmpVideoQuality = _cursor.getInt(_cursorIndexOfVideoQuality);
                final String _tmpDestDirectory;
                _tmpDestDirectory = _cursor.getString(_cursorIndexOfDestDirectory);
                final String _tmpFileName;
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final int _tmpDownloadStatus;
                _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
                final long _tmpTotalSize;
                _tmpTotalSize = _cursor.getLong(_cursorIndexOfTotalSize);
                final long _tmpCompletedSize;
                _tmpCompletedSize = _cursor.getLong(_cursorIndexOfCompletedSize);
                final int _tmpProgress;
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                final long _tmpSpeed;
                _tmpSpeed = _cursor.getLong(_cursorIndexOfSpeed);
                final String _tmpUserAgent;
                _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
                final boolean _tmpRequireCookie;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfRequireCookie);
                _tmpRequireCookie = _tmp != 0;
                final String _tmpSpeedStr;
                _tmpSpeedStr = _cursor.getString(_cursorIndexOfSpeedStr);
                final String _tmpErrStatus;
                _tmpErrStatus = _cursor.getString(_cursorIndexOfErrStatus);
                final String _tmpRealCause;
                _tmpRealCause = _cursor.getString(_cursorIndexOfRealCause);
                final String _tmpThumbnailUrl;
                _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                final String _tmpSegmentInfo;
                _tmpSegmentInfo = _cursor.getString(_cursorIndexOfSegmentInfo);
                final String _tmpFileUri;
                _tmpFileUri = _cursor.getString(_cursorIndexOfFileUri);
                final long _tmpTaskId;
                _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
                final String _tmpStrData1;
                _tmpStrData1 = _cursor.getString(_cursorIndexOfStrData1);
                final String _tmpStrData2;
                _tmpStrData2 = _cursor.getString(_cursorIndexOfStrData2);
                final String _tmpStrData3;
                _tmpStrData3 = _cursor.getString(_cursorIndexOfStrData3);
                final String _tmpStrData4;
                _tmpStrData4 = _cursor.getString(_cursorIndexOfStrData4);
                final int _tmpIntData1;
                _tmpIntData1 = _cursor.getInt(_cursorIndexOfIntData1);
                final int _tmpIntData2;
                _tmpIntData2 = _cursor.getInt(_cursorIndexOfIntData2);
                final int _tmpIntData3;
                _tmpIntData3 = _cursor.getInt(_cursorIndexOfIntData3);
                final int _tmpIntData4;
                _tmpIntData4 = _cursor.getInt(_cursorIndexOfIntData4);
                final long _tmpLongData1;
                _tmpLongData1 = _cursor.getLong(_cursorIndexOfLongData1);
                final long _tmpLongData2;
                _tmpLongData2 = _cursor.getLong(_cursorIndexOfLongData2);
                // Builds the item with the same 33 positional arguments as findByVideoAndQuality,
                // including the non-zero-means-true rule for requireCookie.
                _result = new DownloadItem(_tmpDownloadId,_tmpUrl,_tmpVideoId,_tmpVideoQuality,_tmpDestDirectory,_tmpFileName,_tmpTitle,_tmpDownloadStatus,_tmpTotalSize,_tmpCompletedSize,_tmpProgress,_tmpSpeed,_tmpUserAgent,_tmpRequireCookie,_tmpSpeedStr,_tmpErrStatus,_tmpRealCause,_tmpThumbnailUrl,_tmpCreateTime,_tmpUpdateTime,_tmpSegmentInfo,_tmpFileUri,_tmpTaskId,_tmpStrData1,_tmpStrData2,_tmpStrData3,_tmpStrData4,_tmpIntData1,_tmpIntData2,_tmpIntData3,_tmpIntData4,_tmpLongData1,_tmpLongData2);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before release() runs, and both run even when building the
            // DownloadItem throws.
            _cursor.close();
            _statement.release();
        }
    }
}
