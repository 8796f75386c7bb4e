/*
 * Holds five nullable string lists under the keys game, plugin, service, dorsania and report.
 */
package com.gh.gamecenter.entity

class SuggestionTypeEntity {
    var game: MutableList<String>? = null
    var plugin: MutableList<String>? = null
    var service: MutableList<String>? = null
    var dorsania: MutableList<String>? = null
    var report: MutableList<String>? = null
}
