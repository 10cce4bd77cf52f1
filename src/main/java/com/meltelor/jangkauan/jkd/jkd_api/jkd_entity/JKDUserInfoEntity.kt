package com.meltelor.jangkauan.jkd.jkd_api.jkd_entity

import java.io.Serializable

/**
 * Unlike the other entities, this class has no toString override, so it prints only the class name
 * and hash.
 */
class JKDUserInfoEntity : Serializable {

    var user_id: String? = null
    var user_name: String? = null
    var user_mobile: String? = null
    var user_logo: String? = null

}
