package com.meltelor.jangkauan.jkd.jkd_api.jkd_entity

import java.io.Serializable

/**
 * Generic response wrapper. data stays null until set, so callers must null-check it.
 */
class JKDBaseEntity<T> : Serializable {
    /** code  */
    var code: Int = 0
    /** msg  */
    var message: String? = null
    /** data  */
    var data: T? = null

    override fun toString(): String = "JKDBaseEntity(code=$code, message=$message, data=$data)"
}
