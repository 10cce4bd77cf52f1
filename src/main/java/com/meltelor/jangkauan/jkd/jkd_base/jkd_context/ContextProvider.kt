package com.meltelor.jangkauan.jkd.jkd_base.jkd_context

import android.content.Context

/**
 * A view whose context is always there (an activity).
 */
interface ContextProvider : com.meltelor.jangkauan.jkd.jkd_base.contract.ContextProvider {
    val context: Context

    override fun provideContext(): Context = context
}
