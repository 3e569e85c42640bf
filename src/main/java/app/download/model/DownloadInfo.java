/*
 * Holds the description of one downloadable media item: its address, referer, quality, naming,
 * size, audio and video flags, and thumbnail. The constructor applies defaults chosen by a bit
 * mask, then requires url, referer and quality to be non-null. equals, hashCode and toString all
 * cover the same twelve fields. title, fileName, extension, requestAuth and fileSize stay mutable,
 * so changing one changes equality and the hash code.
 */
package app.download.model;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadInfo {
	public final String description;
	public String extension;
	public String fileName;
	public final boolean hasAudio;
	public final boolean hasVideo;
	public long fileSize;
	public final String quality;
	public boolean requestAuth;
	public final String thumbnail;
	public String title;
	public final String url;
	public final String referer;

	// Set bits of defaultsMask replace the matching arguments with their default values.
	public DownloadInfo(String url, String referer, String quality, String title, String description, String fileName, String extension, boolean requestAuth, long fileSize, boolean hasAudio, boolean hasVideo, String thumbnail, int defaultsMask) {
		// Bits 8 to 2048 each pick a default: null for title, description, fileName, extension and
		// thumbnail, false for requestAuth, -1 for fileSize and true for hasAudio and hasVideo.
		// Bits 1, 2 and 4 are never tested, so url, referer and quality have no default. Example:
		// mask 768, which is 256 plus 512, sets fileSize to -1 and hasAudio to true.
		title = (defaultsMask & 8) != 0 ? null : title;
		description = (defaultsMask & 16) != 0 ? null : description;
		fileName = (defaultsMask & 32) != 0 ? null : fileName;
		extension = (defaultsMask & 64) != 0 ? null : extension;
		requestAuth = (defaultsMask & 128) != 0 ? false : requestAuth;
		fileSize = (defaultsMask & 256) != 0 ? -1 : fileSize;
		hasAudio = (defaultsMask & 512) != 0 ? true : hasAudio;
		hasVideo = (defaultsMask & 1024) != 0 ? true : hasVideo;
		String thumbnailValue = (defaultsMask & 2048) != 0 ? null : thumbnail;
		// These checks run after the defaults are applied and throw if url, referer or quality is
		// null. The other fields accept null.
		Intrinsics.checkNotNullParameter(url, "url");
		Intrinsics.checkNotNullParameter(referer, "referer");
		Intrinsics.checkNotNullParameter(quality, "quality");
		this.url = url;
		this.referer = referer;
		this.quality = quality;
		this.title = title;
		this.description = description;
		this.fileName = fileName;
		this.extension = extension;
		this.requestAuth = requestAuth;
		this.fileSize = fileSize;
		this.hasAudio = hasAudio;
		this.hasVideo = hasVideo;
		this.thumbnail = thumbnailValue;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof DownloadInfo)) {
			return false;
		}
		DownloadInfo downloadInfo = (DownloadInfo) obj;
		// Two instances are equal only when all twelve fields match. Strings are compared with
		// areEqual, so two null values count as equal.
		return Intrinsics.areEqual(this.url, downloadInfo.url) && Intrinsics.areEqual(this.referer, downloadInfo.referer) && Intrinsics.areEqual(this.quality, downloadInfo.quality) && Intrinsics.areEqual(this.title, downloadInfo.title) && Intrinsics.areEqual(this.description, downloadInfo.description) && Intrinsics.areEqual(this.fileName, downloadInfo.fileName) && Intrinsics.areEqual(this.extension, downloadInfo.extension) && this.requestAuth == downloadInfo.requestAuth && this.fileSize == downloadInfo.fileSize && this.hasAudio == downloadInfo.hasAudio && this.hasVideo == downloadInfo.hasVideo && Intrinsics.areEqual(this.thumbnail, downloadInfo.thumbnail);
	}

	@Override
	public int hashCode() {
		// Folds the fields with the usual multiply-by-31 pattern, in the same order as equals. A
		// null string adds 0, a true boolean adds 1 and a false one adds 0.
		int thumbnailHash = 0;
		String url = this.url;
		int urlHash = (url != null ? url.hashCode() : 0) * 31;
		String referer = this.referer;
		int refererHash = (urlHash + (referer != null ? referer.hashCode() : 0)) * 31;
		String quality = this.quality;
		int qualityHash = (refererHash + (quality != null ? quality.hashCode() : 0)) * 31;
		String title = this.title;
		int titleHash = (qualityHash + (title != null ? title.hashCode() : 0)) * 31;
		String description = this.description;
		int descriptionHash = (titleHash + (description != null ? description.hashCode() : 0)) * 31;
		String fileName = this.fileName;
		int fileNameHash = (descriptionHash + (fileName != null ? fileName.hashCode() : 0)) * 31;
		String extension = this.extension;
		int extensionHash = (fileNameHash + (extension != null ? extension.hashCode() : 0)) * 31;
		int requestAuthFlag = this.requestAuth ? 1 : 0;
		// fileSize goes through Long.hashCode, which mixes its high and low 32 bits, so sizes
		// beyond the int range still change the hash.
		int fileSizeHash = (((extensionHash + requestAuthFlag) * 31) + Long.valueOf(this.fileSize).hashCode()) * 31;
		int hasAudioFlag = this.hasAudio ? 1 : 0;
		int hasAudioHash = (fileSizeHash + hasAudioFlag) * 31;
		int hasVideoFlag = this.hasVideo ? 1 : 0;
		int hasVideoHash = (hasAudioHash + hasVideoFlag) * 31;
		String thumbnail = this.thumbnail;
		if (thumbnail != null) {
			thumbnailHash = thumbnail.hashCode();
		}
		return hasVideoHash + thumbnailHash;
	}

	@Override
	public String toString() {
		// Produces text such as "DownloadInfo(url=..., referer=..., ..., thumbnail=...)". A null
		// field prints as "null".
		StringBuilder builder = new StringBuilder("DownloadInfo(url=");
		builder.append(this.url);
		builder.append(", referer=");
		builder.append(this.referer);
		builder.append(", quality=");
		builder.append(this.quality);
		builder.append(", title=");
		builder.append(this.title);
		builder.append(", description=");
		builder.append(this.description);
		builder.append(", fileName=");
		builder.append(this.fileName);
		builder.append(", extension=");
		builder.append(this.extension);
		builder.append(", requestAuth=");
		builder.append(this.requestAuth);
		builder.append(", fileSize=");
		builder.append(this.fileSize);
		builder.append(", hasAudio=");
		builder.append(this.hasAudio);
		builder.append(", hasVideo=");
		builder.append(this.hasVideo);
		builder.append(", thumbnail=");
		return builder.append(this.thumbnail).append(")").toString();
	}
}
