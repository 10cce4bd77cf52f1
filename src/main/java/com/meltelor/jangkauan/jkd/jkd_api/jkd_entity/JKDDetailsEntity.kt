package com.meltelor.jangkauan.jkd.jkd_api.jkd_entity

import java.io.Serializable

/**
 * Every field is a nullable String, so scores, prices and amounts have to be parsed by callers,
 * who must also handle null.
 */
class JKDDetailsEntity : Serializable {

    var pid: String? = null
    var product_name: String? = null
    var price_min: String? = null
    var price_max: String? = null
    var icon: String? = null
    var jump_url: String? = null
    var pass_rate_score: String? = null
    var speed_score: String? = null
    var dunning_score: String? = null
    var total_score: String? = null
    var package_name: String? = null
    var apk_status: String? = null
    var loan_description: String? = null

    var interest_template: InterestTemplate? = null

    override fun toString(): String {
        // The label interestTemplate differs from the property name interest_template.
        return "JKDDetailsEntity(pid=$pid, product_name=$product_name, price_min=$price_min, price_max=$price_max, icon=$icon, jump_url=$jump_url, pass_rate_score=$pass_rate_score, speed_score=$speed_score, dunning_score=$dunning_score, total_score=$total_score, package_name=$package_name, apk_status=$apk_status, loan_description=$loan_description, interestTemplate=$interest_template)"
    }

    /**
     * As an inner class, each InterestTemplate keeps a hidden reference to its outer
     * JKDDetailsEntity. Serializing a template on its own also serializes that outer object.
     */
    inner class InterestTemplate : Serializable {

        var loan_amount: String? = null
        var repay_amount: String? = null
        var interest_amount: String? = null
        var admin_amount: String? = null
        var interest_admin: String? = null
        var cycle: String? = null
        var max_cycle: String? = null

        override fun toString(): String = "InterestTemplate(loan_amount=$loan_amount, repay_amount=$repay_amount, interest_amount=$interest_amount, admin_amount=$admin_amount, interest_admin=$interest_admin, cycle=$cycle, max_cycle=$max_cycle)"
    }

}
