package subject.tab;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.q0_2;

import app.event.Event;
import app.utils.JsonUtils;
import app.utils.SharedPrefsHelper;

import cb0.e0;
import cb0.x_2;

import com.gh.gamecenter.entity.SubjectData;
import com.fenrovio.assistant.HaloApp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import annotations3.l_2;

import za0.d0_2;
import za0.f0_2;

import zb0.l0_2;
import zb0.r1_2;
import zb0.w_2;

@r1_2("SMAP\nColumnCollectionTabViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ColumnCollectionTabViewModel.kt\ncom/gh/gamecenter/subject/tab/ColumnCollectionTabViewModel\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 4 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,97:1\n766#2:98\n857#2,2:99\n1855#2,2:102\n1549#2:104\n1620#2,3:105\n1#3:101\n468#4:108\n*S KotlinDebug\n*F\n+ 1 ColumnCollectionTabViewModel.kt\ncom/gh/gamecenter/subject/tab/ColumnCollectionTabViewModel\n*L\n46#1:98\n46#1:99,2\n49#1:102,2\n75#1:104\n75#1:105,3\n76#1:108\n*E\n")
public final class ColumnCollectionTabViewModel extends AndroidViewModel {
   /**
    * loadTabs passes the literal 15 rather than this constant, so keep the two in step.
    */
   public static final int MAX_TABS = 15;
   @l_2
   public static final ColumnCollectionTabViewModel.Companion companion = new ColumnCollectionTabViewModel.Companion((w_2)null);
   @l_2
   public final String columnCollectionId;
   public final int defaultCount;
   @l_2
   public final List<SubjectData> subjects;
   @l_2
   public final d0_2 columnCollectionSp$delegate;
   @l_2
   public final q0_2<List<SubjectData>> tabsLive;
   @l_2
   public final q0_2<List<SubjectData>> displayTabsLive;
   @l_2
   public final q0_2<List<SubjectData>> otherTabsLive;
   @l_2
   public final q0_2<Event<SubjectData>> addLive;
   @l_2
   public final q0_2<Event<SubjectData>> removeLive;

   /**
    * subjectDataList is kept as given and is the pool that saved ids are matched against.
    */
   public ColumnCollectionTabViewModel(@l_2 Application application, @l_2 String columnCollectionId, int defaultCount, @l_2 List<SubjectData> subjectDataList) {
      super(application);
      l0_2.p(application, "application");
      l0_2.p(columnCollectionId, "columnCollectionId");
      l0_2.p(subjectDataList, "subjectDataList");
      this.columnCollectionId = columnCollectionId;
      this.defaultCount = defaultCount;
      this.subjects = subjectDataList;
      this.columnCollectionSp$delegate = f0_2.b(SharedPrefsProvider.INSTANCE);
      this.tabsLive = new q0_2<>();
      this.displayTabsLive = new q0_2<>();
      this.otherTabsLive = new q0_2<>();
      this.addLive = new q0_2<>();
      this.removeLive = new q0_2<>();
      // Must stay after every field assignment, because loadTabs reads the preferences, subjects
      // and all three tab lists.
      this.loadTabs();
   }

   /**
    * Only emits an event; the tab lists and the saved order change only through saveTabs.
    */
   public final void addSubject(@l_2 SubjectData subjectData) {
      l0_2.p(subjectData, "subjectData");
      this.addLive.n(new Event<>(subjectData));
   }

   /**
    * Each call emits a new Event, even for a subject sent before.
    */
   public final void removeSubject(@l_2 SubjectData subjectData) {
      l0_2.p(subjectData, "subjectData");
      this.removeLive.n(new Event<>(subjectData));
   }

   @l_2
   public final q0_2<Event<SubjectData>> getAddLive() {
      return this.addLive;
   }

   @l_2
   public final q0_2<Event<SubjectData>> getRemoveLive() {
      return this.removeLive;
   }

   public final SharedPreferences getColumnCollectionSp() {
      return (SharedPreferences)this.columnCollectionSp$delegate.getValue();
   }

   @l_2
   public final q0_2<List<SubjectData>> getDisplayTabsLive() {
      return this.displayTabsLive;
   }

   @l_2
   public final q0_2<List<SubjectData>> getOtherTabsLive() {
      return this.otherTabsLive;
   }

   @l_2
   public final q0_2<List<SubjectData>> getTabsLive() {
      return this.tabsLive;
   }

