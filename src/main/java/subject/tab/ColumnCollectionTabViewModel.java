/*
 * Keeps a column collection's chosen tab order. loadTabs, which the constructor calls, reads the
 * subject ids saved under columnCollectionId in a lazily opened SharedPreferences and turns them
 * into the followed tabs. It posts those tabs to tabsLive and displayTabsLive and posts the
 * remaining subjects to otherTabsLive. saveTabs posts a new followed list the same way and stores
 * its ids back as a JSON list, so the next loadTabs rebuilds that order. addSubject and
 * removeSubject only post one-shot Event wrappers for observers. Factory builds the view model
 * with the Application from the HaloApp singleton.
 */
package subject.tab;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import app.event.Event;
import app.utils.JsonUtils;
import app.utils.SharedPrefsHelper;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.entity.SubjectData;
import com.fenrovio.assistant.HaloApp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.DefaultConstructorMarker;

@SourceDebugExtension("SMAP\nColumnCollectionTabViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ColumnCollectionTabViewModel.kt\ncom/gh/gamecenter/subject/tab/ColumnCollectionTabViewModel\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 4 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,97:1\n766#2:98\n857#2,2:99\n1855#2,2:102\n1549#2:104\n1620#2,3:105\n1#3:101\n468#4:108\n*S KotlinDebug\n*F\n+ 1 ColumnCollectionTabViewModel.kt\ncom/gh/gamecenter/subject/tab/ColumnCollectionTabViewModel\n*L\n46#1:98\n46#1:99,2\n49#1:102,2\n75#1:104\n75#1:105,3\n76#1:108\n*E\n")
public final class ColumnCollectionTabViewModel extends AndroidViewModel {
   /**
    * loadTabs caps restored tabs at 15, the same number, but writes it as a literal; changing one
    * does not change the other.
    */
   public static final int MAX_TABS = 15;
   @NotNull
   public static final ColumnCollectionTabViewModel.Companion companion = new ColumnCollectionTabViewModel.Companion((DefaultConstructorMarker)null);
   @NotNull
   public final String columnCollectionId;
   /**
    * Sets how many leading subjects become the default tabs when nothing usable is saved; it must
    * not be negative, because Kotlin's take rejects a negative count.
    */
   public final int defaultCount;
   /**
    * The full candidate list, in the order defaults are taken; tab lists are built from these
    * objects, and otherTabsLive is this list minus the followed tabs.
    */
   @NotNull
   public final List<SubjectData> subjects;
   /**
    * SharedPrefsProvider creates the preferences on the first getColumnCollectionSp call, and the
    * constructor already makes that call through loadTabs.
    */
   @NotNull
   public final Lazy columnCollectionSp$delegate;
   @NotNull
   public final MutableLiveData<List<SubjectData>> tabsLive;
   @NotNull
   public final MutableLiveData<List<SubjectData>> displayTabsLive;
   @NotNull
   public final MutableLiveData<List<SubjectData>> otherTabsLive;
   @NotNull
   public final MutableLiveData<Event<SubjectData>> addLive;
   @NotNull
   public final MutableLiveData<Event<SubjectData>> removeLive;

