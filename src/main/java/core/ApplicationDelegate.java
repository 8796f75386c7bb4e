/*
 * Keeps the Application handed over by setApplication in a static field and exposes it to other
 * code. AutoService registers the class as an IApplication provider; getPriority returns 1 and the
 * other lifecycle callbacks do nothing. getApplication and currentApplication return the field as
 * it is, null before setApplication, while requireApplication goes through
 * Companion.getApplication and throws instead.
 */
package core;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import lifecycle.IApplication;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@com.google.auto.service.AutoService(IApplication.class)
public final class ApplicationDelegate implements IApplication {
   /**
    * Null until setApplication runs; each later call overwrites it.
    */
   public static Application application;
   @NotNull
   public static final ApplicationDelegate.Companion Companion = new ApplicationDelegate.Companion((DefaultConstructorMarker)null);

   @Override
   public int getPriority() {
      return 1;
   }

   @Override
   public void onConfigurationChanged(@NotNull Configuration newConfig) {
   }

   @Override
   public void setApplication(@NotNull Application application) {
      ApplicationDelegate.application = application;
   }

   @Override
   public void attachBaseContext(@NotNull Context base) {
   }

   @Override
   public void onCreate() {
   }

   @Override
   public void onLowMemory() {
   }

   @Override
   public void onTrimMemory(int level) {
   }

   @JvmStatic
   @NotNull
   public static final Application requireApplication() {
      return Companion.getApplication();
   }

   public static final Application getApplication() {
      return application;
   }

   public static final Application currentApplication() {
      return application;
   }

   public static final class Companion {
      @JvmStatic
      @NotNull
      public final Application getApplication() {
         Application application = currentApplication();
         if (application == null) {
            // Throws UninitializedPropertyAccessException naming mApp, so this method never
            // returns null.
            Intrinsics.throwUninitializedPropertyAccessException("mApp");
         }
         return application;
      }

      public final Application currentApplication() {
         return ApplicationDelegate.currentApplication();
      }

      public Companion() {
      }

      /**
       * The marker argument is unused; this only delegates to the no-argument constructor.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
