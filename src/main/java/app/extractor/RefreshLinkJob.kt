package app.extractor

class RefreshLinkJob(
    private val extractor: FacebookLinkExtractor,
    private val url: String,
    private val quality: Int,
    private val id: Long
) {

    /**
     * quality selects the preferred key, and id is passed as the expected content length.
     */
    suspend fun invokeSuspend(): String? {
        return extractor.getUpdatedLinkForId(url, quality, id)
    }
}
