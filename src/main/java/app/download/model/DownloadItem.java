/*
 * Holds one download's record as a flat, mostly mutable set of public fields: source and video
 * identity, destination, progress and speed figures, error text, times, and spare generic slots.
 * Two constructors build it. One stores every argument as given. The other swaps in defaults for
 * parameters flagged in two bit masks and then delegates to the first. The static copy uses the
 * same masks to mix an existing item with new values. equals, hashCode and toString all walk the
 * same 33 fields in constructor order, so a new field needs a place in each of them, in the
 * constructors, in copy and in the mask layout.
 */
package app.download.model;

import androidx.annotation.Nullable;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadItem {

    /**
     * Only copy rejects a null url; the constructors and setUrl store whatever they are given.
     */
    public String url;
    /**
     * copy also rejects a null videoId; no other path here checks it.
     */
    public String videoId;
    public int videoQuality;

    public String destDirectory;
    /**
     * DownloadTarget appends this to destDirectory. There, an empty name makes the target the
     * directory itself.
     */
    public String fileName;

    // Null when the page gave no title; Kotlin callers see String?.
    @Nullable
    public final String title;

    /**
     * Defaults to 1 in the default-argument constructor.
     */
    public int downloadStatus;
    /**
     * Defaults to -1, while completedSize, progress and speed default to 0.
     */
    public long totalSize;
    public long completedSize;
    public int progress;
    public long speed;
    public String userAgent;
    public boolean requireCookie;
    public String speedStr;
    public String errStatus;
    public String realCause;

    public String thumbnailUrl;
    /**
     * Like updateTime, defaults to System.currentTimeMillis(), so it is in milliseconds since the
     * epoch when defaulted.
     */
    public long createTime;
    public long updateTime;

    /**
     * Defaults to the empty string rather than null, and copy rejects null here.
     */
    public String segmentInfo;

    public String fileUri;

    /**
     * Defaults to -1, like longData1 and longData2.
     */
    public long taskId;

    /**
     * The four strData, four intData and two longData slots carry no meaning inside this class.
     * They default to null, 0 and -1, and they count in equals and hashCode like any other field.
     */
    public String strData1;
    public String strData2;
    public String strData3;
    public String strData4;
    public int intData1;
    public int intData2;
    public int intData3;
    public int intData4;
    public long longData1;
    public long longData2;

    /**
     * Boxed so it can be null. The default-argument constructor passes null here when bit 0 of its
     * mask is set, and hashCode and toString treat a null id as 0 and "null".
     */
    public final Long downloadId;

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Stores each argument as given, with no null or range checks. It is the only place the final
     * fields title and downloadId are set, so changing either means building a new item, for
     * example through copy.
     */
    public DownloadItem(Long downloadId, String url, String videoId, int videoQuality, String destDirectory, String fileName, String title, int downloadStatus, long totalSize, long completedSize, int progress, long speed, String userAgent, boolean requireCookie, String speedStr, String errStatus, String realCause, String thumbnailUrl, long createTime, long updateTime, String segmentInfo, String fileUri, long taskId, String strData1, String strData2, String strData3, String strData4, int intData1, int intData2, int intData3, int intData4, long longData1, long longData2) {
        super();
        this.downloadId = downloadId;
        this.url = url;
        this.videoId = videoId;
        this.videoQuality = videoQuality;
        this.destDirectory = destDirectory;
        this.fileName = fileName;
        this.title = title;
        this.downloadStatus = downloadStatus;
        this.totalSize = totalSize;
        this.completedSize = completedSize;
        this.progress = progress;
        this.speed = speed;
        this.userAgent = userAgent;
        this.requireCookie = requireCookie;
        this.speedStr = speedStr;
        this.errStatus = errStatus;
        this.realCause = realCause;
        this.thumbnailUrl = thumbnailUrl;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.segmentInfo = segmentInfo;
        this.fileUri = fileUri;
        this.taskId = taskId;
        this.strData1 = strData1;
        this.strData2 = strData2;
        this.strData3 = strData3;
        this.strData4 = strData4;
        this.intData1 = intData1;
        this.intData2 = intData2;
        this.intData3 = intData3;
        this.intData4 = intData4;
        this.longData1 = longData1;
        this.longData2 = longData2;
    }

    // Constructor with default arguments: a set bit in mask/mask2 selects the default value
    public DownloadItem(Long downloadId, String url, String videoId, int videoQuality, String destDirectory, String fileName, String title, int downloadStatus, long totalSize, long completedSize, int progress, long speed, String userAgent, boolean requireCookie, String speedStr, String errStatus, String realCause, String thumbnailUrl, long createTime, long updateTime, String segmentInfo, String fileUri, long taskId, String strData1, String strData2, String strData3, String strData4, int intData1, int intData2, int intData3, int intData4, long longData1, long longData2, int mask, int mask2) {
        // Bit n of mask stands for parameter n, counting downloadId as bit 0 and ending with
        // longData1 at bit 31, the int sign bit. longData2 therefore moves to bit 0 of mask2.
        // Example: mask 0x180 sets downloadStatus to 1 and totalSize to -1 whatever was passed.
        // Defaults are -1 for totalSize, taskId, longData1 and longData2, and the current clock
        // for createTime and updateTime. The clock is read twice, so those two times can differ by
        // a millisecond. segmentInfo becomes "" when its bit is set; the other nullable values
        // become null.
        this((mask & 1) != 0 ? null : downloadId, url, videoId, videoQuality, destDirectory, fileName, (mask & 0x40) != 0 ? null : title, (mask & 0x80) != 0 ? 1 : downloadStatus,
                (mask & 0x100) != 0 ? -1L : totalSize, (mask & 0x200) != 0 ? 0L : completedSize, (mask & 0x400) != 0 ? 0 : progress,
                (mask & 0x800) != 0 ? 0L : speed, (mask & 0x1000) != 0 ? null : userAgent, (mask & 0x2000) != 0 ? false : requireCookie,
                (mask & 0x4000) != 0 ? null : speedStr, (0x8000 & mask) != 0 ? null : errStatus, (0x10000 & mask) != 0 ? null : realCause,
                (0x20000 & mask) != 0 ? null : thumbnailUrl,
                (0x40000 & mask) != 0 ? System.currentTimeMillis() : createTime,
                (0x80000 & mask) != 0 ? System.currentTimeMillis() : updateTime, (0x100000 & mask) != 0 ? "" : segmentInfo,
                (0x200000 & mask) != 0 ? null : fileUri, (0x400000 & mask) != 0 ? -1L : taskId, (0x800000 & mask) != 0 ? null : strData1,
                (0x1000000 & mask) != 0 ? null : strData2, (0x2000000 & mask) != 0 ? null : strData3,
                (0x4000000 & mask) != 0 ? null : strData4, (0x8000000 & mask) != 0 ? 0 : intData1,
                (0x10000000 & mask) != 0 ? 0 : intData2, (0x20000000 & mask) != 0 ? 0 : intData3, (0x40000000 & mask) != 0 ? 0 : intData4,
                (mask & 0x80000000) != 0 ? -1L : longData1, (mask2 & 1) != 0 ? -1L : longData2);
    }

    // A set bit in mask/mask2 takes the value from item; otherwise the argument is used
    public static DownloadItem copy(DownloadItem item, Long downloadId, String url, String videoId, int videoQuality, String destDirectory, String fileName, String title, int downloadStatus, long totalSize, long completedSize, int progress, long speed, String userAgent, boolean requireCookie, String speedStr, String errStatus, String realCause, String thumbnailUrl, long createTime, long updateTime, String segmentInfo, String fileUri, long taskId, String strData1, String strData2, String strData3, String strData4, int intData1, int intData2, int intData3, int intData4, long longData1, long longData2, int mask, int mask2) {
        // Uses the same bit layout as the default-argument constructor. Example: mask 0x3 keeps
        // downloadId and url from item, while every other field takes the passed argument.
        Long newDownloadId = (mask & 1) != 0 ? item.downloadId : downloadId;
        String newUrl = (mask & 2) != 0 ? item.url : url;
        String newVideoId = (mask & 4) != 0 ? item.videoId : videoId;
        int newVideoQuality = (mask & 8) != 0 ? item.videoQuality : videoQuality;
        String newDestDirectory = (mask & 0x10) != 0 ? item.destDirectory : destDirectory;
        String newFileName = (mask & 0x20) != 0 ? item.fileName : fileName;
        String newTitle = (mask & 0x40) != 0 ? item.title : title;
        int newDownloadStatus = (mask & 0x80) != 0 ? item.downloadStatus : downloadStatus;
        long newTotalSize = (mask & 0x100) != 0 ? item.totalSize : totalSize;
        long newCompletedSize = (mask & 0x200) != 0 ? item.completedSize : completedSize;
        int newProgress = (mask & 0x400) != 0 ? item.progress : progress;
        long newSpeed = (mask & 0x800) != 0 ? item.speed : speed;
        String newUserAgent = (mask & 0x1000) != 0 ? item.userAgent : userAgent;
        boolean newRequireCookie = (mask & 0x2000) != 0 ? item.requireCookie : requireCookie;
        String newSpeedStr = (mask & 0x4000) != 0 ? item.speedStr : speedStr;
        String newErrStatus = (mask & 0x8000) != 0 ? item.errStatus : errStatus;
        String newRealCause = (mask & 0x10000) != 0 ? item.realCause : realCause;
        String newThumbnailUrl = (mask & 0x20000) != 0 ? item.thumbnailUrl : thumbnailUrl;
        long newCreateTime = (mask & 0x40000) != 0 ? item.createTime : createTime;
        long newUpdateTime = (mask & 0x80000) != 0 ? item.updateTime : updateTime;
        String newSegmentInfo = (mask & 0x100000) != 0 ? item.segmentInfo : segmentInfo;
        String newFileUri = (0x200000 & mask) != 0 ? item.fileUri : fileUri;
        long newTaskId = (mask & 0x400000) != 0 ? item.taskId : taskId;
        String newStrData1 = (mask & 0x800000) != 0 ? item.strData1 : strData1;
        String newStrData2 = (0x1000000 & mask) != 0 ? item.strData2 : strData2;
        String newStrData3 = (mask & 0x2000000) != 0 ? item.strData3 : strData3;
        String newStrData4 = (mask & 0x4000000) != 0 ? item.strData4 : strData4;
        int newIntData1 = (mask & 0x8000000) != 0 ? item.intData1 : intData1;
        int newIntData2 = (mask & 0x10000000) != 0 ? item.intData2 : intData2;
        int newIntData3 = (mask & 0x20000000) != 0 ? item.intData3 : intData3;
        int newIntData4 = (mask & 0x40000000) != 0 ? item.intData4 : intData4;
        // 0x80000000 is the int sign bit, so any negative mask keeps longData1 from item. Example:
        // mask -1 keeps all 32 mask-covered fields from item, while longData2 still follows mask2.
        long newLongData1 = (mask & 0x80000000) != 0 ? item.longData1 : longData1;
        long newLongData2 = (mask2 & 1) != 0 ? item.longData2 : longData2;
        // The null checks run on the chosen values. A null url, videoId, destDirectory, fileName
        // or segmentInfo throws here before any object is built. Passing null for one of them
        // therefore only works when its bit is set and item holds a value.
        Objects.requireNonNull(item);
        Intrinsics.checkNotNullParameter(newUrl, "url");
        Intrinsics.checkNotNullParameter(newVideoId, "videoId");
        Intrinsics.checkNotNullParameter(newDestDirectory, "destDirectory");
        Intrinsics.checkNotNullParameter(newFileName, "fileName");
        Intrinsics.checkNotNullParameter(newSegmentInfo, "segmentInfo");
        // Returns a new instance. item itself is not modified and shares its string references
        // with the result.
        return new DownloadItem(newDownloadId, newUrl, newVideoId, newVideoQuality, newDestDirectory, newFileName, newTitle, newDownloadStatus, newTotalSize, newCompletedSize, newProgress, newSpeed, newUserAgent, newRequireCookie, newSpeedStr, newErrStatus, newRealCause, newThumbnailUrl, newCreateTime, newUpdateTime, newSegmentInfo, newFileUri, newTaskId, newStrData1, newStrData2, newStrData3, newStrData4, newIntData1, newIntData2, newIntData3, newIntData4, newLongData1, newLongData2);
    }

    public String toString() {
        // Labels downloadId as id. Null strings and a null downloadId print as null.
        return "DownloadItem(id=" + this.downloadId + ", url=" + this.url + ", videoId=" + this.videoId + ", videoQuality=" + this.videoQuality + ", destDirectory=" + this.destDirectory + ", fileName=" + this.fileName + ", title=" + this.title + ", downloadStatus=" + this.downloadStatus + ", totalSize=" + this.totalSize + ", completedSize=" + this.completedSize + ", progress=" + this.progress + ", speed=" + this.speed + ", userAgent=" + this.userAgent + ", requireCookie=" + this.requireCookie + ", speedStr=" + this.speedStr + ", errStatus=" + this.errStatus + ", realCause=" + this.realCause + ", thumbnailUrl=" + this.thumbnailUrl + ", createTime=" + this.createTime + ", updateTime=" + this.updateTime + ", segmentInfo=" + this.segmentInfo + ", fileUri=" + this.fileUri + ", taskId=" + this.taskId + ", strData1=" + this.strData1 + ", strData2=" + this.strData2 + ", strData3=" + this.strData3 + ", strData4=" + this.strData4 + ", intData1=" + this.intData1 + ", intData2=" + this.intData2 + ", intData3=" + this.intData3 + ", intData4=" + this.intData4 + ", longData1=" + this.longData1 + ", longData2=" + this.longData2 + ")";
    }

    public int hashCode() {
        // Folds the fields in constructor order with multiplier 31, counting a null reference as
        // 0. int overflow wraps silently.
        int result = this.downloadId != null ? this.downloadId.hashCode() : 0;
        result = result * 31 + (this.url != null ? this.url.hashCode() : 0);
        result = result * 31 + (this.videoId != null ? this.videoId.hashCode() : 0);
        // int fields are added as they are.
        result = result * 31 + this.videoQuality;
        result = result * 31 + (this.destDirectory != null ? this.destDirectory.hashCode() : 0);
        result = result * 31 + (this.fileName != null ? this.fileName.hashCode() : 0);
        result = result * 31 + (this.title != null ? this.title.hashCode() : 0);
        result = result * 31 + this.downloadStatus;
        // Long.hashCode xors the high and low 32 bits. Example: the default totalSize of -1 gives
        // 0xFFFFFFFF ^ 0xFFFFFFFF = 0, the same contribution as a size of 0.
        result = result * 31 + Long.hashCode(this.totalSize);
        result = result * 31 + Long.hashCode(this.completedSize);
        result = result * 31 + this.progress;
        result = result * 31 + Long.hashCode(this.speed);
        result = result * 31 + (this.userAgent != null ? this.userAgent.hashCode() : 0);
        // true adds 1 and false adds 0.
        result = result * 31 + (this.requireCookie ? 1 : 0);
        result = result * 31 + (this.speedStr != null ? this.speedStr.hashCode() : 0);
        result = result * 31 + (this.errStatus != null ? this.errStatus.hashCode() : 0);
        result = result * 31 + (this.realCause != null ? this.realCause.hashCode() : 0);
        result = result * 31 + (this.thumbnailUrl != null ? this.thumbnailUrl.hashCode() : 0);
        result = result * 31 + Long.hashCode(this.createTime);
        result = result * 31 + Long.hashCode(this.updateTime);
        result = result * 31 + (this.segmentInfo != null ? this.segmentInfo.hashCode() : 0);
        result = result * 31 + (this.fileUri != null ? this.fileUri.hashCode() : 0);
        result = result * 31 + Long.hashCode(this.taskId);
        result = result * 31 + (this.strData1 != null ? this.strData1.hashCode() : 0);
        result = result * 31 + (this.strData2 != null ? this.strData2.hashCode() : 0);
        result = result * 31 + (this.strData3 != null ? this.strData3.hashCode() : 0);
        result = result * 31 + (this.strData4 != null ? this.strData4.hashCode() : 0);
        result = result * 31 + this.intData1;
        result = result * 31 + this.intData2;
        result = result * 31 + this.intData3;
        result = result * 31 + this.intData4;
        result = result * 31 + Long.hashCode(this.longData1);
        result = result * 31 + Long.hashCode(this.longData2);
        // Public mutable fields feed this result. Changing an item after adding it to a hash set,
        // or after using it as a map key, leaves it filed under its old hash.
        return result;
    }

    public boolean equals(Object other) {
        // The same reference returns true at once, without checking any fields.
        if (this != other) {
            // instanceof is false for null, so equals(null) returns false.
            if (other instanceof DownloadItem) {
                DownloadItem item = (DownloadItem) other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. The
                // field list matches hashCode, so equal items hash alike.
                if (Intrinsics.areEqual(this.downloadId, item.downloadId) && Intrinsics.areEqual(this.url, item.url) && Intrinsics.areEqual(this.videoId, item.videoId) && this.videoQuality == item.videoQuality && Intrinsics.areEqual(this.destDirectory, item.destDirectory) && Intrinsics.areEqual(this.fileName, item.fileName) && Intrinsics.areEqual(this.title, item.title) && this.downloadStatus == item.downloadStatus && this.totalSize == item.totalSize && this.completedSize == item.completedSize && this.progress == item.progress && this.speed == item.speed && Intrinsics.areEqual(this.userAgent, item.userAgent) && this.requireCookie == item.requireCookie && Intrinsics.areEqual(this.speedStr, item.speedStr) && Intrinsics.areEqual(this.errStatus, item.errStatus) && Intrinsics.areEqual(this.realCause, item.realCause) && Intrinsics.areEqual(this.thumbnailUrl, item.thumbnailUrl) && this.createTime == item.createTime && this.updateTime == item.updateTime && Intrinsics.areEqual(this.segmentInfo, item.segmentInfo) && Intrinsics.areEqual(this.fileUri, item.fileUri) && this.taskId == item.taskId && Intrinsics.areEqual(this.strData1, item.strData1) && Intrinsics.areEqual(this.strData2, item.strData2) && Intrinsics.areEqual(this.strData3, item.strData3) && Intrinsics.areEqual(this.strData4, item.strData4) && this.intData1 == item.intData1 && this.intData2 == item.intData2 && this.intData3 == item.intData3 && this.intData4 == item.intData4 && this.longData1 == item.longData1 && this.longData2 == item.longData2) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
