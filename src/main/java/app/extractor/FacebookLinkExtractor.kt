/*
 * Pulls sd and hd video links out of a page body with regexes, and finds a fresh link for a stored
 * video by its byte size or its quality. getUpdatedLinkForId runs extractUrls on
 * Dispatchers.Default. It then sends a HEAD request for each candidate through the PageFetcher's
 * shared OkHttp client, using getContentLength. parseSourceLinks works directly on the raw body
 * text with findFirstMatch and unescapeUrl.
 */
package app.extractor

import android.webkit.CookieManager
import app.download.model.DownloadInfo
import app.extractor.html.DecoderConfig
import com.telrania.videodownloader.NativeLib
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.util.regex.Pattern
import kotlin.coroutines.resume

class FacebookLinkExtractor(
    val httpAsync: PageFetcher,
    val userAgent: String? = "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:72.0) Gecko/20100101 Firefox/72.0",
    val htmlUtils: DecoderConfig,
    val nativeLib: NativeLib = NativeLib()
    ) {

    companion object {
        /**
         * For each quality the no-ratelimit key is tried first, and a blank result falls back to
         * the plain key, so at most the keys "sd" and "hd" are filled.
         */
        fun parseSourceLinks(
            extractor: FacebookLinkExtractor,
            body: String,
            referer: String
        ): MutableMap<String, DownloadInfo> {
            val sourceLinks = mutableMapOf<String, DownloadInfo>()
            val parseRule = Pattern.compile(",dash_manifest:\\\"(.*?)\\\",", Pattern.DOTALL)

            // The regex accepts an optional quote before the colon, so
            // "sd_src":"https:\/\/x\/a.mp4" captures https:\/\/x\/a.mp4, escapes still in place.
            var link = extractor.findFirstMatch("sd_src_no_ratelimit\\\"?:\\\"(.*?)\\\"", body, "", 1)
            if (link.isBlank()) {
                link = extractor.findFirstMatch("sd_src\\\"?:\\\"(.*?)\\\"", body, "", 1)
            }
            if (link.isNotEmpty())
                sourceLinks["sd"] = DownloadInfo(extractor.unescapeUrl(link), referer, "sd")

            link = extractor.findFirstMatch("hd_src_no_ratelimit\\\"?:\\\"(.*?)\\\"", body, "", 1)
            if (link.isBlank()) {
                link = extractor.findFirstMatch("hd_src\\\"?:\\\"(.*?)\\\"", body, "", 1)
            }
            if (link.isNotEmpty())
                sourceLinks["hd"] = DownloadInfo(extractor.unescapeUrl(link), referer, "hd")

            return sourceLinks
        }
    }

    /**
     * DOTALL lets the lazy groups span newlines, and the default is returned when there is no
     * match or the group took no part in it.
     */
    fun findFirstMatch(regex: String, text: String, defaultValue: String, group: Int): String {
        val pattern = Pattern.compile(regex, Pattern.DOTALL)
        val matcher = pattern.matcher(text)
        return if (matcher.find()) matcher.group(group) ?: defaultValue else defaultValue
    }

    suspend fun getUpdatedLinkForId(videoId: String, quality: Int, contentLength: Long): String? {
        val links = withContext(Dispatchers.Default) {
            extractUrls(videoId)
        }
        // Quality codes 0, 1 and 2 map to link keys, and any other code maps to "und".
        val preferredKey = when (quality) {
            0 -> "sd"
            1 -> "hd"
            2 -> "audio"
            else -> "und"
        }
        // A HEAD request is sent for each entry before the checks, even when no size is known.
        // With contentLength 1048576, where sd reports 524288 and hd reports 1048576, the hd url
        // is returned. Otherwise only the preferred key can match.
        for ((key, info) in links.entries) {
            val length = getContentLength(info)
            if (contentLength > 0 && length == contentLength) {
                return info.url
            } else if (contentLength <= 0 && key == preferredKey) {
                return info.url
            }
        }
        return null
    }

    // Sends a HEAD request for the link and resumes with the reported content length, or -1.
    suspend fun getContentLength(info: DownloadInfo?): Long {
        if (info == null) {
            return -1L
        }
        // The cookie is read only for entries marked requestAuth, from the WebView store keyed by
        // the page URL.
        val cookie = if (info.requestAuth) CookieManager.getInstance().getCookie(info.referer) else null
        val url = info.url
        if (url.isEmpty()) {
            return -1L
        }
        // The result is -1 on a network failure or when Content-Length is missing or not numeric,
        // and cancelling the coroutine cancels the OkHttp call.
        return suspendCancellableCoroutine { cont ->
            val builder = Request.Builder()
            builder.url(url)
            builder.method("HEAD", null)
            if (userAgent != null) {
                builder.addHeader("User-Agent", userAgent)
            }
            if (cookie != null) {
                builder.addHeader("Cookie", cookie)
            }
            val call = httpAsync.httpClient.newCall(builder.build())
            cont.invokeOnCancellation { call.cancel() }
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    cont.resume(-1L)
                }

                override fun onResponse(call: Call, response: Response) {
                    val length = response.header("Content-Length")?.toLongOrNull() ?: -1L
                    // The response is closed before resuming so its connection is released even
                    // though the body is never read.
                    response.close()
                    cont.resume(length)
                }
            })
        }
    }

    fun unescapeUrl(s: String): String {
        var url = s
        try {
            //require an json object wrap to get right unicode string
            val json = JSONObject("{\"url\":\"$s\"}")
            url = json.getString("url")
        } catch (e1: Exception) {
        }
        return url
    }
}
