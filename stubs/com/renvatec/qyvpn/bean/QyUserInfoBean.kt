// Stand-in for a data class of the QY accelerator SDK (not served by any registry): the fields its
// callers read and write, as the SDK server's JSON would fill them; that server is not here.
package com.renvatec.qyvpn.bean

class QyUserInfoBean(
    var server_at: Long? = null,
    var member: Member? = null
) {
    class Member(
        var acct_info: List<AcctInfo?>? = null,
        var accounts: List<QyUserInfoEntity.Account?>? = null
    )

    /** role_expire_time is in seconds, as text. */
    class AcctInfo(
        var acct_role: String? = null,
        var role_expire_time: String? = null
    )

    class QyUserInfoEntity(
        var uid: String? = null,
        var member_name: String? = null,
        var member_pwd: String? = null,
        var login_credential: String? = null,
        var userBenefits: UserBenefits? = null
    ) {
        class Account

        class UserBenefits(
            var AVERT_EXTERNAL_ADV: Boolean? = null,
            var POINT_MEMBER: Boolean? = null,
            var ACTIVITY_CENTER: Boolean? = null,
            var PRIORITY_RECEPTION: Boolean? = null,
            var UNLIMITED_SPEEDUP: Boolean? = null
        )
    }
}
