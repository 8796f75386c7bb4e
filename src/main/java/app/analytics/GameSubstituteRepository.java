/*
 * Replaces entries in a game list that count as unavailable, using candidate games drawn from a
 * cached list of subjects. refresh fetches the subject list in the background and stores the raw
 * JSON in the "sp_game_sub" preferences under "game_substitute_repository".
 * substituteUnavailableGames first marks positions to replace, then, only if there are any, lazily
 * parses the stored JSON into the static substituteGames and asks findSubstituteGame for one
 * candidate per marked position. findSubstituteGame relies on isEligible to avoid excluded,
 * related or filtered games, and the static substituteGames field is the state shared by all these
 * paths.
 */
package app.analytics;

import com.gh.common.util.PackageHelper;
import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.SettingsEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import app.data.GameInstallCache;
import app.utils.JsonUtils;
import app.utils.SharedPrefsHelper;

import apiservice.ApiService2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

/**
 * 替补游戏
 * 用 [substituteUnavailableGames] 把不需要展示的游戏替换成替补游戏，
 * 调用 [refresh] 拉取新的替补数据并保存到本地
 */
public final class GameSubstituteRepository {
   /**
    * Matches the file name SharedPreferencesProvider opens, although that class uses the literal
    * string rather than this constant.
    */
   @NotNull
   public static final String SPNAME = "sp_game_sub";
   @NotNull
   public static final String repositoryKey = "game_substitute_repository";
   /**
    * null means not loaded yet. substituteUnavailableGames sets it to an empty list when the
    * stored JSON is missing or unparsable, and handleResponse replaces it only while it is that
    * loaded, empty list.
    */
   @Nullable
   public static List<SubjectEntity> substituteGames;
   @NotNull
   public static final GameSubstituteRepository INSTANCE = new GameSubstituteRepository();
   /**
    * These statics are set once when the class initializes, after INSTANCE, so the API object and
    * application are captured at first use of the class.
    */
   public static ApiService2 api = RetrofitManager.getInstance().getApi();
   public static Application application = HaloApp.getInstance().asApplication();
   @NotNull
   public static final kotlin.Lazy mGameSubSp$delegate = kotlin.LazyKt.lazy(SharedPreferencesProvider.INSTANCE);

   public static final Application getApplication() {
      return application;
   }

   /**
    * Static bridge that the anonymous subscriber in refresh uses to reach the instance's
    * handleResponse.
    */
   public static final void access$handleResponse(GameSubstituteRepository $this, ResponseBody body) {
      $this.handleResponse(body);
   }

