package app.jkd.util.common.config

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.meltelor.jangkauan.jkd.jkd_api.jkd_entity.JKDUserInfoEntity

/**
 * 应用配置存储
 *
 * 在 SharedPreferences 中保存用户信息和归因数据（gId、广告 ID、referrer）。
 */
class AppConfig private constructor(context: Context) {

    /**
     * One private preferences file backs every getter and setter here, so all values written
     * through any instance land in the same store.
     */
    private val mConfig: SharedPreferences =
        context.applicationContext.getSharedPreferences(APP_CONFIG_PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Yields an empty string when no user info is stored, which is what makes isLoggedIn report
     * false.
     */
    val userId: String get() = getUserInfo()?.let { it.user_id!! } ?: ""

    fun isLoggedIn(): Boolean = !TextUtils.isEmpty(userId)

    // ==================== Public Getter/Setter ====================

    fun getUserInfo(): JKDUserInfoEntity? {
        // A missing key returns null, and the emptiness check below treats null and an empty
        // string alike as no user.
        val json = mConfig.getString(KEY_USER_INFO, null)
        return if (TextUtils.isEmpty(json)) null
        else GsonProvider.getGson()!!.fromJson<JKDUserInfoEntity>(json, JKDUserInfoEntity::class.java)
    }

    fun setUserInfo(userInfo: JKDUserInfoEntity?) {
        mConfig.edit().putString(KEY_USER_INFO, GsonProvider.getGson()!!.toJson(userInfo)).apply()
    }

    /**
     * The empty default means an unset key reads back as an empty string rather than null.
     */
    fun getGId(): String = mConfig.getString(JKD_KEY_G_ID, "")!!
    /**
     * apply() updates the in-memory copy at once and writes to disk in the background, so a
     * following get already sees the new value.
     */
    fun setGId(gId: String) = mConfig.edit().putString(JKD_KEY_G_ID, gId).apply()

    fun getAdId(): String = mConfig.getString(JKD_KEY_AD_ID, "")!!
    fun setAdId(adId: String) = mConfig.edit().putString(JKD_KEY_AD_ID, adId).apply()

    fun getReferrer(): String = mConfig.getString(JKD_KEY_REFERRER, "")!!
    fun setReferrer(referrer: String) = mConfig.edit().putString(JKD_KEY_REFERRER, referrer).apply()

    companion object {
        private const val APP_CONFIG_PREFS_NAME = "JKDAppConfig"

        private const val KEY_USER_INFO = "jkd_user_info"
        private const val JKD_KEY_G_ID = "jkd_g_id"
        private const val JKD_KEY_AD_ID = "jkd_ad_id"
        private const val JKD_KEY_REFERRER = "jkd_referrer"

        private var instance: AppConfig? = null

        // Builds the instance on first call only; later calls return it regardless of the context
        // passed.
        fun getInstance(context: Context): AppConfig {
            if (instance == null) {
                instance = AppConfig(context.applicationContext)
            }
            return instance!!
        }
    }
}
