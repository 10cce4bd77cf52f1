package base.common.common.common.base.base

import com.meltelor.jangkauan.jkd.jkd_base.jkd_context.ContextProvider

interface RequestSigner : ContextProvider {



    /**
     * AuthPresenter calls this when a provider is already set or the config check fails.
     */
    fun onLaunchReady()

}
