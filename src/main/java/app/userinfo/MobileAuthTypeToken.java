/*
 * Holds the generic type MobileAuthEntity in a Gson TypeToken, so PhoneVerifyViewModel can pass
 * getType() to fromJson.
 */
package app.userinfo;

import com.gh.gamecenter.login.entity.MobileAuthEntity;

import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nExtensions.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt$toObject$1\n*L\n1#1,2096:1\n*E\n")
public final class MobileAuthTypeToken extends TypeToken<MobileAuthEntity> {
}
