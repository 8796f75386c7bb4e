package app.tracking;

import java.util.Set;

import we.JsonObjectBuilder;

import za0.Unit;

import zb0.Intrinsics;
import zb0.Lambda;
import functions.Function1;

import annotations3.NotNull;

/**
 * Writes a count and a set of package names into a JSON builder.
 */
public final class AppListEvent extends Lambda implements Function1 {
  public final int $number;
  public final Set<String> $packageSet;

  public final void invoke(@NotNull JsonObjectBuilder json) {
    Intrinsics.p(json, "$this$json");
    // number comes in separately and is not derived from the set's size here.
    json.put("number", this.$number);
    json.put("app_list", this.$packageSet);
  }

  @Override
  public Object invoke(Object arg) {
    this.invoke((JsonObjectBuilder)arg);
    return Unit.a;
  }

  public AppListEvent(int number, Set<String> packageSet) {
    super(1);
    this.$number = number;
    this.$packageSet = packageSet;
  }
}
