package com.meltelor.jangkauan.jkd.jkd_service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.dialog.dialog.dialog.util.DefaultCallback
import app.jkd.network.remote.api.ApiProvider
import app.util.util.util.util.util.RequestSigner
import com.meltelor.jangkauan.jkd.jkd_base.observer.MainThreadObservable
import com.meltelor.jangkauan.jkd.jkd_base.mvp.BasePresenter
import okhttp3.RequestBody

/**
 * Sends the installed packages' names to user_pkgs (result ignored), then stops.
 */
class JKDAppService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val pkgs = packageManager.getInstalledPackages(0).map { it.packageName }
        val map = mutableMapOf<String, Any>("pkgs" to pkgs)
        val body = RequestBody.create(BasePresenter.JSON, RequestSigner.sign(map))
        MainThreadObservable.create(ApiProvider.get(this)!!.apiService().userPkgs(body)).subscribe(DefaultCallback())
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
