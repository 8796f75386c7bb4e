/*
 * Holds the generic type HashMap<String, String> so Gson can rebuild a string-to-string map from
 * JSON at runtime.
 */
package app.db;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nExtensions.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt$toObject$1\n*L\n1#1,2096:1\n*E\n")
public final class MetaTypeToken extends TypeToken<HashMap<String, String>> {
}
