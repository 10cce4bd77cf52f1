package com.meltelor.jangkauan.jkd.jkd_api.jkd_entity

import java.io.Serializable

/**
 * All fields are nullable Strings. interestRate, loanDay and the prices need parsing, and they are
 * read together with interestRateUnit and priceUnit.
 */
class JKDProductEntity : Serializable {

    var id: String? = null
    var pid: String? = null
    var productName: String? = null
    var interestRate: String? = null
    var interestRateUnit: String? = null
    var loanDay: String? = null

    var priceMax: String? = null
    var priceMin: String? = null
    var priceUnit: String? = null

    var icon: String? = null
    var totalScore: String? = null
    var review: String? = null
    var packageName: String? = null
    var jump_url: String? = null

    override fun toString(): String {
        return "JKDProductEntity(id=$id, pid=$pid, productName=$productName, interestRate=$interestRate, interestRateUnit=$interestRateUnit, loanDay=$loanDay, priceMax=$priceMax, priceMin=$priceMin, priceUnit=$priceUnit, icon=$icon, totalScore=$totalScore, review=$review, packageName=$packageName, jump_url=$jump_url)"
    }

}
