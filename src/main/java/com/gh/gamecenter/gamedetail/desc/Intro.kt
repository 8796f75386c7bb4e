/*
 * Holds a name, a gallery string list, a video and a description.
 */
package com.gh.gamecenter.gamedetail.desc

data class Intro(val name: String? = "",
                 val gallery: ArrayList<String>? = null,
                 val video: String? = "",
                 val description: String? = "")
