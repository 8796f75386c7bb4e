/*
 * A one-argument function that checks the builder is non-null and writes nothing, so invoking it
 * leaves the builder unchanged; INSTANCE is a shared instance that holds no state.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class EmptyEvent extends Lambda implements Function1 {
  public static final EmptyEvent INSTANCE = new EmptyEvent();

  public final void invoke(@NotNull JsonObjectBuilder json) {
    // Only the null check runs; no key is added.
    Intrinsics.checkNotNullParameter(json, "$this$json");
  }

  @Override
  public Object invoke(Object arg) {
    this.invoke((JsonObjectBuilder)arg);
    return Unit.INSTANCE;
  }

  public EmptyEvent() {
    super(1);
  }
}
