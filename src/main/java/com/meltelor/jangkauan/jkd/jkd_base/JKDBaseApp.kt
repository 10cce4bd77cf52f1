package com.meltelor.jangkauan.jkd.jkd_base

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.support.multidex.MultiDex
import android.support.multidex.MultiDexApplication
import android.support.v7.app.AppCompatDelegate
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import kotlin.properties.Delegates

class JKDBaseApp : MultiDexApplication() {


    /**
     * sdkInitialize runs before activateApp and the other SDK calls.
     */
    private fun initSdks() {
        FacebookSdk.sdkInitialize(applicationContext)
        AppEventsLogger.activateApp(this)
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
    }

    /**
     * Installing MultiDex here lets secondary dex classes load before onCreate.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(base)
    }

    override fun onCreate() {
        super.onCreate()
        // instance is set first; reading it earlier throws UninitializedPropertyAccessException.
        instance = this
        context = applicationContext
        // Vector drawable
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // SDKs start only in the main process, whose name equals the package name. If no name is
        // found, they still start.
        val processName = getProcessName(android.os.Process.myPid())
        if (processName == null || packageName.equals(processName, ignoreCase = true)) {
            initSdks()
        }
    }

    private fun getProcessName(pid: Int): String? {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (processInfo in manager.runningAppProcesses) {
            try {
                if (processInfo.pid == pid) {
                    return processInfo.processName
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // No running process matched this pid.
        return null
    }


    companion object {

        lateinit var instance: Application
            private set

        private var context: Context by Delegates.notNull()
    }

}
