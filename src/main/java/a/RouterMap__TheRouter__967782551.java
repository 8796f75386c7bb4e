/*
 * Registers one route with TheRouter, mapping /message/messageWrapperActivity to the message
 * wrapper activity class with an empty action and description. Both init and the static addRoute
 * reach it through the Companion instance, the same wiring as the larger route table. ROUTERMAP0
 * holds the same single entry as JSON.
 */
package a;

import androidx.annotation.Keep;

import com.therouter.router.RouteItem;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

import com.therouter.router.IRouterMapAPT;
import com.therouter.router.RouteMapKt;

@Keep
public final class RouterMap__TheRouter__967782551 implements IRouterMapAPT {
   public static final int COUNT = 1;
   @NotNull
   public static final String ROUTERMAP0 = "[{\"path\":\"/message/messageWrapperActivity\",\"className\":\"com.gh.gamecenter.message.view.MessageWrapperActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]";
   @NotNull
   public static final String TAG = "Created by devuser, and KSP Version is 1.2.4.";
   @NotNull
   public static final String THEROUTER_APT_VERSION = "1.2.4";
   @NotNull
   public static final RouterMap__TheRouter__967782551.Companion Companion = new RouterMap__TheRouter__967782551.Companion((DefaultConstructorMarker)null);

   public RouterMap__TheRouter__967782551() {
   }

   @Override
   public void init() {
      Companion.addRoute();
   }

   @JvmStatic
   public static final void addRoute() {
      Companion.addRoute();
   }

   public static final class Companion {
      public Companion() {
      }

      // Registers every route of this module with the router.
      @JvmStatic
      public final void addRoute() {
         // The path and class name here are hand-kept strings with no link to the ROUTERMAP0 text.
         // Editing one of them means editing the matching JSON entry as well.
         RouteMapKt.addRouteItem(new RouteItem("/message/messageWrapperActivity",
               "com.gh.gamecenter.message.view.MessageWrapperActivity", "", ""));
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
