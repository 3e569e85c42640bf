/*
 * Holds one row of download details: a progress flag, a size, an enabled flag, an int named text,
 * a url, a file name and an optional title file name. The constructor fills url and fileName with
 * "" or titleFileName with null when the mask asks for it, and requires url and fileName to be
 * non-null. equals, hashCode and toString cover all seven fields, and every field stays mutable.
 */
package app.download.model;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadInfoItem {
	public boolean enabled;
	public String fileName;
	public boolean progress;
	public long size;
	public int text;
	public String titleFileName;
	public String url;

	// Set bits of defaultsMask replace the matching arguments with their default values.
	public DownloadInfoItem(boolean progress, long size, boolean enabled, int text, String url, String fileName, String titleFileName, int defaultsMask) {
		// Bit 16 gives url "" and bit 32 gives fileName "", otherwise each is taken as given.
		// Example: mask 48 sets both to "".
		String urlValue = (defaultsMask & 16) != 0 ? "" : url;
		String fileNameValue = (defaultsMask & 32) != 0 ? "" : fileName;
		// Bit 64 sets titleFileName to null. Bits 1 to 8 are never tested, so progress, size,
		// enabled and text are always stored as given.
		titleFileName = (defaultsMask & 64) != 0 ? null : titleFileName;
		// The checks run after the defaults, so a null url is accepted when bit 16 replaces it
		// with "". A null url without that bit throws here.
		Intrinsics.checkNotNullParameter(urlValue, "url");
		Intrinsics.checkNotNullParameter(fileNameValue, "fileName");
		this.progress = progress;
		this.size = size;
		this.enabled = enabled;
		this.text = text;
		this.url = urlValue;
		this.fileName = fileNameValue;
		this.titleFileName = titleFileName;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof DownloadInfoItem)) {
			return false;
		}
		DownloadInfoItem downloadInfoItem = (DownloadInfoItem) obj;
		// All seven fields must match. Strings are compared with areEqual, which treats two null
		// values as equal.
		return this.progress == downloadInfoItem.progress && this.size == downloadInfoItem.size && this.enabled == downloadInfoItem.enabled && this.text == downloadInfoItem.text && Intrinsics.areEqual(this.url, downloadInfoItem.url) && Intrinsics.areEqual(this.fileName, downloadInfoItem.fileName) && Intrinsics.areEqual(this.titleFileName, downloadInfoItem.titleFileName);
	}

	@Override
	public int hashCode() {
		int titleFileNameHash = 0;
		int progressFlag = this.progress ? 1 : 0;
		long size = this.size;
		// size is folded by xoring its high half into its low half. Example: size 4294967296,
		// which is 1L << 32, xors to 4294967297 and truncates to 1.
		int sizeHash = ((progressFlag * 31) + ((int) (size ^ (size >>> 32)))) * 31;
		int enabledFlag = this.enabled ? 1 : 0;
		int textHash = (((sizeHash + enabledFlag) * 31) + this.text) * 31;
		String url = this.url;
		int urlHash = (textHash + (url != null ? url.hashCode() : 0)) * 31;
		String fileName = this.fileName;
		int fileNameHash = (urlHash + (fileName != null ? fileName.hashCode() : 0)) * 31;
		String titleFileName = this.titleFileName;
		if (titleFileName != null) {
			titleFileNameHash = titleFileName.hashCode();
		}
		return fileNameHash + titleFileNameHash;
	}

	@Override
	public String toString() {
		// Produces "DownloadItem-style" text of the form "DownloadInfoItem(progress=..., ...,
		// titleFileName=...)", with null printed as "null".
		StringBuilder builder = new StringBuilder("DownloadInfoItem(progress=");
		builder.append(this.progress);
		builder.append(", size=");
		builder.append(this.size);
		builder.append(", enabled=");
		builder.append(this.enabled);
		builder.append(", text=");
		builder.append(this.text);
		builder.append(", url=");
		builder.append(this.url);
		builder.append(", fileName=");
		builder.append(this.fileName);
		builder.append(", titleFileName=");
		return builder.append(this.titleFileName).append(")").toString();
	}
}
