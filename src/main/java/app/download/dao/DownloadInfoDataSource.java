/*
 * Turns pages of a Room query into DownloadItem lists for paged loading. LimitOffsetDataSource,
 * from Room's paging support, runs the query for each requested window of rows and passes the
 * resulting cursor to convertRows. convertRows looks up all thirty-three column indices by name,
 * then reads each remaining row in cursor order into one DownloadItem. The constructor passes the
 * database, query, transaction flag and table names straight to that superclass.
 */
package app.download.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

import app.download.model.DownloadItem;

public class DownloadInfoDataSource extends LimitOffsetDataSource<DownloadItem> {
	/**
	 * The table names let the superclass observe those tables, so a write to any of them
	 * invalidates this source and the pager loads again.
	 */
	public DownloadInfoDataSource(DownloadDaoImpl.ItemsFactory factory, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
		super(database, query, inTransaction, tables);
	}

	// Maps every cursor row to a DownloadItem.
	@Override
	public List<DownloadItem> convertRows(Cursor cursor) {
		// Indices are looked up once per page, before the loop, and by name, so the column order
		// in the query does not matter. Every named column must be present in the result set, or
		// getColumnIndexOrThrow throws and the page fails to load.
		int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
		int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
		int videoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoId");
		int videoQualityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoQuality");
		int destDirectoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "destDirectory");
		int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
		int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
		int downloadStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "downloadStatus");
		int totalSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "totalSize");
		int completedSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "completedSize");
		int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
		int speedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "speed");
		int userAgentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
		int requireCookieIndex = CursorUtil.getColumnIndexOrThrow(cursor, "requireCookie");
		int speedStrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "speedStr");
		int errStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "errStatus");
		int realCauseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "realCause");
		int thumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
		int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
		int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
		int segmentInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "segmentInfo");
		int fileUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileUri");
		int taskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "taskId");
		int strData1Index = CursorUtil.getColumnIndexOrThrow(cursor, "strData1");
		int strData2Index = CursorUtil.getColumnIndexOrThrow(cursor, "strData2");
		int strData3Index = CursorUtil.getColumnIndexOrThrow(cursor, "strData3");
		int strData4Index = CursorUtil.getColumnIndexOrThrow(cursor, "strData4");
		int intData1Index = CursorUtil.getColumnIndexOrThrow(cursor, "intData1");
		int intData2Index = CursorUtil.getColumnIndexOrThrow(cursor, "intData2");
		int intData3Index = CursorUtil.getColumnIndexOrThrow(cursor, "intData3");
		int intData4Index = CursorUtil.getColumnIndexOrThrow(cursor, "intData4");
		int longData1Index = CursorUtil.getColumnIndexOrThrow(cursor, "longData1");
		int longData2Index = CursorUtil.getColumnIndexOrThrow(cursor, "longData2");
		// The capacity is the row count of this page's cursor, so a page of 20 rows allocates room
		// for 20 items up front.
		ArrayList<DownloadItem> items = new ArrayList<>(cursor.getCount());
		// moveToNext advances from the cursor's current position and returns false after the last
		// row, so a cursor with no rows yields an empty list.
		while (cursor.moveToNext()) {
			// id is the only column checked for SQL NULL and kept as a nullable Long. Every other
			// numeric column is read directly, with no isNull check.
			Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
			String url = cursor.getString(urlIndex);
			String videoId = cursor.getString(videoIdIndex);
			int videoQuality = cursor.getInt(videoQualityIndex);
			String destDirectory = cursor.getString(destDirectoryIndex);
			String fileName = cursor.getString(fileNameIndex);
			String title = cursor.getString(titleIndex);
			int downloadStatus = cursor.getInt(downloadStatusIndex);
			long totalSize = cursor.getLong(totalSizeIndex);
			long completedSize = cursor.getLong(completedSizeIndex);
			int progress = cursor.getInt(progressIndex);
			long speed = cursor.getLong(speedIndex);
			String userAgent = cursor.getString(userAgentIndex);
			// The flag is stored as an integer, and any nonzero value counts as true: 1 gives true
			// and 0 gives false.
			boolean requireCookie = cursor.getInt(requireCookieIndex) != 0;
			String speedStr = cursor.getString(speedStrIndex);
			String errStatus = cursor.getString(errStatusIndex);
			String realCause = cursor.getString(realCauseIndex);
			String thumbnailUrl = cursor.getString(thumbnailUrlIndex);
			long createTime = cursor.getLong(createTimeIndex);
			long updateTime = cursor.getLong(updateTimeIndex);
			String segmentInfo = cursor.getString(segmentInfoIndex);
			String fileUri = cursor.getString(fileUriIndex);
			long taskId = cursor.getLong(taskIdIndex);
			String strData1 = cursor.getString(strData1Index);
			String strData2 = cursor.getString(strData2Index);
			String strData3 = cursor.getString(strData3Index);
			String strData4 = cursor.getString(strData4Index);
			int intData1 = cursor.getInt(intData1Index);
			int intData2 = cursor.getInt(intData2Index);
			int intData3 = cursor.getInt(intData3Index);
			int intData4 = cursor.getInt(intData4Index);
			long longData1 = cursor.getLong(longData1Index);
			long longData2 = cursor.getLong(longData2Index);
			// Arguments are matched by position, so this order must follow the DownloadItem
			// constructor exactly. Many neighbours share a type, such as strData1 to strData4 or
			// intData1 to intData4, so a swapped pair still compiles but fills the wrong fields.
			DownloadItem downloadItem = new DownloadItem(id, url, videoId, videoQuality, destDirectory, fileName, title, downloadStatus, totalSize, completedSize, progress, speed, userAgent, requireCookie, speedStr, errStatus, realCause, thumbnailUrl, createTime, updateTime, segmentInfo, fileUri, taskId, strData1, strData2, strData3, strData4, intData1, intData2, intData3, intData4, longData1, longData2);
			items.add(downloadItem);
		}
		// The list is handed back to LimitOffsetDataSource, which delivers it as one loaded page.
		return items;
	}
}
