/*
 * Customizes the builder that ServiceFactory.createService passes in when the archive API client
 * is created. It adds a response converter factory and then a call adapter factory, each through
 * the builder's c method. A null builder fails the parameter check before anything is added.
 */
package archive.helper;

import okhttp3.OkHttpClient;

import network.CallAdapterFactory;
import network.ResponseConverterFactory;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NetworkServiceConfigurer extends Lambda implements Function1 {
   public static final NetworkServiceConfigurer INSTANCE = new NetworkServiceConfigurer();

   @Override
   public Object invoke(Object builder) {
      this.invoke((OkHttpClient.a_2) builder);
      return Unit.INSTANCE;
   }

   public final void invoke(@NotNull OkHttpClient.a_2 builder) {
      Intrinsics.checkNotNullParameter(builder, "$this$createService");
      builder.c(new ResponseConverterFactory());
      builder.c(new CallAdapterFactory(0, 1, null));
   }

   public NetworkServiceConfigurer() {
      super(1);
   }
}