   @JvmStatic
   public static final void refresh() {
      // There is no observeOn, so handleResponse does its disk write and parsing on the io thread;
      // only onResponse is overridden, and a null body is ignored.
      api.fetchSubstituteGames().subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new Response<ResponseBody>() {
         @Override
         public void onResponse(@Nullable ResponseBody body) {
            super.onResponse(body);
            if (body != null) {
               GameSubstituteRepository.access$handleResponse(GameSubstituteRepository.INSTANCE, body);
            }
         }
      });
   }

   public final SharedPreferences getMGameSubSp() {
      return (SharedPreferences) mGameSubSp$delegate.getValue();
   }

   /**
    * Scans the cached subjects for one whose id equals subjectId and returns that subject's first
    * eligible game, or null. The returned entity is the object inside the cached list, so setting
    * its subject name and id changes the cache in place. Example: subject "s1" holds g1, whose id
    * is excluded, and then g2, so g2 is returned tagged with subject "s1".
    */
   public final GameEntity findSubstituteGame(String subjectId, HashSet<String> excludedGameIds) {
      if (subjectId != null) {
         SubjectEntity subject = null;
         List<SubjectEntity> games = GameSubstituteRepository.substituteGames;
         if (games != null) {
            for (SubjectEntity entity : games) {
               if (kotlin.jvm.internal.Intrinsics.areEqual(entity.getId(), subjectId)) {
                  subject = entity;
                  break;
               }
            }
         }

         if (subject != null) {
            GameEntity substitute = null;
            Iterable<GameEntity> subjectGames = subject.getGames();
            if (subjectGames != null) {
               for (GameEntity game : subjectGames) {
                  if (INSTANCE.isEligible(game, excludedGameIds)) {
                     substitute = game;
                     break;
                  }
               }
            }

            if (substitute != null) {
               substitute.setSubjectName(subject.getName());
               substitute.setSubjectId(subject.getId());
               return substitute;
            }
         }
      }

      return null;
   }

   /**
    * A game is rejected if any related id is excluded, any apk package is filtered, its own id is
    * excluded, or its id is empty. Example: with excluded {"a"}, a game with id "b" and related
    * ids ["a"] returns false.
    */
   public final boolean isEligible(GameEntity game, HashSet<String> excludedGameIds) {
      ArrayList<String> relatedGameIds = game.getRelatedGameIds();
      for (String id : relatedGameIds) {
         if (excludedGameIds.contains(id)) {
            return false;
         }
      }

      for (ApkEntity apk : game.getApkList()) {
         if (PackageHelper.INSTANCE.getFilteredPackages().contains(apk.getPackageNameText())) {
            return false;
         }
      }

      return !excludedGameIds.contains(game.getId()) && !TextUtils.isEmpty(game.getId());
   }

   public final void substituteUnavailableGames(@Nullable List<GameEntity> games, @NotNull Set<String> displayingGameIdSet, @NotNull String relatedCollectionId) {
      if (games == null) {
         return;
      }

      // Positions are collected first and replaced afterwards, so every check reads the original
      // list.
      ArrayList<Integer> indexesToSubstitute = new ArrayList<>();
      int index = 0;
      for (GameEntity it : games) {
         int position = index++;
         if (it.isSubstituteDisabled()) {
            continue;
         }

         // 第一个游戏带有搜索关键字时不替换
         if (position == 0) {
            CharSequence searchKey = games.get(0).getSearchKey();
            if (searchKey != null && searchKey.length() != 0) {
               continue;
            }
         }

         // Only entries with an empty title go on to the availability checks; any non-empty title
         // leaves the entry untouched.
         if (it.getTitle().length() > 0) {
            continue;
         }

         boolean alreadyAdded = false;
         // With zero or several apks, a position is marked when any apk package is filtered; with
         // exactly one apk, it is marked when that package is installed. For example, one apk with
         // package "p" and "p" among the installed packages marks the position.
         if (it.getApkList().size() != 1) {
            for (ApkEntity apk : it.getApkList()) {
               if (PackageHelper.INSTANCE.getFilteredPackages().contains(apk.getPackageNameText())) {
                  indexesToSubstitute.add(position);
                  alreadyAdded = true;
                  break;
               }
            }
         } else {
            ApkEntity apk = kotlin.collections.CollectionsKt.firstOrNull(it.getApkList());
            Set<String> installedPackages = PackageHelper.INSTANCE.getInstalledPackages();
            if (kotlin.collections.CollectionsKt.contains(installedPackages, apk != null ? apk.getPackageNameText() : null)) {
               indexesToSubstitute.add(position);
               alreadyAdded = true;
            }
         }

         // The fallbacks run only when the apk checks did not mark the position, so each position
         // is added at most once.
         if (!alreadyAdded && GameInstallCache.INSTANCE.findInstallById(it.getId()) != null) {
            indexesToSubstitute.add(position);
         } else if (!alreadyAdded) {
            ArrayList<String> presetPackageNames = new ArrayList<>();
            // The first preset whose game id matches supplies the package names, and one filtered
            // name among them is enough to mark the position.
            for (SettingsEntity.GameWithPackages preset : PackageHelper.INSTANCE.getGamePackageMatches()) {
               if (kotlin.jvm.internal.Intrinsics.areEqual(preset.getGameId(), it.getId())) {
                  presetPackageNames = new ArrayList<>(preset.getPackages());
                  break;
               }
            }

            for (String packageName : presetPackageNames) {
               if (PackageHelper.INSTANCE.getFilteredPackages().contains(packageName)) {
                  indexesToSubstitute.add(position);
                  break;
               }
            }
         }
      }

      if (!indexesToSubstitute.isEmpty()) {
         // The stored JSON is parsed only on first need. Missing text or a parse error leaves an
         // empty list, which stops substitution until handleResponse fills it.
         if (GameSubstituteRepository.substituteGames == null) {
            SharedPreferences preferences = getMGameSubSp();
            String json = SharedPrefsHelper.getStringFromDefault(preferences, "game_substitute_repository", null, 4, null);
            Object parsed = null;
            try {
               parsed = JsonUtils.INSTANCE.getGson().fromJson(json, new SubjectListTypeTokenA().getType());
            } catch (Exception e) {
               e.printStackTrace();
            }

            List loaded = (List) parsed;
            GameSubstituteRepository.substituteGames = loaded == null ? new ArrayList<SubjectEntity>() : loaded;
         }

         List<SubjectEntity> loadedGames = GameSubstituteRepository.substituteGames;
         if (loadedGames == null || loadedGames.isEmpty()) {
            return;
         }

         // The set starts with the displayed ids plus every id in games, including entries about
         // to be replaced, so none of them is picked again. Each chosen substitute is added next,
         // so two positions never receive the same game.
         HashSet<String> allGameIdSet = new HashSet<>(displayingGameIdSet);
         for (GameEntity game : games) {
            allGameIdSet.add(game.getId());
         }

         for (Integer ordinal : indexesToSubstitute) {
            // Every position draws from the single subject named by relatedCollectionId; a
            // position with no eligible candidate keeps its original game.
            GameEntity substitute = findSubstituteGame(relatedCollectionId, allGameIdSet);
            if (substitute != null) {
               games.set(ordinal, substitute);
               allGameIdSet.add(substitute.getId());
            }
         }
      }
   }

   /**
    * The raw text is saved before parsing, so a later lazy load can use it even when the in-memory
    * list is left alone. A parse error sets substituteGames to null, which makes the next
    * substituteUnavailableGames reload from the stored text.
    */
   public final void handleResponse(ResponseBody response) {
      try {
         // string() consumes the body, and the IOException it may throw is rethrown unchanged
         // through sneakyThrow.
         String responseString = response.string();
         SharedPreferences preferences = getMGameSubSp();
         SharedPrefsHelper.putStringSafely(preferences, "game_substitute_repository", responseString);
         List<SubjectEntity> games = GameSubstituteRepository.substituteGames;
         if (games != null && games.isEmpty()) {
            Object parsed;
            try {
               parsed = JsonUtils.INSTANCE.getGson().fromJson(responseString, new SubjectListTypeTokenB().getType());
            } catch (Exception e) {
               e.printStackTrace();
               parsed = null;
            }

            GameSubstituteRepository.substituteGames = (List) parsed;
         }
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   // 不声明受检异常，原样抛出
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Erasure makes this cast unchecked, so the original throwable leaves without being wrapped;
      // the RuntimeException return type only lets callers write throw.
      throw (T) thrown;
   }
}
