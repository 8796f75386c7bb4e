/*
 * Reads the search navigation entries from the locally stored new-API settings, returning an empty
 * list whenever those settings, their search section or its navigation list are missing. Nothing
 * is cached, so each getNavigations call reloads the settings and sees the latest stored values.
 */
package search;

import org.jetbrains.annotations.NotNull;

import com.gh.gamecenter.entity.NewApiSettingsEntity;
import com.gh.gamecenter.feature.entity.SettingsEntity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import settings.AppSettings;

public final class SearchNavigationProvider {
   @NotNull
   public static final SearchNavigationProvider.Companion Companion = new SearchNavigationProvider.Companion(null);

   public SearchNavigationProvider() {
   }

   @NotNull
   public final List<SettingsEntity.Search.Navigation> getNavigations() {
      NewApiSettingsEntity settings = AppSettings.loadNewApiSettings();
      List<SettingsEntity.Search.Navigation> navigations;
      // Each level of the chain is checked for null in turn. If settings, the search section or
      // the navigation list is absent, control falls through to the empty list, so callers never
      // receive null.
      if (settings != null) {
         SettingsEntity.Search search = settings.getSearch();
         if (search != null) {
            navigations = search.getNavigations();
            if (navigations != null) {
               return navigations;
            }
         }
      }

      navigations = CollectionsKt.emptyList();
      return navigations;
   }

   public SearchNavigationProvider(DefaultConstructorMarker marker) {
      this();
   }

   public static final class Companion {
      public Companion() {
      }

      @NotNull
      public final SearchNavigationProvider create() {
         return new SearchNavigationProvider(null);
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
