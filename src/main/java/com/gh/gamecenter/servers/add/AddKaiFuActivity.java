/*
 * Screen for adding kaifu entries. onCreate reads the entity, kaifu list, game id and selected day
 * from the intent, using empty defaults, and hands them to AddKaiFuViewModel. It then binds the
 * entity rows through KaifuAddHelper and observes the view model's list LiveData. A row click
 * either asks the view model to fill missing first-row fields or opens a time picker, whose choice
 * is written in seconds into the entity at that row. The post button calls submit; a non-null list
 * from the LiveData goes back to the caller as the result and closes the screen, while null shows
 * a failure toast. IntentFactory builds the intent with the same extra keys onCreate reads.
 */
package com.gh.gamecenter.servers.add;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.popup.AddKaiFuViewModel;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.contrarywind.view.WheelView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.databinding.ActivityKaifuAddBinding;
import com.gh.gamecenter.feature.entity.ServerCalendarEntity;

import app.analytics.IntArrayAdapter;

import app.tracking.ExtensionsKt;

import app.download8.KaifuAddHelper;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.bigkoo.pickerview.view.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

public final class AddKaiFuActivity extends ToolBarActivity {
   public ActivityKaifuAddBinding binding;
   public AddKaiFuViewModel viewModel;
   public Long selectTime;
   /**
    * Half-width of the picker's allowed range around now; the constructor sets 5184000000 ms,
    * which is 60 × 86,400,000 ms, so 60 days either side.
    */
   public final long timeRangeMillis;
   // Minute values offered by the minute wheel; the picker reports the wheel index
   public final int[] minuteOptions;
   /**
    * Shared instance created in the static initializer and used to build launch intents for this
    * screen.
    */
   public static final IntentFactory factory;

   @Override
   public boolean shouldApplyTheme() {
      return true;
   }

