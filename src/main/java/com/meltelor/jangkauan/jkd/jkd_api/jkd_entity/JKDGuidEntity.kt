package com.meltelor.jangkauan.jkd.jkd_api.jkd_entity

import java.io.Serializable

/**
 * guid stays null until set, and toString then prints guid=null.
 */
class JKDGuidEntity : Serializable {

    var guid: String? = null

    override fun toString(): String {
        return "JKDGuidEntity(guid=$guid)"
    }

}
