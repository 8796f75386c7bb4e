/*
 * Builds the ArchiveApi client through ServiceFactory, configured by NetworkServiceConfigurer.
 * VArchiveHelper keeps INSTANCE behind a lazy delegate, so the client is created on the first
 * getNetworkService call and reused for both sync requests.
 */
package archive.helper;

import app.archive.api.ArchiveApi;

import service.ServiceFactory;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NetworkServiceProvider extends Lambda<ArchiveApi> implements Function0<ArchiveApi> {
   public static final NetworkServiceProvider INSTANCE = new NetworkServiceProvider();

   @Override
   @NotNull
   public final ArchiveApi invoke() {
      return ServiceFactory.INSTANCE.createService(ArchiveApi.class, NetworkServiceConfigurer.INSTANCE);
   }

   public NetworkServiceProvider() {
      super(0);
   }
}
