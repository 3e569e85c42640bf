/*
 * Builds a Bundle of short-keyed fields that describe one download together with the device, the
 * active network and the app version, and it formats byte counts for display. buildStatsBundle
 * reads the DownloadItem and the system state once per call. deviceModelName, with the help of
 * capitalizeFirst, supplies the device label. formatSizeRatio joins two formatBytes results with a
 * slash.
 */
package app.extractor

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import app.download.model.DownloadItem
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.log10
import kotlin.math.pow

object DownloadStats {

    fun buildStatsBundle(
        ctx: Context,
        networkUtils: NetworkUtils,
        downloadItem: DownloadItem
    ): Bundle {
        val bundle = Bundle()
        bundle.putString("vid", downloadItem.videoId)
        bundle.putInt("vq", downloadItem.videoQuality)
        bundle.putInt("st", downloadItem.downloadStatus)
        bundle.putInt("dvc", Build.VERSION.SDK_INT)
        bundle.putString("dv", Build.VERSION.RELEASE)
        bundle.putLong("ct", downloadItem.createTime)
        bundle.putLong("et", System.currentTimeMillis())
        bundle.putString("err", downloadItem.errStatus)
        // The connectivity service is taken from the application held by networkUtils, not from
        // ctx.
        val connectivityManager =
            networkUtils.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // networkType is 1 for Wi-Fi, 2 for mobile data, and 0 for no active network or any other type.
        var networkType = 0
        val info = connectivityManager.activeNetworkInfo
        if (info != null) {
            if (info.type == ConnectivityManager.TYPE_WIFI) {
                networkType = 1
            } else if (info.type == ConnectivityManager.TYPE_MOBILE) {
                networkType = 2
            }
        }
        bundle.putInt("n", networkType)
        // If the package lookup fails or versionName is null, "v" is stored as an empty string.
        var versionName = ""
        try {
            versionName =
                ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName ?: ""
        } catch (e1: PackageManager.NameNotFoundException) {
            e1.printStackTrace()
        }
        bundle.putString("v", versionName)
        bundle.putString("dn", deviceModelName())
        bundle.putString("erc", downloadItem.realCause)
        return bundle
    }

    fun capitalizeFirst(s: String): String {
        // Only the first character can change, and a string that already starts upper-case is
        // returned as is.
        if (s.isEmpty()) return ""
        val first = s[0]
        return if (Character.isUpperCase(first)) s else Character.toUpperCase(first)
            .toString() + s.substring(1)
    }

    @JvmStatic
    fun deviceModelName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The model is used alone when it already contains the manufacturer, ignoring case:
        // manufacturer "acme" with model "acme X1" gives "Acme X1", and with model "Z5" it gives
        // "Acme Z5".
        return if (model.lowercase(Locale.getDefault()).contains(manufacturer.lowercase(Locale.getDefault()))) capitalizeFirst(model) else {
            capitalizeFirst(
                manufacturer
            ) + " " + model
        }
    }

    fun formatSizeRatio(size: Long, totalSize: Long): String {
        return formatBytes(size) + "/" + formatBytes(totalSize)
    }

    fun formatBytes(bytes: Long): String {
        // A negative size renders as "-" and zero as a bare "0" with no unit.
        if (bytes < 0) return "-"
        if (bytes == 0L) return "0"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        // digitGroups is the whole part of log base 1024 of bytes: for 1536 it is about 1.06, so
        // 1, and 1536/1024 gives "1.5 KB".
        val digitGroups = (log10(bytes.toDouble()) / log10(1024.0)).toInt()
        // The pattern keeps at most two decimals and uses grouping separators from the default
        // locale.
        return DecimalFormat("#,##0.##").format(
            bytes / 1024.0.pow(digitGroups.toDouble())
        ) + " " + units[digitGroups]
    }
}
