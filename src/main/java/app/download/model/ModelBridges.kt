/*
 * Gives Kotlin callers short factory functions and a copy that fill the Java constructors' long
 * argument lists with placeholders, plus a mask telling them which arguments to replace with
 * defaults. The masks are fixed constants, so any change to argument order in the Java classes
 * must be carried here. The copy sets strData3 on the result after copying, so the result holds
 * the given value even when it is null.
 */
package app.download.model

/*
 * The Kotlin callers' named and default arguments, carried onto the Java model classes' default-mask
 * constructors and copy.
 */

fun DownloadInfo(url: String, referer: String, quality: String, title: String? = null, fileName: String? = null) =
    DownloadInfo(url, referer, quality, title, null, fileName, null, false, 0L, false, false, null, 0xFD0)

fun DownloadInfoItem(isVisible: Boolean, contentLength: Long, videoDefEnabled: Boolean, title: Int) =
    DownloadInfoItem(isVisible, contentLength, videoDefEnabled, title, null, null, null, 0x70)

/**
 * title may be null. Every field not named here gets the Java constructor's default.
 */
fun DownloadItem(url: String, videoId: String, videoQuality: Int, destDirectory: String, fileName: String, title: String?) =
    DownloadItem(
        null, url, videoId, videoQuality, destDirectory, fileName, title, 0, 0L, 0L, 0, 0L, null, false, null, null,
        null, null, 0L, 0L, null, null, 0L, null, null, null, null, 0, 0, 0, 0, 0L, 0L, 0x7E.inv(), 1
    )

/** A copy with the given status and strData3; every other field is taken from this item. */
fun DownloadItem.copy(downloadStatus: Int = this.downloadStatus, strData3: String? = this.strData3): DownloadItem =
    DownloadItem.copy(
        this, null, null, null, 0, null, null, null, downloadStatus, 0L, 0L, 0, 0L, null, false, null, null, null, null,
        0L, 0L, null, null, 0L, null, null, null, null, 0, 0, 0, 0, 0L, 0L, 0x80.inv(), 1
    ).also { it.strData3 = strData3 }
