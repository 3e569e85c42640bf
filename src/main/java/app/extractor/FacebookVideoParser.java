package app.extractor;

import app.download.model.DownloadInfo;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses Facebook video nodes from JSON.
 */
public final class FacebookVideoParser {

    public final String videoId;
    public final String referer;

    public FacebookVideoParser(@NotNull String videoId, @NotNull String referer) {
        p.n.b.g.e(videoId, "videoId");
        p.n.b.g.e(referer, "referer");
        this.videoId = videoId;
        this.referer = referer;
    }

    /**
     * Any exception or null result becomes a new empty m.c.d.a, so this never returns null.
     */
    public final m.c.d.a invokeOrEmpty(p.n.a.a<m.c.d.a> block) {
        try {
            m.c.d.a ret;
            m.c.d.a resJson = (m.c.d.a) block.b();
            ret = resJson != null ? resJson : new m.c.d.a();
            return ret;
        } catch (Exception ignored) {
            return new m.c.d.a();
        }
    }

    public final List<DownloadInfo> extractMedia(m.c.d.e media, String key) {
        // A missing key gives null, which leads to the shared p.j.h.e return below.
        m.c.d.e video = media.m(key) ? media.j(key) : null;

        // Only a node whose __typename is exactly "Video" is parsed.
        if (video == null
                || !video.m("__typename")
                || !p.n.b.g.a(video.l("__typename").j(), "Video")) {
            return p.j.h.e;
        }
        return extractVideos(video);
    }

    public final List<DownloadInfo> extractVideos(m.c.d.e video) {
        ArrayList videos = new ArrayList();
        // Each field is optional: a missing or malformed entry leaves it null and does not stop
        // extraction.
        String thumbnail = null;
        try {
            m.c.d.e l = video.j("thumbnailImage");
            thumbnail = l.l("uri").j();
        } catch (Exception ignored) {
        }
        String description = null;
        try {
            m.c.d.e l2 = video.j("savable_description");
            description = l2.l("text").j();
        } catch (Exception ignored) {
        }
        String title = null;
        try {
            title = video.l("name").j();
        } catch (Exception ignored) {
        }
        // The title falls back to the description, then to a label from the id, e.g. "Facebook
        // video #123".
        if (title == null) {
            title = description;
        }
        if (title == null) {
            title = "Facebook video #" + videoId;
        }
        // The SD entry is added before the HD one, and each is skipped when its URL is absent. The
        // list can therefore hold zero, one or two entries.
        if (video.m("playable_url")) {
            String sd = null;
            try {
                m.c.d.g url = video.l("playable_url");
                sd = url.j();
            } catch (Exception ignored) {
            }
            if (sd != null) {
                // Every quality entry gets the same referer, title, description and thumbnail.
                videos.add(new DownloadInfo(sd, referer, "sd", title, description, null, null, false, 0L, false, false, thumbnail, 2016));
            }
        }
        if (video.m("playable_url_quality_hd")) {
            String hd = null;
            try {
                m.c.d.g url = video.l("playable_url_quality_hd");
                hd = url.j();
            } catch (Exception ignored) {
            }
            if (hd != null) {
                videos.add(new DownloadInfo(hd, referer, "hd", title, description, null, null, false, 0L, false, false, thumbnail, 2016));
            }
        }
        return videos;
    }
}
