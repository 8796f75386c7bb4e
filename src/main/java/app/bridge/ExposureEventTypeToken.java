/*
 * Captures the generic ExposureEvent type for Gson; it is passed with a download record's stored
 * exposure trace when that trace goes through the JSON parser.
 */
package app.bridge;

import com.gh.gamecenter.feature.exposure.ExposureEvent;

import kotlin.jvm.internal.SourceDebugExtension;
import com.google.gson.reflect.TypeToken;

@SourceDebugExtension("SMAP\nExtensions.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt$toObject$1\n*L\n1#1,2096:1\n*E\n")
public final class ExposureEventTypeToken extends TypeToken<ExposureEvent> {
}
