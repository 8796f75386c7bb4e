// Stand-in for a data class of the QY accelerator SDK (not served by any registry): the fields its
// callers read and write, as the SDK server's JSON would fill them; that server is not here.
package com.renvatec.qyvpn.bean

class AccDomesticUserBean(
    var server_at: Long? = null,
    var member: Member? = null
) {
    class Member(
        var equities: Equities? = null,
        var duration_account: List<DurationAccount?>? = null
    )

    class Equities(var label: String? = null)

    /** duration_expire_at is in seconds, as text. */
    class DurationAccount(
        var duration_type: String? = null,
        var duration_expire_at: String? = null
    )
}
