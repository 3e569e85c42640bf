/*
 * Runs staged extraction in which each later stage runs only while the shared `map` is still
 * empty. `content` always holds the most recently fetched page HTML, so the title search reads
 * that page and never the form response. The payload stage hands JSON fragments to a
 * FacebookVideoParser, whose extractMedia and extractVideos results are keyed by quality. Once any
 * link exists, a single title is found, its HTML entities are decoded by a hand-written scanner,
 * and it is applied to every entry along with a file name taken from each URL.
 */
package app.extractor

import android.webkit.CookieManager
import app.download.model.DownloadInfo
import app.extractor.html.EntityDecoder
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import java.util.LinkedHashMap
import java.util.regex.Pattern

/**
 * Extracts the download links of a Facebook video:
 * 1. Loads the video page and parses the links found in it.
 * 2. If empty, falls back to the `handleWithCustomApplyEach(...)` payload embedded in the page.
 * 3. If the page asks to log in, loads it again with the stored cookies and, if that still yields
 *    nothing, posts a form request with the page tokens; links found by that request get
 *    [DownloadInfo.requestAuth] cleared.
 *
 * Populates the title from the `<h6 class="uiHeaderTitle">` element, otherwise the photo caption,
 * otherwise the `<title>` tag, and assigns each URL a file name derived from the last URL path
 * segment (or `"Facebook video - {videoId}"` when there is none).
 */
