/*
 * Gson type token for WechatConfigEntity; ReservationHelper.saveWechatConfigs uses it to parse the
 * cached wechat_config JSON back into an entity.
 */
package app.analytics;

import com.gh.gamecenter.common.entity.WechatConfigEntity;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nExtensions.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt$toObject$1\n*L\n1#1,2096:1\n*E\n")
public final class WechatConfigTypeToken extends com.google.gson.reflect.TypeToken<WechatConfigEntity> {
}
