package app.jkd.network.remote.api.config

import com.meltelor.jangkauan.R
import com.meltelor.jangkauan.jkd.jkd_base.JKDBaseApp

/**
 * The backend's base URL, the string setting base_url.
 */
class ApiConfig private constructor() {

    fun getBaseUrl(): String = JKDBaseApp.instance.getString(R.string.base_url)

    companion object {
        private val instance = ApiConfig()

        fun getInstance(): ApiConfig? = instance
    }
}
