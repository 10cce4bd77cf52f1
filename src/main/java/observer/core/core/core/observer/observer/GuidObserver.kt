package observer.core.core.core.observer.observer

import com.meltelor.jangkauan.jkd.jkd_api.jkd_entity.JKDGuidEntity
import app.core.core.core.core.CaptchaRequestListener as ResponseObserver
import base.common.common.common.base.base.LaunchPresenterImpl

// Stores the fetched guid; the presenter continues whether or not the request succeeded
class GuidObserver(val view: LaunchPresenterImpl) : ResponseObserver<JKDGuidEntity>() {
    override fun onSuccess(data: JKDGuidEntity) {
        // A null guid throws here, so neither the save nor continueAfterGuid happens.
        LaunchPresenterImpl.sessionOf(view).setGId(data.guid!!)
        view.continueAfterGuid()
    }

    /**
     * No guid is saved on this path.
     */
    override fun onError(message: String) {
        view.continueAfterGuid()
    }
}
