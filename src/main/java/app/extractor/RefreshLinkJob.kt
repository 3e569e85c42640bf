/*
 * Captures one refresh of a video's download link so it can be run later through execute. The
 * result is whatever the extractor returns, including null.
 */
package app.extractor

class RefreshLinkJob(
    private val extractor: FacebookLinkExtractor,
    private val videoId: String,
    private val quality: Int,
    private val contentLength: Long
) {

    /**
     * quality selects the preferred key, and contentLength is the expected content length.
     */
    suspend fun execute(): String? {
        return extractor.getUpdatedLinkForId(videoId, quality, contentLength)
    }
}
