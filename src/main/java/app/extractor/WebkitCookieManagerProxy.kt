/*
 * Connects OkHttp's CookieJar to the WebView cookie store by extending java.net.CookieManager and
 * overriding get and put so that they read and write android.webkit.CookieManager.
 * saveFromResponse turns OkHttp cookies into Set-Cookie strings and hands them to put.
 * loadForRequest calls get and splits the returned Cookie header back into OkHttp cookies. The
 * store and policy given to the constructor go only to the superclass.
 */
package app.extractor

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.CookieStore
import java.net.URI

class WebkitCookieManagerProxy @JvmOverloads constructor(
    store: CookieStore? = null,
    cookiePolicy: CookiePolicy? = null
) :
    CookieManager(store, cookiePolicy), CookieJar {

    companion object {
        val logTag: String = WebkitCookieManagerProxy::class.java.simpleName
    }

    var webViewCookies: android.webkit.CookieManager? = null

    /**
     * If this throws, webViewCookies stays null: put then returns at once, and get throws, which
     * loadForRequest swallows, so requests go out with no cookies.
     */
    init {
        try {
            webViewCookies = android.webkit.CookieManager.getInstance()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val responseHeaders = HashMap<String, List<String>>()
        // Cookie.toString yields the Set-Cookie form, attributes included, which the WebView store
        // accepts.
        val cookieStringList = cookies.map { c -> c.toString() }
        responseHeaders["Set-Cookie"] = cookieStringList
        try {
            // Write failures are dropped so that storing cookies never fails the OkHttp response.
            put(url.toUri(), responseHeaders)
        } catch (ignored: Exception) {
        }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val cookies = ArrayList<Cookie>()
        try {
            for (headerValues in get(url.toUri(), HashMap()).values) {
                for (headerValue in headerValues) {
                    // A header value like "a=1; b=2" splits into "a=1" and " b=2", each parsed
                    // against the request URL, and pieces that parse to null are skipped.
                    val splitCookies = headerValue.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (splitCookie in splitCookies) {
                        val cookie: Cookie? = Cookie.parse(url, splitCookie)
                        if (cookie != null) cookies.add(cookie)
                    }
                }
            }
        } catch (ignored: Exception) {
        }
        return cookies
    }

    override fun get(uri: URI?, requestHeaders: Map<String, List<String>>?): Map<String, List<String>> {
        // requestHeaders must be non-null, but its contents are never read.
        if (uri == null || requestHeaders == null || webViewCookies == null) throw IllegalArgumentException("Argument is null")
        val url = uri.toString()
        val cookieMap = HashMap<String, List<String>>()
        val cookie = webViewCookies?.getCookie(url)
        if (cookie != null) {
            cookieMap["Cookie"] = listOf(cookie)
        }
        return cookieMap
    }

    override fun put(uri: URI?, responseHeaders: Map<String, List<String>>?) {
        if (uri == null || responseHeaders == null || webViewCookies == null) return
        val url = uri.toString()
        for (headerKey in responseHeaders.keys) {
            if (headerKey.equals("Set-Cookie2", ignoreCase = true) || headerKey.equals(
                    "Set-Cookie",
                    ignoreCase = true
                )
            ) {

                // Values under both Set-Cookie and Set-Cookie2 are written one by one for the same
                // URL.
                for (headerValue in responseHeaders[headerKey]!!) {
                    webViewCookies?.setCookie(url, headerValue)
                }
            }
        }
    }

    override fun getCookieStore(): CookieStore {
        // Cookies live only in the WebView store, so any caller asking for a CookieStore gets this
        // exception.
        throw UnsupportedOperationException()
    }
}
