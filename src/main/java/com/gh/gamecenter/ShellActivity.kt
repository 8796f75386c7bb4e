package com.gh.gamecenter

import account.UserInfoViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.gh.gamecenter.common.base.activity.ToolBarActivity
import com.therouter.router.Autowired
import com.therouter.router.Route

/**
 * ShellActivity 用来包裹那些几乎没有交互且运营也不会想要知道页面访问量的静态 fragment.
 * The page comes from intent_type; data, when a Bundle, is handed to the fragment as its arguments.
 */
@Route(path = "/activity/shell_activity", description = "ShellActivity 用来包裹那些几乎没有交互且运营也不会想要知道页面访问量的静态 fragment (如安利墙的评论提交成功页面)")
class ShellActivity : ToolBarActivity() {

    @JvmField
    @Autowired(name = "data", description = "额外的数据")
    var extraData: Bundle? = null

    @JvmField
    @Autowired(name = "intent_type", required = true, description = "页面类型")
    var intentType: String? = null

    /**
     * fragmentName is the fragment class each page shows. The real-name page is the profile
     * editor's id card page (editType id_card), which reads is_forced_to_certificate and answers
     * auth_success.
     */
    enum class Type(val value: String, val fragmentName: String) {
        REAL_NAME_INFO("real_name_info", "app.userinfo.UserInfoEditFragment"),
        SWITCH_INSTALL_METHOD("switch_install_method", "com.fenrovio.assistant.fragment.SwitchInstallMethodFragment"),
        SIMPLE_DORSANIA_LIST("simple_dorsania_list", "com.gh.gamecenter.gamedetail.dorsania.DorsaniaListFragment")
    }

    /**
     * ToolBarActivity shows the fragment named here when the intent names none.
     */
    override fun getFallbackIntent(): Intent? {
        val type = Type.values().firstOrNull { it.value == intentType } ?: return null
        return Intent().putExtra(ToolBarActivity.NORMAL_FRAGMENT_NAME_KEY, type.fragmentName)
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun getIntent(context: Context, type: Type, extraData: Parcelable? = null): Intent {
            return Intent(context, ShellActivity::class.java)
                .putExtra("intent_type", type.value)
                .putExtra(ToolBarActivity.NORMAL_FRAGMENT_BUNDLE_KEY, extraData as? Bundle)
                .putExtra("data", extraData)
                .apply { if (type == Type.REAL_NAME_INFO) putExtra(UserInfoViewModel.EDIT_TYPE, UserInfoViewModel.ID_CARD) }
        }
    }
}
