package app.extractor

/** PageFetcher.fetchPage under the parameter names the Kotlin callers use. */
suspend fun PageFetcher.fetchPage(url: String, userAgent: String?, cookieHeader: String?): String =
    fetchPage(url, userAgent, cookieHeader)
