package app.core.core.core.core

import com.meltelor.jangkauan.jkd.jkd_api.jkd_entity.JKDBaseEntity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Observer of one backend reply: a success code hands the data on, any other code or a network
 * error hands on a message.
 */
abstract class CaptchaRequestListener<T> : Observer<JKDBaseEntity<T>> {

    abstract fun onSuccess(data: T)

    abstract fun onError(message: String)

    override fun onSubscribe(d: Disposable) {}

    @Suppress("UNCHECKED_CAST")
    override fun onNext(entity: JKDBaseEntity<T>) {
        if (entity.code == SUCCESS_CODE) {
            onSuccess(entity.data as T)
        } else {
            onError(entity.message ?: "")
        }
    }

    override fun onError(e: Throwable) {
        onError(e.message ?: e.toString())
    }

    override fun onComplete() {}

    companion object {
        const val SUCCESS_CODE = 200
    }
}
