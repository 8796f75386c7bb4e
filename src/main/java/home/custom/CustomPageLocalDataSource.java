/*
 * Decides which floating windows to show and which one opens its big image, keeping per-window
 * records in two SharedPreferences files. filterFloatingWindows passes each window through
 * shouldShow, which both answers and records the showing, so asking twice for one window counts
 * twice. The kept list is then walked in order to set the auto-expand flag, with one-time flags
 * stored in the dialog file. Both files are keyed by window id.
 */
package home.custom;

import android.content.SharedPreferences;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import com.gh.gamecenter.feature.entity.FloatingWindowEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.utils.SharedPrefsHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

@kotlin.jvm.internal.SourceDebugExtension("SMAP\nCustomPageLocalDataSource.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CustomPageLocalDataSource.kt\ncom/gh/gamecenter/home/custom/model/CustomPageLocalDataSource\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,118:1\n766#2:119\n857#2,2:120\n*S KotlinDebug\n*F\n+ 1 CustomPageLocalDataSource.kt\ncom/gh/gamecenter/home/custom/model/CustomPageLocalDataSource\n*L\n24#1:119\n24#1:120,2\n*E\n")
public final class CustomPageLocalDataSource {
   /**
    * These two names equal the files opened by FloatingSpProvider and CustomDialogSpProvider,
    * which carry their own literals rather than reading these fields.
    */
   @org.jetbrains.annotations.NotNull
   public static final String FLOATING_WINDOW_PREFS_NAME = "custom_floating_window";
   /**
    * ONCE_MODE and ALWAYS_MODE are matched against the push type; NEVER_MODE,
    * FOLLOW_PUSH_TYPE_CODE and ONCE_TYPE against the big-popup notice value.
    */
   @org.jetbrains.annotations.NotNull
   public static final String ONCE_MODE = "once";
   @org.jetbrains.annotations.NotNull
   public static final String ALWAYS_MODE = "always";
   @org.jetbrains.annotations.NotNull
   public static final String SEPARATOR = "_";
   @org.jetbrains.annotations.NotNull
   public static final String NEVER_MODE = "NEVER";
   @org.jetbrains.annotations.NotNull
   public static final String FOLLOW_PUSH_TYPE_CODE = "FOLLOW_PUSH_TYPE";
   @org.jetbrains.annotations.NotNull
   public static final String ONCE_TYPE = "ONCE";
   @org.jetbrains.annotations.NotNull
   public static final String DIALOG_BIG_IMAGE_PREFS_NAME = "custom_dialog_show_big_image";
   @org.jetbrains.annotations.NotNull
   public static final Companion Companion = new Companion(null);
   /**
    * Each delegate opens its file on first access through its getter.
    */
   @org.jetbrains.annotations.NotNull
   public final Lazy floatingSp$delegate = LazyKt.lazy(FloatingSpProvider.INSTANCE);
   @org.jetbrains.annotations.NotNull
   public final Lazy dialogSp$delegate = LazyKt.lazy(CustomDialogSpProvider.INSTANCE);

