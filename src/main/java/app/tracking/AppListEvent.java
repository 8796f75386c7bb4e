/*
 * Builds the JSON body of an app-list event: the constructor captures a count and a set of package
 * names, and invoke writes both into the given builder under the keys number and app_list.
 */
package app.tracking;

import java.util.Set;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class AppListEvent extends Lambda implements Function1 {
  public final int $number;
  public final Set<String> $packageSet;

  public final void invoke(@NotNull JsonObjectBuilder json) {
    Intrinsics.checkNotNullParameter(json, "$this$json");
    json.put("number", this.$number);
    json.put("app_list", this.$packageSet);
  }

  @Override
  public Object invoke(Object arg) {
    // Casts the untyped argument, so anything other than a JsonObjectBuilder fails here with
    // ClassCastException.
    this.invoke((JsonObjectBuilder)arg);
    return Unit.INSTANCE;
  }

  public AppListEvent(int number, Set<String> packageSet) {
    super(1);
    this.$number = number;
    this.$packageSet = packageSet;
  }
}
