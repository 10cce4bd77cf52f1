package com.meltelor.jangkauan.jkd.jkd_base.contract

import android.content.Context

/**
 * A view that can hand its presenter a context.
 */
interface ContextProvider {
    fun provideContext(): Context
}