   // Records every showing as "date_count" and checks it against the window's frequency
   public final boolean shouldShow(FloatingWindowEntity entity) {
      // Formatted in the device's default time zone, so a daily count restarts when that zone's
      // date changes.
      String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Calendar.getInstance().getTime());
      String frequency = entity.getPushType();
      String recordDate = "";
      if (Intrinsics.areEqual(frequency, ALWAYS_MODE)) {
         // Always mode blanks the stored record and always shows; if the mode later changes, the
         // next read sees an empty record and starts at 1.
         SharedPrefsHelper.putStringSafely(this.getFloatingSp(), this.getFloatingWindowKey(entity), "");
      } else if (Intrinsics.areEqual(frequency, ONCE_MODE)) {
         CharSequence record = SharedPrefsHelper.getStringFromDefault(this.getFloatingSp(), this.getFloatingWindowKey(entity), null, 4, null);
         // Both checks test the value read before the write, so the first call stores today_1 and
         // returns true, while every later call returns false until the record is blanked.
         if (record.length() == 0) {
            SharedPrefsHelper.putStringSafely(this.getFloatingSp(), this.getFloatingWindowKey(entity), today + "_1");
         }
         if (record.length() != 0) {
            return false;
         }
      } else {
         CharSequence record = SharedPrefsHelper.getStringFromDefault(this.getFloatingSp(), this.getFloatingWindowKey(entity), null, 4, null);
         if (record.length() == 0) {
            SharedPrefsHelper.putStringSafely(this.getFloatingSp(), this.getFloatingWindowKey(entity), today + "_1");
         } else {
            // A record such as today_2 splits into date and count; a record without the separator
            // yields one part and therefore no count.
            List parts = StringsKt.split(record, new String[]{SEPARATOR}, false, 0);
            String date = (String) CollectionsKt.getOrNull(parts, 0);
            if (date != null) {
               recordDate = date;
            }
            // A record from an earlier day falls to the else branch and restarts the count at 1.
            if (Intrinsics.areEqual(recordDate, today)) {
               // The frequency holds the number of showings allowed per day
               Integer limit = StringsKt.toIntOrNull(entity.getPushType());
               // A non-numeric push type, such as an empty string, allows one showing per day.
               int maxCount;
               if (limit != null) {
                  maxCount = limit;
               } else {
                  maxCount = 1;
               }
               String countText = (String) CollectionsKt.getOrNull(parts, 1);
               Integer count;
               int shownCount;
               // A missing or non-numeric count part is treated as zero showings so far.
               if (countText != null && (count = StringsKt.toIntOrNull(countText)) != null) {
                  shownCount = count;
               } else {
                  shownCount = 0;
               }
               // With push type 3 and record today_2, 3 > 2 stores today_3 and returns true; on
               // the next call 3 <= 3 returns false without writing.
               if (maxCount > shownCount) {
                  SharedPrefsHelper.putStringSafely(this.getFloatingSp(), this.getFloatingWindowKey(entity), recordDate + SEPARATOR + (shownCount + 1));
               }
               if (maxCount <= shownCount) {
                  return false;
               }
            } else {
               SharedPrefsHelper.putStringSafely(this.getFloatingSp(), this.getFloatingWindowKey(entity), today + "_1");
            }
         }
      }
      return true;
   }

   @org.jetbrains.annotations.NotNull
   public final List<FloatingWindowEntity> filterFloatingWindows(@org.jetbrains.annotations.NotNull List<FloatingWindowEntity> rawWindowList) {
      // Keeps windows in input order; an empty input returns an empty list and touches neither
      // file.
      ArrayList<FloatingWindowEntity> list = new ArrayList<>();
      Iterator<FloatingWindowEntity> iterator = rawWindowList.iterator();
      while (iterator.hasNext()) {
         FloatingWindowEntity entity = iterator.next();
         if (this.shouldShow(entity)) {
            list.add(entity);
         }
      }
      // Stops at the first window that shows the big image
      for (FloatingWindowEntity entity : list) {
         // getBigPopupNotice must not return null here, since a string switch throws
         // NullPointerException on null; other values leave the flag as it was.
         switch (entity.getBigPopupNotice()) {
            case ONCE_TYPE:
               // ONCE expands only the first time a window id is met in the dialog file, then
               // stores true so later calls stay collapsed.
               if (this.getDialogSp().getBoolean(entity.getId(), false)) {
                  entity.setAutoExpandBigPopup(false);
               } else {
                  entity.setAutoExpandBigPopup(true);
                  this.getDialogSp().edit().putBoolean(entity.getId(), true).apply();
               }
               break;
            case NEVER_MODE:
               entity.setAutoExpandBigPopup(false);
               break;
            case FOLLOW_PUSH_TYPE_CODE:
               entity.setAutoExpandBigPopup(true);
               break;
         }
         // Windows after the first expanding one keep their previous flag and do not consume their
         // ONCE entry.
         if (entity.isAutoExpandBigPopup()) {
            break;
         }
      }
      return list;
   }

   public final SharedPreferences getDialogSp() {
      return (SharedPreferences) this.dialogSp$delegate.getValue();
   }

   public final SharedPreferences getFloatingSp() {
      return (SharedPreferences) this.floatingSp$delegate.getValue();
   }

   /**
    * Windows sharing an id share one showing record and one ONCE flag.
    */
   public final String getFloatingWindowKey(FloatingWindowEntity entity) {
      return entity.getId();
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }
   }
}
