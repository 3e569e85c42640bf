/*
 * Turns a video JSON node into download entries. extractMedia checks that a keyed child is typed
 * "Video" and passes it to extractVideos, which reads thumbnail, description and title and emits
 * one entry per stream URL found. videoId appears only in a fallback title, and referer is copied
 * into every entry. invokeOrEmpty runs a block that produces a JSON array and absorbs its
 * failures, so callers need no null checks.
 */
package app.extractor;

import app.download.model.DownloadInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses Facebook video nodes from JSON.
 */
public final class FacebookVideoParser {

    /**
     * Used only to build the fallback title when the node has neither a name nor a description.
     */
    public final String videoId;
    /**
     * Copied as-is into each DownloadInfo built here.
     */
    public final String referer;

    public FacebookVideoParser(@NotNull String videoId, @NotNull String referer) {
        // Null arguments fail here, at construction, rather than later during extraction.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoId, "videoId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(referer, "referer");
        this.videoId = videoId;
        this.referer = referer;
    }

    /**
     * Any exception or null result becomes a new empty JsonArray, so this never returns null.
     */
    public final JsonArray invokeOrEmpty(Function0<JsonArray> block) {
        try {
            JsonArray resJson = block.invoke();
            return resJson != null ? resJson : new JsonArray();
        } catch (Exception ignored) {
            return new JsonArray();
        }
    }

    /**
     * Returns an empty immutable list unless media[key] is an object whose __typename is exactly
     * "Video"; for example, a node typed "Photo" yields no entries.
     */
    public final List<DownloadInfo> extractMedia(JsonObject media, String key) {
        // A missing key gives null, which leads to the shared empty-list return below.
        JsonObject video = media.has(key) ? media.getAsJsonObject(key) : null;

        if (video == null
                || !video.has("__typename")
                || !kotlin.jvm.internal.Intrinsics.areEqual(video.getAsJsonPrimitive("__typename").getAsString(), "Video")) {
            return kotlin.collections.CollectionsKt.emptyList();
        }
        return extractVideos(video);
    }

    public final List<DownloadInfo> extractVideos(JsonObject video) {
        // Filled in order sd then hd, so the list holds zero, one or two entries.
        ArrayList videos = new ArrayList();
        String thumbnail = null;
        // Each optional field is read in its own try, so a missing or mistyped field leaves just
        // that value null and the rest are still read.
        try {
            JsonObject thumbnailImage = video.getAsJsonObject("thumbnailImage");
            thumbnail = thumbnailImage.getAsJsonPrimitive("uri").getAsString();
        } catch (Exception ignored) {
        }
        String description = null;
        try {
            JsonObject savableDescription = video.getAsJsonObject("savable_description");
            description = savableDescription.getAsJsonPrimitive("text").getAsString();
        } catch (Exception ignored) {
        }
        String title = null;
        try {
            title = video.getAsJsonPrimitive("name").getAsString();
        } catch (Exception ignored) {
        }
        // Title fallback chain: name, then the savable_description text, then a fixed prefix plus
        // videoId; with neither field and videoId "42", the title ends in "#42".
        if (title == null) {
            title = description;
        }
        if (title == null) {
            title = "Facebook video #" + videoId;
        }
        // A key that is present but holds a non-string value leaves sd null and adds nothing.
        if (video.has("playable_url")) {
            String sd = null;
            try {
                sd = video.getAsJsonPrimitive("playable_url").getAsString();
            } catch (Exception ignored) {
            }
            if (sd != null) {
                videos.add(new DownloadInfo(sd, referer, "sd", title, description, null, null, false, 0L, false, false, thumbnail, 2016));
            }
        }
        if (video.has("playable_url_quality_hd")) {
            String hd = null;
            try {
                hd = video.getAsJsonPrimitive("playable_url_quality_hd").getAsString();
            } catch (Exception ignored) {
            }
            if (hd != null) {
                // Both entries share title, description and thumbnail; only the URL and the "sd"
                // or "hd" label differ.
                videos.add(new DownloadInfo(hd, referer, "hd", title, description, null, null, false, 0L, false, false, thumbnail, 2016));
            }
        }
        return videos;
    }
}
