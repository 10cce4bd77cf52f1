package base.common.common.common.base.base

import com.meltelor.jangkauan.jkd.jkd_base.jkd_context.ContextProvider

interface LaunchView : ContextProvider {



    /**
     * LaunchPresenterImpl calls this when a provider is already set or the config check fails.
     */
    fun onLaunchReady()

}
