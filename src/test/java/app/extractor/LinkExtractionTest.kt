/*
 * Exercises page fetching and video link extraction over HTTP against a MockWebServer whose
 * dispatcher serves whatever each test puts in pages, keyed by request path. start points the
 * video page template property at the server's /video/ path before reading the component from the
 * Robolectric-created App, so an id such as 42 is fetched from /video/42. Each test fills pages
 * first and then calls the fetcher or a freshly built extractor. Content lengths are checked
 * through HEAD requests, which the dispatcher answers with the stored page's length.
 */
package app.extractor

import app.di.AppComponent
import com.telrania.videodownloader.App
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The page fetcher and link extractor as the app's component builds them, against a local server. */
@RunWith(RobolectricTestRunner::class)
class LinkExtractionTest {
    private val server = MockWebServer()
    private val pages = HashMap<String, String>()
    private lateinit var component: AppComponent

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Any path the test has not filled answers 404, which fetchPage turns into an
                // empty string, as the last assertion of the first test expects.
                val page = pages[request.path] ?: return MockResponse().setResponseCode(404)
                // A HEAD reply carries only Content-Length set to the stored page's length:
                // "0123456789" at /v/c.mp4 gives 10.
                return if (request.method == "HEAD") MockResponse().setHeader("Content-Length", page.length)
                else MockResponse().setBody(page)
            }
        }
        server.start()
        System.setProperty("videodownloader.videoPageTemplate", server.url("/video/").toString() + "%s")
        component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
    }

    @After
    fun stop() {
        server.shutdown()
        // Cleared so later tests, such as the one expecting an empty template while the property
        // is unset, do not see this server's address.
        System.clearProperty("videodownloader.videoPageTemplate")
    }

    private fun extractor() = FacebookLinkExtractor(component.getPageFetcher(), htmlUtils = component.getDecoderConfig())

    @Test
    fun fetchPageGivesTheBodyOrEmpty() = runBlocking {
        pages["/page"] = "<html>page</html>"
        val fetcher = component.getPageFetcher()
        assertEquals("<html>page</html>", fetcher.fetchPage(server.url("/page").toString(), null, null))
        assertEquals("", fetcher.fetchPage("", null, null))
        assertEquals("", fetcher.fetchPage(server.url("/missing").toString(), null, null))
    }

    @Test
    fun pageLinksBecomeSdAndHdWithFileNamesAndTheDecodedTitle() = runBlocking {
        val sd = server.url("/v/clip_sd.mp4?x=1").toString()
        val hd = server.url("/v/clip_hd.mp4").toString()
        // Decoding turns &amp;, &#39; and &#x41; into &, ' and A but leaves the unknown &bogus; as
        // written; file names drop the path, the .mp4 and the ?x=1 query.
        pages["/video/42"] = """<title>Tom &amp; Jerry &#39;s &#x41; &bogus;</title>{sd_src:"$sd",hd_src:"$hd"}"""
        val links = extractor().extractUrls("42")
        assertEquals(setOf("sd", "hd"), links.keys)
        assertEquals(sd, links["sd"]!!.url)
        assertEquals("clip_sd", links["sd"]!!.fileName)
        assertEquals("clip_hd", links["hd"]!!.fileName)
        assertEquals("Tom & Jerry 's A &bogus;", links["hd"]!!.title)
        // With no title element, the caption span supplies the title.
        pages["/video/43"] = """<span class="fbPhotosPhotoCaption" id="fbPhotoPageCaption"><span class="hasCaption">Caption</span></span>{sd_src:"$sd"}"""
        assertEquals("Caption", extractor().extractUrls("43")["sd"]!!.title)
    }

    @Test
    fun embeddedPayloadIsTheFallback() = runBlocking {
        // Wraps data in the script structure the extractor falls back to when the page has no
        // sd_src or hd_src pairs.
        fun payload(data: String) = """<title>T</title><script>handleWithCustomApplyEach(ScheduledApplyEach,""" +
            """{"require":[["RelayPrefetchedStreamCache","next",[],["k",{"__bbox":{"result":{"data":$data}}}]]]});</script>"""
        val sd = server.url("/v/a.mp4").toString()
        val hd = server.url("/v/b.mp4").toString()
        pages["/video/1"] = payload("""{"video":{"story":{"attachments":[{"media":{"__typename":"Video","playable_url":"$sd","playable_url_quality_hd":"$hd"}}]}}}""")
        pages["/video/2"] = payload("""{"video":{"playable_url":"$sd"}}""")
        val fromAttachments = extractor().extractUrls("1")
        assertEquals(hd, fromAttachments["hd"]!!.url)
        assertEquals("a", fromAttachments["sd"]!!.fileName)
        // A bare playable_url without its hd twin yields only the sd entry.
        assertEquals(setOf("sd"), extractor().extractUrls("2").keys)
    }

    @Test
    fun contentLengthComesFromAHeadRequest() = runBlocking {
        pages["/v/c.mp4"] = "0123456789"
        val extractor = extractor()
        val info = app.download.model.DownloadInfo(server.url("/v/c.mp4").toString(), "", "sd")
        assertEquals(10L, extractor.getContentLength(info))
        assertEquals(-1L, extractor.getContentLength(null))
        // A refreshed link of unknown length is the wanted quality, even when another one's size is unknown too.
        pages["/video/5"] = """{sd_src:"http://127.0.0.1:1/a.mp4",hd_src:"${server.url("/v/c.mp4")}"}"""
        assertEquals(server.url("/v/c.mp4").toString(), extractor.getUpdatedLinkForId("5", 1, -1L))
        // With the server gone the HEAD request fails, and the length falls back to -1, as for a
        // null info.
        server.shutdown()
        assertEquals(-1L, extractor.getContentLength(info))
    }
}
