package app.download.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.download.model.DownloadItem;
import l.w.m_2;
import l.y.i;
import l.y.k_2;

/**
 * Paging source that turns rows of the given query into DownloadItem objects; the factory argument
 * is not kept.
 */
public class DownloadInfoDataSource extends l.y.q.a<DownloadItem> {
	public DownloadInfoDataSource(DownloadDaoImpl.ItemsFactory factory, i database, k_2 query, boolean inTransaction, String... tables) {
		super(database, query, inTransaction, tables);
	}

	// Maps every cursor row to a DownloadItem.
	@Override
	public List<DownloadItem> i(Cursor cursor) {
		// Column indexes are looked up once here and reused for every row instead of being
		// searched per row.
		int idIndex = m_2.i(cursor, "id");
		int urlIndex = m_2.i(cursor, "url");
		int videoIdIndex = m_2.i(cursor, "videoId");
		int videoQualityIndex = m_2.i(cursor, "videoQuality");
		int destDirectoryIndex = m_2.i(cursor, "destDirectory");
		int fileNameIndex = m_2.i(cursor, "fileName");
		int titleIndex = m_2.i(cursor, "title");
		int downloadStatusIndex = m_2.i(cursor, "downloadStatus");
		int totalSizeIndex = m_2.i(cursor, "totalSize");
		int completedSizeIndex = m_2.i(cursor, "completedSize");
		int progressIndex = m_2.i(cursor, "progress");
		int speedIndex = m_2.i(cursor, "speed");
		int userAgentIndex = m_2.i(cursor, "userAgent");
		int requireCookieIndex = m_2.i(cursor, "requireCookie");
		int speedStrIndex = m_2.i(cursor, "speedStr");
		int errStatusIndex = m_2.i(cursor, "errStatus");
		int realCauseIndex = m_2.i(cursor, "realCause");
		int thumbnailUrlIndex = m_2.i(cursor, "thumbnailUrl");
		int createTimeIndex = m_2.i(cursor, "createTime");
		int updateTimeIndex = m_2.i(cursor, "updateTime");
		int segmentInfoIndex = m_2.i(cursor, "segmentInfo");
		int fileUriIndex = m_2.i(cursor, "fileUri");
		int taskIdIndex = m_2.i(cursor, "taskId");
		int strData1Index = m_2.i(cursor, "strData1");
		int strData2Index = m_2.i(cursor, "strData2");
		int strData3Index = m_2.i(cursor, "strData3");
		int strData4Index = m_2.i(cursor, "strData4");
		int intData1Index = m_2.i(cursor, "intData1");
		int intData2Index = m_2.i(cursor, "intData2");
		int intData3Index = m_2.i(cursor, "intData3");
		int intData4Index = m_2.i(cursor, "intData4");
		int longData1Index = m_2.i(cursor, "longData1");
		int longData2Index = m_2.i(cursor, "longData2");
		// Sized to the row count so the list does not grow while filling; an empty cursor gives an
		// empty list.
		ArrayList<DownloadItem> items = new ArrayList<>(cursor.getCount());
		// Starts with moveToNext, so rows are read from the cursor's current position onward; a
		// cursor already on a row skips that row.
		while (cursor.moveToNext()) {
			// Only id keeps SQL NULL as null; every other numeric column is read without a null
			// check.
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
			// Any nonzero stored value counts as true, not just 1.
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
			// Arguments are positional: this order must match the DownloadItem constructor
			// exactly, since neighbouring String, int and long columns would swap silently.
			DownloadItem downloadItem = new DownloadItem(id, url, videoId, videoQuality, destDirectory, fileName, title, downloadStatus, totalSize, completedSize, progress, speed, userAgent, requireCookie, speedStr, errStatus, realCause, thumbnailUrl, createTime, updateTime, segmentInfo, fileUri, taskId, strData1, strData2, strData3, strData4, intData1, intData2, intData3, intData4, longData1, longData2);
			items.add(downloadItem);
		}
		return items;
	}
}