   public ColumnCollectionTabViewModel(@NotNull Application application, @NotNull String columnCollectionId, int defaultCount, @NotNull List<SubjectData> subjectDataList) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      Intrinsics.checkNotNullParameter(columnCollectionId, "columnCollectionId");
      Intrinsics.checkNotNullParameter(subjectDataList, "subjectDataList");
      this.columnCollectionId = columnCollectionId;
      this.defaultCount = defaultCount;
      this.subjects = subjectDataList;
      this.columnCollectionSp$delegate = LazyKt.lazy(SharedPrefsProvider.INSTANCE);
      this.tabsLive = new MutableLiveData<>();
      this.displayTabsLive = new MutableLiveData<>();
      this.otherTabsLive = new MutableLiveData<>();
      this.addLive = new MutableLiveData<>();
      this.removeLive = new MutableLiveData<>();
      // Because this runs in the constructor, the lists are posted before any observer attaches.
      // LiveData keeps the latest value, so an observer that attaches later still receives it.
      this.loadTabs();
   }

   public final void addSubject(@NotNull SubjectData subjectData) {
      Intrinsics.checkNotNullParameter(subjectData, "subjectData");
      // Posts an Event wrapper so that an observer can consume the request once; the tab lists
      // themselves are unchanged here.
      this.addLive.postValue(new Event<>(subjectData));
   }

   public final void removeSubject(@NotNull SubjectData subjectData) {
      Intrinsics.checkNotNullParameter(subjectData, "subjectData");
      this.removeLive.postValue(new Event<>(subjectData));
   }

   @NotNull
   public final MutableLiveData<Event<SubjectData>> getAddLive() {
      return this.addLive;
   }

   @NotNull
   public final MutableLiveData<Event<SubjectData>> getRemoveLive() {
      return this.removeLive;
   }

   public final SharedPreferences getColumnCollectionSp() {
      return (SharedPreferences)this.columnCollectionSp$delegate.getValue();
   }

   @NotNull
   public final MutableLiveData<List<SubjectData>> getDisplayTabsLive() {
      return this.displayTabsLive;
   }

   @NotNull
   public final MutableLiveData<List<SubjectData>> getOtherTabsLive() {
      return this.otherTabsLive;
   }

   @NotNull
   public final MutableLiveData<List<SubjectData>> getTabsLive() {
      return this.tabsLive;
   }

   public final void loadTabs() {
      SharedPreferences prefs = this.getColumnCollectionSp();
      Intrinsics.checkNotNullExpressionValue(prefs, "<get-columnCollectionSp>(...)");
      // The stored value is the JSON list of subject id strings that saveTabs writes; keying it by
      // columnCollectionId gives each collection its own order.
      List saveList = JsonUtils.parseList(SharedPrefsHelper.getStringFrom(prefs, this.columnCollectionId, null));
      // With nothing saved, the first defaultCount subjects become the tabs: for 5 subjects and
      // defaultCount 3, the tabs are the first three and the others are the last two.
      if (saveList.isEmpty()) {
         List followTabList1 = CollectionsKt.take(this.subjects, this.defaultCount);
         this.tabsLive.postValue(followTabList1);
         this.displayTabsLive.postValue(followTabList1);
         this.otherTabsLive.postValue(CollectionsKt.minus(this.subjects, CollectionsKt.toSet(followTabList1)));
      } else {
         // forbidden subjects stay in front unless the saved order already holds them
         Collection<SubjectData> forbiddenTabs = new ArrayList<>();
         Iterator<SubjectData> subjectIterator = this.subjects.iterator();

         while(subjectIterator.hasNext()) {
            SubjectData subject = subjectIterator.next();
            // For example, subjects A (forbidden), B, C, D with saved [C, B] give tabs [A, C, B]
            // and others [D]. With saved [C, A], A is not prepended, giving tabs [C, A] and others
            // [B, D].
            if (subject.isForbidden() && !CollectionsKt.contains(saveList, subject.getSubjectId())) {
               forbiddenTabs.add(subject);
            }
         }

         ArrayList<SubjectData> followTabList = new ArrayList<>();
         followTabList.addAll(forbiddenTabs);
         Iterator savedIterator = saveList.iterator();

         // Saved ids are resolved in saved order to the first subject with that id. Ids with no
         // current subject are dropped, so a subject that is gone no longer shows.
         while(savedIterator.hasNext()) {
            String tabId = (String)savedIterator.next();
            Iterator<SubjectData> candidates = this.subjects.iterator();

            Object match;
            while(true) {
               if (candidates.hasNext()) {
                  Object candidate = candidates.next();
                  if (!Intrinsics.areEqual(tabId, ((SubjectData)candidate).getSubjectId())) {
                     continue;
                  }

                  match = candidate;
                  break;
               }

               match = null;
               break;
            }

            SubjectData subjectData = (SubjectData)match;
            if (subjectData != null) {
               followTabList.add(subjectData);
            }
         }

         // Forbidden tabs count toward the cap of 15 and come first, so when the list is too long
         // the cut falls on saved tabs.
         List<SubjectData> limitedTabList = CollectionsKt.take(followTabList, 15);
         // If no saved id matched and no forbidden subject was added, the default tabs are used
         // instead of showing none.
         if (limitedTabList.isEmpty()) {
            limitedTabList = CollectionsKt.take(this.subjects, this.defaultCount);
         }

         this.tabsLive.postValue(limitedTabList);
         this.displayTabsLive.postValue(limitedTabList);
         // otherTabsLive holds every subject not equal to a chosen tab, in the original subjects
         // order.
         this.otherTabsLive.postValue(CollectionsKt.minus(this.subjects, CollectionsKt.toSet(limitedTabList)));
      }
   }

   /**
    * Posts the given list as it is, without the 15-tab cap or forbidden-tab ordering; those apply
    * only when loadTabs reads the saved ids back.
    */
   public final void saveTabs(@NotNull List<SubjectData> followTabList) {
      Intrinsics.checkNotNullParameter(followTabList, "followTabList");
      this.tabsLive.postValue(followTabList);
      this.displayTabsLive.postValue(followTabList);
      this.otherTabsLive.postValue(CollectionsKt.minus(this.subjects, CollectionsKt.toSet(followTabList)));
      Collection<String> saveIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(followTabList, 10));
      Iterator<SubjectData> iterator = followTabList.iterator();

      while(iterator.hasNext()) {
         SubjectData saveData = iterator.next();
         String subjectId = saveData.getSubjectId();
         // A null id is kept as an empty string, so the saved list still has one entry per tab.
         if (subjectId == null) {
            subjectId = "";
         }

         saveIds.add(subjectId);
      }

      List saveList = CollectionsKt.toList(saveIds);
      SharedPreferences prefs = this.getColumnCollectionSp();
      Intrinsics.checkNotNullExpressionValue(prefs, "<get-columnCollectionSp>(...)");
      // Persisted after the lists are posted, under the same key that loadTabs reads.
      SharedPrefsHelper.putStringSafely(prefs, this.columnCollectionId, JsonUtils.toJson(saveList));
   }

   public static final class Factory extends ViewModelProvider.NewInstanceFactory {
      @NotNull
      public final String columnCollectionId;
      public final int defaultCount;
      @NotNull
      public final List<SubjectData> subjects;

      public Factory(@NotNull String columnCollectionId, int defaultCount, @NotNull List<SubjectData> subjectDataList) {
         Intrinsics.checkNotNullParameter(columnCollectionId, "columnCollectionId");
         Intrinsics.checkNotNullParameter(subjectDataList, "subjectDataList");
         this.columnCollectionId = columnCollectionId;
         this.defaultCount = defaultCount;
         this.subjects = subjectDataList;
      }

      /**
       * Ignores modelClass and always builds this view model with the Application from the HaloApp
       * singleton; the unchecked cast to T fails at the caller if another class was requested.
       */
      @Override
      @NotNull
      public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
         Intrinsics.checkNotNullParameter(modelClass, "modelClass");
         Application application = HaloApp.getInstance().getApplication();
         Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
         String id = this.columnCollectionId;
         int count = this.defaultCount;
         List<SubjectData> subjectList = this.subjects;
         return (T)(new ColumnCollectionTabViewModel(application, id, count, subjectList));
      }
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
