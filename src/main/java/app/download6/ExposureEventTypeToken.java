/*
 * Gson TypeToken that captures ExposureEvent, so Companion.reportExposure can pass getType() to
 * fromJson when it parses a task's exposure trace.
 */
package app.download6;

import com.gh.gamecenter.feature.exposure.ExposureEvent;

import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nExtensions.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt$toObject$1\n*L\n1#1,2096:1\n*E\n"})
public final class ExposureEventTypeToken extends TypeToken<ExposureEvent> {
}
