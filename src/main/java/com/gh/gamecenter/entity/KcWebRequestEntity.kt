/*
 * Holds a socket together with a URI string, both nullable.
 */
package com.gh.gamecenter.entity

import java.net.Socket

class KcWebRequestEntity {
    var socket: Socket? = null
    var uri: String? = null
}
