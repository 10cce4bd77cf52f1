/*
 * Builds a signed JSON request body. sign adds fixed app fields, AppConfig values and a nested
 * device-info map to the caller's map, then hashes a key-sorted JSON copy together with a secret
 * and a timestamp. Most helpers catch their own exceptions and fall back to an empty string, null
 * or a partial map. The order of steps inside sign matters, because the hash is taken before the
 * timestamp key exists.
 */
package app.util.util.util.util.util

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.util.util.util.common.AppInfo
import app.jkd.util.common.config.AppConfig
import com.meltelor.jangkauan.jkd.jkd_base.JKDBaseApp
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.HashMap
import java.util.TreeMap
import org.json.simple.JSONObject

object RequestSigner {

    @JvmStatic
    fun sign(map: MutableMap<String, Any>?): String {
        // A null map returns an empty string and nothing is signed.
        if (map == null) {
            return ""
        }
        val application = JKDBaseApp.instance
        val sign = AppConfig.getInstance(application)
        val deviceInfo = deviceInfo(application, sign.getAdId())
        val timestamp = timestamp()
        // The caller's map is changed in place, and these keys replace any caller values with the
        // same names.
        map["appPackage"] = "com.meltelor.jangkauan"
        map["appType"] = "android"
        map["appVersion"] = AppInfo.versionName(application)
        map["channel"] = "App"
        map["deviceInfo"] = deviceInfo
        map["guid"] = sign.getGId()
        val userId = sign.userId
        map["userId"] = userId
        map["version"] = "1.0"
        map["position"] = "0.0"
        map["ref"] = sign.getReferrer()
        // The sign is computed while the timestamp key is still absent, so the timestamp only
        // enters the hash through the concatenation in computeSign; swapping these two lines would
        // change every digest.
        map["sign"] = computeSign(map, timestamp)
        map["timestamp"] = timestamp
        return toJsonString(map)
    }

    private fun model(): String {
        return try {
            Build.MODEL
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    private fun serialNumber(): String? {
        return try {
            val clazz = Class.forName("android.os.SystemProperties")
            val `get` = clazz.getMethod("get", String::class.java)
            // Reading the property by reflection can fail on some devices; any exception yields
            // null, and deviceInfo then omits sn, model and brand.
            `get`.invoke(clazz, "ro.serialno") as String
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }

    private fun timestamp(): String {
        return System.currentTimeMillis().toString()
    }

    private fun toJsonString(map: Map<String, Any>?): String {
        var str = ""
        try {
            str = JSONObject.toJSONString(map)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return str
    }

    private fun sortedMap(map: Map<String, Any>?): Map<String, Any>? {
        // Both null and empty input give null; from sign the map always has entries by this point.
        if (map != null && !map.isEmpty()) {
            val treeMap = TreeMap<String, Any>(StringComparator())
            treeMap.putAll(map)
            return treeMap
        }
        return null
    }

    private fun deviceInfo(context: Context, gaid: String): Map<String, Any> {
        val map = HashMap<String, Any>()
        try {
            map["andId"] = androidId(context)
            map["gaid"] = gaid
            map["imei"] = ""
            val serialNumber = serialNumber()
            // Without a serial the device map holds only andId, gaid and imei.
            if (serialNumber != null) {
                map["sn"] = serialNumber
                map["model"] = model()
                map["brand"] = brand()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return map
    }

    private fun androidId(context: Context): String {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    private fun brand(): String {
        return try {
            Build.BRAND
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    }

    // MD5 over the secret, the key-sorted request JSON and the timestamp
    private fun computeSign(map: Map<String, Any>?, timestamp: String): String {
        var str = ""
        try {
            val jSONString = JSONObject.toJSONString(sortedMap(map))
            // A missing holder instance throws here, and the catch below makes the sign an empty
            // string.
            val secret = SignKeyHolder.instance!!.secret()
            val concatenated = secret + "*|*" + jSONString + "@!@" + timestamp
            str = md5(concatenated)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return str
    }

    private fun md5(string: String): String {
        return try {
            val messageDigest = MessageDigest.getInstance("MD5")
            val bytes = messageDigest.digest(string.toByteArray())
            val buffer = StringBuffer()
            for (b in bytes) {
                // Masking with 255 turns a negative byte into 0–255, e.g. -1 becomes ff and 10
                // becomes a, padded to 0a, so the digest is always 32 hex characters.
                var num = Integer.toHexString(b.toInt() and 255)
                if (num.length < 2) {
                    num = "0$num"
                }
                buffer.append(num)
            }
            buffer.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }

    }
}