   /**
    * Saved state is a JSON list of subject ids stored under columnCollectionId. An empty saved
    * list selects the default tabs.
    */
   public final void loadTabs() {
      SharedPreferences prefs = this.getColumnCollectionSp();
      l0_2.o(prefs, "<get-columnCollectionSp>(...)");
      List saveList = JsonUtils.parseList(SharedPrefsHelper.getString$default(prefs, this.columnCollectionId, null, 4, null));
      if (saveList.isEmpty()) {
         List followTabList1 = e0.J5(this.subjects, this.defaultCount);
         this.tabsLive.n(followTabList1);
         this.displayTabsLive.n(followTabList1);
         this.otherTabsLive.n(e0.p4(this.subjects, e0.a6(followTabList1)));
      } else {
         // forbidden subjects stay in front unless the saved order already holds them
         Collection<SubjectData> forbiddenTabs = new ArrayList<>();
         Iterator<SubjectData> subjectIterator = this.subjects.iterator();

         while(subjectIterator.hasNext()) {
            SubjectData subject = subjectIterator.next();
            // The check is by subject id, so a forbidden subject the user saved keeps its saved
            // position instead of moving to the front.
            if (subject.isForbidden() && !e0.W1(saveList, subject.getSubjectId())) {
               forbiddenTabs.add(subject);
            }
         }

         ArrayList<SubjectData> followTabList = new ArrayList<>();
         followTabList.addAll(forbiddenTabs);
         Iterator savedIterator = saveList.iterator();

         // Saved order wins. Ids with no current subject are dropped, and when several subjects
         // share an id the first one in subjects is used.
         while(savedIterator.hasNext()) {
            String tabId = (String)savedIterator.next();
            Iterator<SubjectData> candidates = this.subjects.iterator();

            Object match;
            while(true) {
               if (candidates.hasNext()) {
                  Object candidate = candidates.next();
                  if (!l0_2.g(tabId, ((SubjectData)candidate).getSubjectId())) {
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

         List<SubjectData> limitedTabList = e0.J5(followTabList, 15);
         // If nothing survived matching, fall back to the same default selection used when nothing
         // was saved.
         if (limitedTabList.isEmpty()) {
            limitedTabList = e0.J5(this.subjects, this.defaultCount);
         }

         // tabsLive and displayTabsLive receive the same list instance.
         this.tabsLive.n(limitedTabList);
         this.displayTabsLive.n(limitedTabList);
         this.otherTabsLive.n(e0.p4(this.subjects, e0.a6(limitedTabList)));
      }
   }

   /**
    * Publishes the new list before persisting it. Stored ids follow the list's order, so the next
    * loadTabs restores that order.
    */
   public final void saveTabs(@l_2 List<SubjectData> followTabList) {
      l0_2.p(followTabList, "followTabList");
      this.tabsLive.n(followTabList);
      this.displayTabsLive.n(followTabList);
      this.otherTabsLive.n(e0.p4(this.subjects, e0.a6(followTabList)));
      Collection<String> saveIds = new ArrayList<>(x_2.b0(followTabList, 10));
      Iterator<SubjectData> iterator = followTabList.iterator();

      while(iterator.hasNext()) {
         SubjectData saveData = iterator.next();
         String subjectId = saveData.getSubjectId();
         // A null id is stored as an empty string rather than dropped, keeping one entry per tab.
         if (subjectId == null) {
            subjectId = "";
         }

         saveIds.add(subjectId);
      }

      List saveList = e0.a2(saveIds);
      SharedPreferences prefs = this.getColumnCollectionSp();
      l0_2.o(prefs, "<get-columnCollectionSp>(...)");
      SharedPrefsHelper.putString(prefs, this.columnCollectionId, JsonUtils.toJson(saveList));
   }

   /**
    * Holds the constructor arguments so each created view model gets the same collection id, count
    * and subjects.
    */
   public static final class Factory extends ViewModelProvider.NewInstanceFactory {
      @l_2
      public final String columnCollectionId;
      public final int defaultCount;
      @l_2
      public final List<SubjectData> subjects;

      public Factory(@l_2 String columnCollectionId, int defaultCount, @l_2 List<SubjectData> subjectDataList) {
         l0_2.p(columnCollectionId, "columnCollectionId");
         l0_2.p(subjectDataList, "subjectDataList");
         this.columnCollectionId = columnCollectionId;
         this.defaultCount = defaultCount;
         this.subjects = subjectDataList;
      }

      /**
       * modelClass is not consulted and the cast is unchecked, so request only
       * ColumnCollectionTabViewModel through this factory.
       */
      @Override
      @l_2
      public <T extends ViewModel> T create(@l_2 Class<T> modelClass) {
         l0_2.p(modelClass, "modelClass");
         Application application = HaloApp.getInstance().getApplication();
         l0_2.o(application, "getApplication(...)");
         String id = this.columnCollectionId;
         int count = this.defaultCount;
         List<SubjectData> subjectList = this.subjects;
         return (T)(new ColumnCollectionTabViewModel(application, id, count, subjectList));
      }
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(w_2 marker) {
         this();
      }
   }
}
