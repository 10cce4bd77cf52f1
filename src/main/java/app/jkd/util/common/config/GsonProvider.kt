package app.jkd.util.common.config

import com.google.gson.Gson

/**
 * The one Gson the config store reads and writes the user with.
 */
object GsonProvider {
    private val gson = Gson()

    fun getGson(): Gson? = gson
}
