package app.tracking;

import we.JsonObjectBuilder;

import za0.Unit;

import zb0.Intrinsics;
import zb0.Lambda;
import functions.Function1;

import annotations3.NotNull;

/**
 * Adds nothing to the builder. It holds no state, so reuse the shared INSTANCE.
 */
public final class EmptyEvent extends Lambda implements Function1 {
  public static final EmptyEvent INSTANCE = new EmptyEvent();

  public final void invoke(@NotNull JsonObjectBuilder json) {
    Intrinsics.p(json, "$this$json");
  }

  @Override
  public Object invoke(Object arg) {
    this.invoke((JsonObjectBuilder)arg);
    return Unit.a;
  }

  public EmptyEvent() {
    super(1);
  }
}