   /**
    * Recolors the page and every EditText in the entity rows; does nothing while binding is still
    * null, before onCreate has bound the view.
    */
   @Override
   public void refreshThemeMode() {
      super.refreshThemeMode();
      ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
      ActivityKaifuAddBinding binding = this.binding;
      if (binding != null) {
         binding.getRoot().setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_background, this));
         binding.container.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, this));
         LinearLayout kaifuAddContainer = binding.kaifuAddContainer;
         int childCount = kaifuAddContainer.getChildCount();

         // Child 0 of the container is skipped, so child i maps to entity i - 1; e.g. child 2
         // takes its dataMark from entity 1, and 0 is used when the view model, list or entity is
         // missing.
         for (int i = 1; i < childCount; ++i) {
            View childView = kaifuAddContainer.getChildAt(i);
            LinearLayout kaiFuChildView = childView instanceof LinearLayout ? (LinearLayout) childView : null;
            if (kaiFuChildView != null) {
               int itemCount = kaiFuChildView.getChildCount();

               for (int index = 0; index < itemCount; ++index) {
                  View itemView = kaiFuChildView.getChildAt(index);
                  EditText kaiFuItemView = itemView instanceof EditText ? (EditText) itemView : null;
                  if (kaiFuItemView != null) {
                     AddKaiFuViewModel viewModel = this.viewModel;
                     ArrayList<ServerCalendarEntity> entities;
                     ServerCalendarEntity entity;
                     int dataMark;
                     if (viewModel != null && (entities = viewModel.getServerEntities()) != null
                           && (entity = ExtensionsKt.getOrNull(entities, i - 1)) != null) {
                        dataMark = entity.getDataMark();
                     } else {
                        dataMark = 0;
                     }

                     KaifuAddHelper.bindKaiFuTextColor(kaiFuItemView, dataMark, i - 1);
                  }
               }
            }
         }
      }

   }

   @Override
   public int getLayoutResId() {
      return R.layout.activity_kaifu_add;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
      this.setSubtitle("新增开服");
      // A missing extra yields 0, which showTimePicker treats as no chosen day and so starts from
      // the current time.
      this.selectTime = this.getIntent().getLongExtra("kaifuSelectTime", 0L);
      AddKaiFuViewModel viewModel = ViewModelProviders.of(this).get(AddKaiFuViewModel.class);
      this.viewModel = viewModel;
      if (viewModel != null) {
         ServerCalendarEntity parcelableEntity = (ServerCalendarEntity) this.getIntent().getParcelableExtra("ServerCalendarEntity");
         // Missing extras fall back to an empty entity, an empty list and an empty game id, so
         // initWithEntity is never given null.
         ServerCalendarEntity entity = parcelableEntity == null ? new ServerCalendarEntity() : parcelableEntity;
         ArrayList parcelableList = this.getIntent().getParcelableArrayListExtra("kaifuList");
         ArrayList kaifuList = parcelableList == null ? new ArrayList<>() : parcelableList;
         String gameId = this.getIntent().getStringExtra("game_id");
         viewModel.initWithEntity(entity, kaifuList, gameId == null ? "" : gameId);
      }

      AddKaiFuViewModel currentViewModel = this.viewModel;
      if (currentViewModel != null) {
         LiveData kaifuListLiveData = currentViewModel.getKaifuListLiveData();
         if (kaifuListLiveData != null) {
            // Each list the LiveData emits goes to onPostResult, where null means the post failed.
            kaifuListLiveData.observe(this, (Observer<ArrayList>) list -> onPostResult(this, list));
         }
      }

      // Bound after the view model is initialised because the row binding below reads its server
      // entities.
      ActivityKaifuAddBinding binding = ActivityKaifuAddBinding.bind(this.mContentView);
      this.binding = binding;
      if (binding != null) {
         LinearLayout kaifuAddContainer = binding.kaifuAddContainer;
         if (kaifuAddContainer != null) {
            AddKaiFuViewModel bindViewModel = this.viewModel;
            ArrayList serverEntities = bindViewModel != null ? bindViewModel.getServerEntities() : null;
            // Row clicks arrive with the row position and are routed to onItemClick.
            KaifuAddHelper.bindKaiFuView(kaifuAddContainer, serverEntities, (view, position) -> onItemClick(this, view, position));
         }
      }

      ActivityKaifuAddBinding currentBinding = this.binding;
      if (currentBinding != null) {
         TextView addPost = currentBinding.addPost;
         if (addPost != null) {
            addPost.setOnClickListener(view -> onPostClick(this, view));
         }
      }

   }

   /**
    * resultCode -1 is Activity.RESULT_OK; the caller receives the list under the key below, and
    * then the screen finishes.
    */
   public static final void onPostResult(AddKaiFuActivity activity, ArrayList list) {
      if (list == null) {
         activity.showToastResId(R.string.post_failure_hint);
      } else {
         Intent returnIntent = new Intent();
         returnIntent.putParcelableArrayListExtra("GAME_DETAIL_ADD_KAIFU_KEY", list);
         activity.setResult(-1, returnIntent);
         activity.showToast("提交成功");
         activity.finish();
      }
   }

   /**
    * Positions that are not Integers are ignored. Row 0 asks the view model to fill its missing
    * first name, server name or time, depending on the clicked view. On any other row only the
    * time field reacts, by opening the picker.
    */
   public static final void onItemClick(AddKaiFuActivity activity, View view, Object position) {
      if (position instanceof Integer) {
         if (((Integer) position).intValue() == 0) {
            switch (view.getId()) {
               case R.id.kaifu_add_first_name: {
                  AddKaiFuViewModel viewModel = activity.viewModel;
                  if (viewModel != null) {
                     viewModel.fillMissingFirstName();
                  }
                  break;
               }
               case R.id.kaifu_add_server_name: {
                  AddKaiFuViewModel viewModel = activity.viewModel;
                  if (viewModel != null) {
                     viewModel.fillMissingServerName();
                  }
                  break;
               }
               case R.id.kaifu_add_time: {
                  AddKaiFuViewModel viewModel = activity.viewModel;
                  if (viewModel != null) {
                     viewModel.fillMissingTime();
                  }
                  break;
               }
               default:
                  break;
            }
         } else if (view.getId() == R.id.kaifu_add_time) {
            // The lambda captures this row's position so the picked date is written to the
            // matching entity.
            activity.showTimePicker((date, pickerView) -> onTimeSelected(activity, position, date, pickerView));
         }
      }
   }

   /**
    * Stores the pick on the entity at position as Unix seconds; a null date, sent by ClearSpan,
    * resets the time to 0.
    */
   public static final void onTimeSelected(AddKaiFuActivity activity, Object position, Date date, View view) {
      ArrayList<ServerCalendarEntity> list = null;
      if (date == null) {
         AddKaiFuViewModel viewModel = activity.viewModel;
         if (viewModel != null) {
            list = viewModel.getServerEntities();
         }
         list.get(((Number) position).intValue()).setTime(0L);
      } else {
         // E.g. choosing the fourth minute entry makes the picker report minute 3, which is stored
         // as minuteOptions[3] = 20.
         Calendar selected = Calendar.getInstance();
         selected.setTime(date);
         // The minute field holds the wheel index; map it back to the real minute
         selected.set(12, activity.minuteOptions[selected.get(12)]);
         AddKaiFuViewModel viewModel = activity.viewModel;
         if (viewModel != null) {
            list = viewModel.getServerEntities();
         }
         // Milliseconds are divided by 1000, e.g. 1,700,000,000,000 ms becomes 1,700,000,000 s.
         list.get(((Number) position).intValue()).setTime(selected.getTime().getTime() / 1000);
      }
   }

   public static final void onPostClick(AddKaiFuActivity activity, View view) {
      AddKaiFuViewModel viewModel = activity.viewModel;
      if (viewModel != null) {
         viewModel.submit(activity);
      }
   }

   /**
    * Builds and shows a bottom-docked date-time picker whose minute wheel lists minuteOptions. It
    * starts at the selected day, or now, and is limited to timeRangeMillis either side of now.
    */
   public final void showTimePicker(OnTimeSelectListener listener) {
      Calendar startCalendar = Calendar.getInstance();
      Long selectTime = this.selectTime;
      if (selectTime != null && selectTime.longValue() != 0L) {
         // Use the selected day with the current hour and minute
         Calendar now = Calendar.getInstance();
         now.setTime(new Date(System.currentTimeMillis()));
         Calendar selectCalendar = Calendar.getInstance();
         selectCalendar.setTime(new Date(selectTime.longValue()));
         // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE.
         selectCalendar.set(11, now.get(11));
         selectCalendar.set(12, now.get(12));
         startCalendar.setTime(new Date(selectCalendar.getTime().getTime()));
      } else {
         startCalendar.setTime(new Date(System.currentTimeMillis()));
      }

      // The minute wheel is index-based, so the initial minute is replaced by the index of the
      // nearest option: 17 becomes index 3, which shows 20.
      startCalendar.set(12, this.findNearestMinuteIndex(startCalendar.get(12)));
      Calendar startDate = Calendar.getInstance();
      Calendar endDate = Calendar.getInstance();
      // The range is centred on now, not on selectTime.
      startDate.setTime(new Date(System.currentTimeMillis() - this.timeRangeMillis));
      endDate.setTime(new Date(System.currentTimeMillis() + this.timeRangeMillis));
      // The type flags show year, month, day, hour and minute and hide seconds; tapping outside
      // does not dismiss the dialog.
      TimePickerView pickerView = new TimePickerBuilder(this, listener).setType(new boolean[]{true, true, true, true, true, false}).setCancelText("取消")
            .setSubmitText("确定").setTitleSize(15).setOutSideCancelable(false).isCyclic(false).setSubmitColor(ExtensionsKt.getColorWithContext(R.color.text_theme, this))
            .setCancelColor(ExtensionsKt.getColorWithContext(R.color.hint, this)).setTitleBgColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, this))
            .setBgColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, this)).setDate(startCalendar).setRangDate(startDate, endDate)
            .setLabel("年", "月", "日", "时", "分", "").isCenterLabel(false).isDialog(true).setContentTextSize(15).build();
      Dialog dialog = pickerView.getDialog();
      ((WheelView) dialog.findViewById(R.id.min)).setAdapter(new IntArrayAdapter(this.minuteOptions));
      // -1, -2 and 80 are MATCH_PARENT, WRAP_CONTENT and Gravity.BOTTOM: full width, docked at the
      // bottom with no side margins.
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2, 80);
      params.leftMargin = 0;
      params.rightMargin = 0;
      pickerView.getDialogContainerLayout().setLayoutParams(params);
      Window window = dialog.getWindow();
      if (window != null) {
         window.setWindowAnimations(R.style.picker_view_slide_anim);
         window.setGravity(Gravity.BOTTOM);
      }

      TextView btnCancel = (TextView) dialog.findViewById(R.id.btnCancel);
      // Offsets 7 to 9 cover the second word after the five spaces, and flag 33 is
      // SPAN_EXCLUSIVE_EXCLUSIVE. LinkMovementMethod is what lets a click on the span be
      // delivered.
      SpannableString clearText = new SpannableString("取消     清空");
      clearText.setSpan(new ClearSpan(listener), 7, 9, 33);
      btnCancel.setText(clearText);
      btnCancel.setMovementMethod(LinkMovementMethod.getInstance());
      dialog.show();
   }

   /**
    * Maps each distance |option - minute| to its index and returns the index of the smallest
    * distance. Equal distances overwrite earlier entries, so ties pick the later option: 15 is 5
    * from both 10 and 20 and yields index 3, which shows 20. Minutes above 50 map to index 6 and
    * never round into the next hour.
    */
   public final int findNearestMinuteIndex(int minute) {
      HashMap<Integer, Integer> map = new HashMap<>();
      int length = this.minuteOptions.length;

      for (int i = 0; i < length; ++i) {
         map.put(Math.abs(this.minuteOptions[i] - minute), i);
      }

      Integer index = map.get(Collections.min(map.keySet()));
      int result;
      if (index != null) {
         result = index;
      } else {
         result = 0;
      }

      return result;
   }

   public AddKaiFuActivity() {
      this.timeRangeMillis = 5184000000L;
      this.minuteOptions = new int[]{0, 5, 10, 20, 30, 40, 50};
   }

   static {
      factory = new IntentFactory();
   }

   public static final class IntentFactory {
      public IntentFactory() {
      }

      /**
       * The extra keys here must match those read in onCreate; selectTime is in milliseconds,
       * since showTimePicker passes it to new Date.
       */
      public final Intent createIntent(
         Context context, ServerCalendarEntity entity, ArrayList<ServerCalendarEntity> kaifuList, String gameId, long selectTime
      ) {
         Intent intent = new Intent(context, AddKaiFuActivity.class);
         intent.putExtra("ServerCalendarEntity", entity);
         intent.putExtra("game_id", gameId);
         intent.putParcelableArrayListExtra("kaifuList", kaifuList);
         intent.putExtra("kaifuSelectTime", selectTime);
         return intent;
      }
   }
}
