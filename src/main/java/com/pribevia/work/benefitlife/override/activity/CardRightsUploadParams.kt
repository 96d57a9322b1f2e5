/*
 * A request parameter map that already holds the application's id and token and a fixed type of
 * "1".
 */
package com.pribevia.work.benefitlife.override.activity

import com.pribevia.work.benefitlife.IntrepidApplication

class CardRightsUploadParams : HashMap<String, String>() {

    init {
        val instance = IntrepidApplication.getInstance()
        put("id", instance.id)
        put("token", instance.token)
        put("type", 1.toString())
    }
}
