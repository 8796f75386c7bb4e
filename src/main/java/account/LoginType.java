/*
 * Lists the ways a user can sign in. Each constant keeps a status string equal to its own name.
 * toChinese maps qq, wechat, phone, weibo and oauth to display labels.
 */
package account;

public enum LoginType {
    qq("qq"),
    wechat("wechat"),
    weibo("weibo"),
    douyin("douyin"),
    oauth("oauth"),
    phone("phone"),
    refresh("refresh"),
    oldUserPhone("oldUserPhone");

    LoginType(String status) {
        mStatus = status;
    }


    private String mStatus;

    public String toChinese() {
        if (this == LoginType.qq) {
            return "QQ登录";
        }

        if (this == LoginType.wechat) {
            return "微信登录";
        }

        if (this == LoginType.phone) {
            return "手机号码登录";
        }

        if (this == LoginType.weibo) {
            return "手机号码登录";
        }

        if (this == LoginType.oauth) {
            return "一键登录";
        }

        // Reached by douyin, refresh and oldUserPhone, which share this one fallback label.
        return "其它";
    }
}
