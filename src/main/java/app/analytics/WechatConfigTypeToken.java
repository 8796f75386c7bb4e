package app.analytics;

import com.gh.gamecenter.common.entity.WechatConfigEntity;

import zb0.r1_2;

/**
 * Gives the target type when parsing the stored wechat_config string in saveWechatConfigs.
 */
@r1_2("SMAP\nExtensions.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt$toObject$1\n*L\n1#1,2096:1\n*E\n")
public final class WechatConfigTypeToken extends lu.a_2<WechatConfigEntity> {
}