internal suspend fun FacebookLinkExtractor.extractUrls(videoId: String): Map<String, DownloadInfo> {
    // The id is formatted into a template from nativeLib. The same pageUrl is reused for every
    // fetch, the cookie lookup and every parse.
    val pageUrl = String.format(nativeLib.getA(), videoId)
    // The first fetch sends no cookies; `content` is reassigned only in the login branch.
    var content = httpAsync.fetchPage(url = pageUrl, userAgent = userAgent, cookieHeader = null)
    var map = FacebookLinkExtractor.parseSourceLinks(this, content, pageUrl)
    if (map.isEmpty()) {
        // Lazily captures the first object argument of a handleWithCustomApplyEach call that
        // contains a non-empty dash_manifest, playable_url or playable_url_quality_hd string;
        // `.*?\}\);` ends the capture at the first `});` after that field.
        val payloadMatcher = Pattern.compile(
            """handleWithCustomApplyEach\([^,]+,\s*(\{.*?"(?:dash_manifest|playable_url(?:_quality_hd)?)"\s*:\s*"[^"]+".*?\})\);"""
        ).matcher(content)
        // A LinkedHashMap keeps entries in the order the media were found.
        map = LinkedHashMap()
        if (payloadMatcher.find()) {
            val data = payloadMatcher.group(1)
            if (data != null) {
                val parser = FacebookVideoParser(
                    videoId,
                    pageUrl
                )
                // Entry of the embedded payload whose first item names the prefetched stream cache
                val cacheEntry = parser.invokeOrEmpty {
                    JsonParser().parse(data).asJsonObject.getAsJsonArray("require")
                }.firstOrNull { x ->
                    val name = try {
                        x.asJsonArray[0].asJsonPrimitive.asString
                    } catch (e: Exception) {
                        null
                    }
                    name == "RelayPrefetchedStreamCache"
                }
                // Any missing level or wrong type on this path yields a null relayData, which
                // leaves mediaList empty.
                val relayData = try {
                    cacheEntry?.let {
                        it.asJsonArray[3].asJsonArray[1].asJsonObject
                            .getAsJsonObject("__bbox")
                            .getAsJsonObject("result")
                            .getAsJsonObject("data")
                    }
                } catch (e: Exception) {
                    null
                }
                val mediaList: List<DownloadInfo> = if (relayData != null) {
                    val list = ArrayList<DownloadInfo>()
                    // A lone "node" is used only when "nodes" is absent or empty; when both exist,
                    // only "nodes" is walked.
                    val node = if (relayData.has("node")) relayData.getAsJsonObject("node") else null
                    val nodes = if (relayData.has("nodes")) relayData.getAsJsonArray("nodes") else JsonArray()
                    if (node != null && nodes.size() == 0) {
                        nodes.add(node)
                    }
                    for (sn in nodes) {
                        val story = try {
                            sn.asJsonObject.getAsJsonObject("comet_sections")
                                .getAsJsonObject("content")
                                .getAsJsonObject("story")
                        } catch (e: Exception) {
                            null
                        }
                        // The attached_story attachments and the story's direct attachments are
                        // merged into one array with addAll, each lookup wrapped in invokeOrEmpty.
                        val attachments = parser.invokeOrEmpty {
                            story!!.getAsJsonObject("attached_story").getAsJsonArray("attachments")
                        }
                        attachments.addAll(parser.invokeOrEmpty { story!!.getAsJsonArray("attachments") })
                        for (attachmentItem in attachments) {
                            val attachment = try {
                                attachmentItem.asJsonObject.getAsJsonObject("style_type_renderer")
                                    .getAsJsonObject("attachment")
                            } catch (e: Exception) {
                                null
                            }
                            val subNodes = parser.invokeOrEmpty {
                                attachment!!.getAsJsonObject("all_subattachments").getAsJsonArray("nodes")
                            }
                            // Each attachment contributes its subattachment media first and then
                            // its own "media", and that order carries into the map.
                            for (n in subNodes) {
                                list.addAll(parser.extractMedia(n.asJsonObject, "media"))
                            }
                            if (attachment != null) {
                                list.addAll(parser.extractMedia(attachment, "media"))
                            }
                        }
                    }
                    // Media-set edges keep their media under "node" rather than "media".
                    val edges = parser.invokeOrEmpty {
                        relayData.getAsJsonObject("mediaset").getAsJsonObject("currMedia").getAsJsonArray("edges")
                    }
                    for (edge in edges) {
                        list.addAll(parser.extractMedia(edge.asJsonObject, "node"))
                    }
                    if (relayData.has("video")) {
                        val video = relayData.getAsJsonObject("video")
                        val videoAttachments = parser.invokeOrEmpty {
                            video.getAsJsonObject("story").getAsJsonArray("attachments")
                        }
                        videoAttachments.addAll(parser.invokeOrEmpty {
                            video.getAsJsonObject("creation_story").getAsJsonArray("attachments")
                        })
                        for (attachment in videoAttachments) {
                            list.addAll(parser.extractMedia(attachment.asJsonObject, "media"))
                        }
                        // extractVideos is used only when neither story nor creation_story
                        // supplied any attachment.
                        if (videoAttachments.size() == 0) {
                            list.addAll(parser.extractVideos(video))
                        }
                    }
                    list
                } else {
                    emptyList()
                }
                // A later item with the same quality replaces the earlier value, while the key
                // keeps its original position.
                mediaList.forEach {
                    map[it.quality] = it
                }
            }
        }
    }
    if (map.isEmpty() && content.indexOf(">You must log in to continue") >= 0) {
        // CookieManager returns the WebView cookies for pageUrl, or null when there are none; in
        // that case the second fetch again goes without a Cookie header.
        val cookieStr = CookieManager.getInstance().getCookie(pageUrl)
        content = httpAsync.fetchPage(url = pageUrl, userAgent = userAgent, cookieHeader = cookieStr)
        map = FacebookLinkExtractor.parseSourceLinks(this, content, pageUrl)
        if (map.isEmpty()) {
            // When this template yields an empty string, the post is skipped and parseSourceLinks
            // runs on an empty response.
            val formUrl = String.format(nativeLib.getB(), videoId)
            val formFields = mutableMapOf<String, String>()
            // If the token is not found, fb_dtsg is sent as an empty value.
            val fb_dtsg = findFirstMatch(
                """"DTSGInitialData"\s*,\s*\[\]\s*,\s*\{\s*"token"\s*:\s*"([^"]+)"""",
                content,
                "",
                1
            )
            // Both fallbacks are used only when the page lacks the matching field.
            val pkg_cohort = findFirstMatch("""pkg_cohort["\']\s*:\s*["\'](.+?)["\']""", content, "PHASED:DEFAULT", 1)
            val clientRevision = findFirstMatch("""client_revision["\']\s*:\s*(\d+),""", content, "3944515", 1)
            formFields["fb_dtsg"] = fb_dtsg
            formFields["__a"] = "1"
            formFields["__pc"] = pkg_cohort
            formFields["__rev"] = clientRevision
            val response: String = if (formUrl.isEmpty()) "" else suspendCancellableCoroutine {
                // addEncoded puts each value in as given, without percent-encoding, so the scraped
                // tokens are sent exactly as they appeared in the page.
                val builder = FormBody.Builder()
                formFields.forEach { (k, v) ->
                    builder.addEncoded(k, v)
                }
                val request = Request.Builder()
                    .url(formUrl)
                    .header("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8")
                    .post(builder.build())
                if (userAgent != null) {
                    request.header("User-Agent", userAgent)
                }
                if (cookieStr != null) {
                    request.header("Cookie", cookieStr)
                }
                val call = httpAsync.httpClient.newCall(request.build())
                // The cancel hook is registered before enqueue, so cancelling this coroutine also
                // cancels the HTTP call. BodyStringCallback receives the continuation.
                it.invokeOnCancellation { call.cancel() }
                call.enqueue(BodyStringCallback(it))
            }
            map = FacebookLinkExtractor.parseSourceLinks(this, response, pageUrl)
            map.forEach { (_, v) ->
                v.requestAuth = false
            }
        }
    }
    if (map.isNotEmpty()) {
        // Title sources are tried in this fixed order, and all of them match against `content`.
        var title = findFirstMatch("""<h6\s+[^>]*class="uiHeaderTitle"[^>]*>([^<]*)</h6>""", content, "", 1)
        if (title.isEmpty()) {
            title = findFirstMatch(
                """(?s)<span class="fbPhotosPhotoCaption".*?id="fbPhotoPageCaption"><span class="hasCaption">(.*?)</span>""",
                content,
                "",
                1
            )
        }
        if (title.isEmpty()) {
            title = findFirstMatch("""<title.*?>(.*?)</title>""", content, "", 1)
        }
        val entityDecoder = EntityDecoder(this.htmlUtils.entities)
        // Decode HTML entities (numeric, hexadecimal and named) in the title
        var semicolon = -2
        val builder = StringBuilder(title.length)
        var i = 0
        while (i < title.length) {
            // Trace for "A&#66;C": amp=1 and semicolon=5, so "A" is copied and "66" becomes 'B'. i
            // moves to 6, no '&' follows, and "C" is copied, giving "ABC".
            var amp = maxOf(i, semicolon - 10)
            do {
                amp = title.indexOf('&', amp)
                if (semicolon != -1 && semicolon < amp) {
                    semicolon = title.indexOf(';', amp + 1)
                }
                // Stops at an '&' that has a ';' somewhere after it, or when no '&' is left.
                if ((amp != -1 && semicolon != -1 && amp - semicolon < 10) || amp == -1) {
                    break
                }
                // With no ';' left, the rest of the title is treated as literal text.
                if (semicolon == -1) {
                    amp = -1
                    break
                }
            } while (++amp != -1)
            // Text before the '&' is copied in bulk when longer than three characters, otherwise
            // one character at a time; either way i ends at amp.
            if (amp != i) {
                val end = if (amp != -1) amp else title.length
                if (end - i > 3) {
                    builder.append(title, i, end)
                    i = end
                } else {
                    while (i < end) {
                        builder.append(title[i])
                        i++
                    }
                }
            }
            if (amp != -1) {
                val decoded: Boolean
                // "&#65;" decodes to 'A', and "&#x41;" decodes to 'A' in hex.
                if (title[i + 1] == '#') {
                    // For decimal, start already points at the digits. For hex, the digits begin
                    // one character later, after the 'x'.
                    val start = amp + 2
                    val marker = title[start]
                    val isHex = marker == 'x' || marker == 'X'
                    // NumberFormatException from toInt, and IllegalArgumentException from
                    // appendCodePoint for an out-of-range code point, both end in the catch and
                    // leave the entity undecoded.
                    decoded = try {
                        val code = if (!isHex) {
                            title.substring(start, semicolon).toInt()
                        } else {
                            title.substring(amp + 3, semicolon).toInt(16)
                        }
                        builder.appendCodePoint(code)
                        true
                    } catch (e: IllegalArgumentException) {
                        false
                    }
                } else {
                    val entityName = title.substring(amp + 1, semicolon)
                    val ch = entityDecoder.lookup[entityName] ?: '\uffff'
                    if (ch == '\uffff') {
                        decoded = false
                    } else {
                        builder.append(ch)
                        decoded = true
                    }
                }
                // On success, i jumps to the ';' and the i++ below steps past it. On failure, only
                // the '&' is emitted and the rest of the entity is copied as plain text on later
                // passes.
                if (decoded) {
                    i = semicolon
                } else {
                    builder.append(title[i])
                }
                i++
            }
        }
        var pageTitle: String? = builder.toString()
        // A blank result becomes null, so entries keep whatever title they already carry.
        if (pageTitle.isNullOrBlank()) {
            pageTitle = null
        }
        for ((_, value) in map) {
            if (pageTitle != null) {
                value.title = pageTitle
            }
            // For ".../v/clip.mp4?x=1", the last path segment "clip.mp4" loses its extension and
            // becomes "clip". A name without a dot is kept whole.
            var name = value.url.toHttpUrlOrNull()?.pathSegments?.lastOrNull()
            if (name != null) {
                val indexOfDot = name.lastIndexOf(".")
                if (indexOfDot >= 0) {
                    name = name.substring(startIndex = 0, endIndex = indexOfDot)
                }
            } else {
                // Used only when the URL cannot be parsed or has no path segment.
                name = "Facebook video - $videoId"
            }
            value.fileName = name
        }
    }
    return map
}
