/*
 * Each extension forwards to the DAO's member of the same name. In Kotlin a member function wins
 * over an extension with the same signature, so these calls reach the DAO and do not recurse.
 */
package app.download.repository

import app.download.model.DownloadItem

// Kotlin sees the DownloadInfoDao methods that end in a continuation as suspend functions taking
// the other parameters. These add the forms the Kotlin callers use: named videoId and quality,
// and items given one by one.

suspend fun DownloadInfoDao.findByVideoAndQuality(videoId: String, quality: Int): DownloadItem? =
    findByVideoAndQuality(videoId, quality)

/**
 * The vararg arrives as an array, which is what the member takes. A call with no items passes an
 * empty array.
 */
suspend fun DownloadInfoDao.updateAll(vararg items: DownloadItem): Unit = updateAll(items)

suspend fun DownloadInfoDao.deleteAll(vararg items: DownloadItem): Unit = deleteAll(items)
