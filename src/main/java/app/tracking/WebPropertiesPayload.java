/*
 * Copies every entry of a string-keyed map into a JsonObjectBuilder, key for key, so properties
 * held in a map can be written without a fixed set of keys. The untyped invoke casts and
 * delegates, then returns Unit.
 */
package app.tracking;

import java.util.HashMap;
import java.util.Map;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;

@SourceDebugExtension("SMAP\nSensorsBridge.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SensorsBridge.kt\ncom/gh/gamecenter/common/utils/SensorsBridge$trackSensorsAnalyticsFromWeb$json$1\n+ 2 Iterators.kt\nkotlin/collections/CollectionsKt__IteratorsKt\n*L\n1#1,5973:1\n32#2,2:5974\n*S KotlinDebug\n*F\n+ 1 SensorsBridge.kt\ncom/gh/gamecenter/common/utils/SensorsBridge$trackSensorsAnalyticsFromWeb$json$1\n*L\n5524#1:5974,2\n*E\n")
public final class WebPropertiesPayload extends Lambda implements Function1 {
    /**
     * This is the caller's map itself, not a copy, so changes made to it before invoke runs show
     * up in the output.
     */
    public final HashMap<String, Object> $hashmap;

    public WebPropertiesPayload(HashMap<String, Object> hashmap) {
       super(1);
       this.$hashmap = hashmap;
    }

    @Override
    public Object invoke(Object builder) {
       this.invoke((JsonObjectBuilder)builder);
       return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder $this$json) {
       Intrinsics.checkNotNullParameter($this$json, "$this$json");
       // HashMap order is unspecified, so keys are put in no fixed order. An empty map writes
       // nothing, and changing the map during this loop throws ConcurrentModificationException.
       for (Map.Entry<String, Object> entry : this.$hashmap.entrySet()) {
          $this$json.put(entry.getKey(), entry.getValue());
       }
    }
 }
