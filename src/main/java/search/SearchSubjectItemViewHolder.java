/*
 * Binds one search-result subject row: a header with the subject name and an optional action
 * label, and a horizontal list of the subject's games. Binding first posts a task that stamps each
 * game with position, subject and search-key data and builds its exposure event. It then installs
 * the adapter, whose game-click callback removes the key from search history and reports ad,
 * column and search-result clicks. The header action's click handler routes by subject kind to a
 * link, a subject page, an ad column or the onActionClick callback, and Companion sends the
 * subject-click tracking event.
 */
package search;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.EventLogUtils;
import app.analytics.GameRouter;
import app.analytics.GameTrackUtils;
import app.assist.SearchHistoryStore;
import app.crash.GlobalActivityState;
import core.ThreadUtils;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

import com.gh.gamecenter.R;
import com.gh.gamecenter.SearchActivity;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.databinding.SearchSubjectItemBinding;
import com.gh.gamecenter.entity.OwnerAdEntity;
import com.gh.gamecenter.entity.SearchSubjectEntity;
import com.gh.gamecenter.entity.SubjectData;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.subject.SubjectActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class SearchSubjectItemViewHolder extends RecyclerView.ViewHolder {
   @NotNull
   public static final SearchSubjectItemViewHolder.Companion Companion = new SearchSubjectItemViewHolder.Companion(null);
   @NotNull
   public SearchSubjectItemBinding binding;
   @Nullable
   public final Function2<String, SearchSubjectEntity, Unit> onActionClick;

   public SearchSubjectItemViewHolder(SearchSubjectItemBinding binding, Function2 onActionClick, int mask, DefaultConstructorMarker marker) {
      // When bit 2 of mask is set, onActionClick is replaced with null, whatever argument was
      // passed.
      this(binding, (mask & 2) != 0 ? null : onActionClick);
   }

   public SearchSubjectItemViewHolder(@NotNull SearchSubjectItemBinding binding, @Nullable Function2<? super String, ? super SearchSubjectEntity, Unit> onActionClick) {
      super(binding.getRoot());
      this.binding = binding;
      this.onActionClick = (Function2<String, SearchSubjectEntity, Unit>) onActionClick;
   }

   /**
    * Lets the static click handler read the holder's callback.
    */
   public static final Function2 getOnActionClick(SearchSubjectItemViewHolder holder) {
      return holder.onActionClick;
   }

   public static void bindItemWithDefaults(SearchSubjectItemViewHolder holder, Context context, SearchItemData itemData, String type, String key, SearchHistoryStore dao, String sourceEntrance, int mask, Object marker) {
      // When bit 16 of mask is set, dao becomes null, and bindItem then skips every history
      // removal.
      holder.bindItem(context, itemData, type, key, (mask & 16) != 0 ? null : dao, sourceEntrance);
   }

   // Falls back to the given string resource when the subject has no action text of its own
   public static final String resolveTitle(SearchSubjectEntity entity, int textRes) {
      // A null action text becomes an empty string before the blank check. For example, null or "
      // " both yield the resource string, while "See all" is returned unchanged.
      String actionText = entity.getActionText();
      if (actionText == null) {
         actionText = "";
      }
      return StringsKt.isBlank(actionText) ? ExtensionsKt.getStringRes(textRes) : actionText;
   }

   public final void bindItem(@NotNull Context context, @NotNull SearchItemData itemData, @NotNull String type, @NotNull String key, @Nullable SearchHistoryStore dao, @NotNull String sourceEntrance) {
      SearchSubjectEntity entity = itemData.getSubjectEntity();
      // With no subject entity the method returns before any view is updated, so the holder keeps
      // whatever it showed before.
      if (entity == null) {
         return;
      }

      // Prepare exposure data for every game of the subject
      ThreadUtils.postTask$default(true, false, () -> {
         Iterator<GameEntity> iterator = entity.getGames().iterator();
         int position = 0;
         while (iterator.hasNext()) {
            int nextPosition = position + 1;
            GameEntity game = iterator.next();
            // Games are numbered from zero in iteration order, so a subject with three games gives
            // sequences 0, 1 and 2. Every game shares the row's adapter position as its outer
            // sequence.
            game.setSequence(position);
            game.setOuterSequence(getAdapterPosition());
            game.setAdIconActive(entity.isAdIconActive());
            game.setSubjectName(entity.getName());
            game.setSubjectId(entity.getId());
            game.setSearchKey(key);
            ArrayList sources = new ArrayList<>();
            sources.add(new ExposureSource("", null));
            sources.add(new ExposureSource(type, key));
            sources.add(new ExposureSource(entity.isDsp() ? "" : "", entity.getName() + "+" + entity.getId()));
            ExposureEvent event = ExposureEvent.createEvent(game, sources, null, app.exposure2.ExposureAction.EXPOSURE);
            // The additional field holds alternating key and value entries: the link content name,
            // then the link content id.
            event.getPayload().setAdditional(new String[]{"link_content_name", entity.getName(), "link_content_id", entity.getId()});
            event.getPayload().setSearchContent(key);
            game.setExposureEvent(event);
            // The exposure is sent only for games with a non-empty search source. The tracked flag
            // stops the same game object from being reported again when the row is rebound.
            if (game.getSearchSource().length() > 0 && !game.isExposureTracked()) {
               GameTrackUtils.INSTANCE.trackExposure(event);
               game.setExposureTracked(true);
            }
            position = nextPosition;
         }
         return Unit.INSTANCE;
      }, 2, null);

      SearchSubjectItemBinding binding = this.binding;
      // Orientation 0 makes the game list scroll horizontally, not reversed.
      binding.subjectRv.setLayoutManager(new LinearLayoutManager(context, 0, false));
      RecyclerView recyclerView = binding.subjectRv;
      SearchSubjectAdapter adapter = new SearchSubjectAdapter(context, entity.getGames(), "(" + type + "", key, entity, (GameEntity game) -> {
         // Any game click removes the current key from search history when a store was supplied.
         if (dao != null) {
            dao.removeItem(key);
         }

         // The ad click is logged only when the item carries an ad config. Missing owner-ad ids or
         // names and a missing game name are sent as empty strings.
         if (itemData.getAdConfig() != null) {
            String adId = itemData.getAdConfig().getId();
            String adName = itemData.getAdConfig().getName();
            String adType = itemData.getAdConfig().getType();
            OwnerAdEntity ownerAd = itemData.getAdConfig().getOwnerAd();
            String ownerAdId;
            if (ownerAd == null || (ownerAdId = ownerAd.getId()) == null) {
               ownerAdId = "";
            }

            OwnerAdEntity ownerAdForName = itemData.getAdConfig().getOwnerAd();
            String ownerAdName;
            if (ownerAdForName == null || (ownerAdName = ownerAdForName.getName()) == null) {
               ownerAdName = "";
            }

            String gameId = game.getId();
            String gameName = game.getName();
            EventLogUtils.logGameAdClick(adId, adName, "", adType, ownerAdId, ownerAdName, gameId, gameName == null ? "" : gameName);
         }

         // Only non-ad games produce the column-click event. Ad games still report a search-result
         // click below.
         if (!game.isAdData()) {
            String gameName = game.getName();
            SensorsBridge.trackColumnClickDefault(SensorsBridge.INSTANCE, null, null, null, 0, null, null, null, null, null, null, entity.getId(), entity.getName(), game.getId(), gameName == null ? "" : gameName, "", null, "", null, game.getSearchSource(), null, null, null, 3834879, null);
         }

         // Both branches report the same search-result click. The only difference is that ad games
         // send an empty search source and other games send their own.
         if (game.isAdData()) {
            String gameName = game.getName();
            SensorsBridge.INSTANCE.reportGameSearchResultClick(GlobalActivityState.getTopPage().getPageId(), GlobalActivityState.getTopPage().getPageBusinessId(), sourceEntrance, key, SearchActivity.getSearchTypeLabel(type), game.getId(), gameName == null ? "" : gameName, game.getGameType(), getLayoutPosition(), "");
         } else {
            String gameName = game.getName();
            SensorsBridge.INSTANCE.reportGameSearchResultClick(GlobalActivityState.getTopPage().getPageId(), GlobalActivityState.getTopPage().getPageBusinessId(), sourceEntrance, key, SearchActivity.getSearchTypeLabel(type), game.getId(), gameName == null ? "" : gameName, game.getGameType(), getLayoutPosition(), game.getSearchSource());
         }
         return Unit.INSTANCE;
      });
      recyclerView.setAdapter(adapter);

      View moreArrow = binding.headContainer.headMoreArrow;
      // The more arrow is hidden whenever the subject's ad icon is active.
      ExtensionsKt.setVisible(moreArrow, !entity.isAdIconActive());
      binding.headContainer.headTitleTv.setText(entity.getName());

      String actionText;
      // DSP subjects choose their label by action type: more and all use the subject's own action
      // text, falling back to the matching resource. Change always uses the change resource, and
      // an unknown or null type gives an empty label. Non-DSP subjects always show the all
      // resource.
      if (entity.isDsp()) {
         String actionType = entity.getActionType();
         if (actionType != null) {
            switch (actionType) {
               case "more":
                  actionText = resolveTitle(entity, R.string.custom_home_text_more);
                  break;
               case "all":
                  actionText = resolveTitle(entity, R.string.custom_home_text_all);
                  break;
               case "change":
                  actionText = ExtensionsKt.getStringRes(R.string.custom_home_text_change);
                  break;
               default:
                  actionText = "";
                  break;
            }
         } else {
            actionText = "";
         }
      } else {
         actionText = ExtensionsKt.getStringRes(R.string.custom_home_text_all);
      }

      TextView actionView = binding.headContainer.headActionTv;
      // The block passed here sets the label text, the theme colour, the trailing arrow icon and
      // the click listener. The label's blankness is passed to the helper as its hide condition.
      ExtensionsKt.setVisibleOrHide(actionView, StringsKt.isBlank(actionText), () -> {
         binding.headContainer.headActionTv.setText(actionText);
         binding.headContainer.headActionTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_theme, context));
         TextView actionTv = binding.headContainer.headActionTv;
         com.gh.gamecenter.common.utils.ExtensionsKt.setDrawables(actionTv, ExtensionsKt.getDrawableWithContext(R.drawable.ic_home_head_arrow, context), null, null);
         binding.headContainer.headActionTv.setOnClickListener(view -> onHeadActionClick(dao, key, entity, this, itemData, context, type, sourceEntrance, view));
         return Unit.INSTANCE;
      });
   }

   @NotNull
   public final SearchSubjectItemBinding getBinding() {
      return this.binding;
   }

   public final void setBinding(@NotNull SearchSubjectItemBinding binding) {
      this.binding = binding;
   }

   /**
    * Runs for a click on the header action. The lambda at the listener site captures the bound
    * values, so every branch here works on the subject and item from the latest bind.
    */
   private static void onHeadActionClick(SearchHistoryStore dao, String key, SearchSubjectEntity entity, SearchSubjectItemViewHolder holder, SearchItemData itemData, Context context, String type, String sourceEntrance, View view) {
      if (dao != null) {
         dao.removeItem(key);
      }

      boolean reportClick;
      // DSP subjects always send the subject-click event with empty text and no game before acting
      // on the action type. With a null or unknown type, nothing opens, but the click is still
      // reported.
      if (entity.isDsp()) {
         SearchSubjectItemViewHolder.Companion.trackSubjectClickDefaults(SearchSubjectItemViewHolder.Companion, "", key, entity, null, 8, null);
         String actionType = entity.getActionType();
         if (actionType != null) {
            switch (actionType) {
               case "more": {
                  // With no link on the subject, the more action opens nothing.
                  LinkEntity link = entity.getLink();
                  if (link != null) {
                     GameRouter.openLink(context, link, "(" + type + "", "");
                  }
                  break;
               }
               case "all":
                  GameRouter.openSubject(context, entity.getId(), entity.getName(), "(" + type + "", null, SubjectData.SubjectType.DSP_GAME);
                  break;
               case "change": {
                  // The id joins the layout position and a random UUID, for example "4-" followed
                  // by a UUID. It is stored on itemData before the callback receives the same
                  // value, so both hold one id for this change request.
                  String changeId = holder.getLayoutPosition() + "-" + UUID.randomUUID();
                  itemData.setPlaceHolderId(changeId);
                  Function2<String, SearchSubjectEntity, Unit> listener = getOnActionClick(holder);
                  if (listener != null) {
                     listener.invoke(changeId, entity);
                  }
                  break;
               }
               default:
                  break;
            }
         }
         reportClick = true;
      } else if (entity.isWechatGameCpm()) {
         GameRouter.openSubject(context, entity.getId(), entity.getName(), "(" + type + "", null, SubjectData.SubjectType.WECHAT_GAME_CPM);
         reportClick = true;
      } else if (entity.getId().length() > 0) {
         // This branch is reached only when isWechatGameCpm returned false just above, so the
         // chosen type here is NORMAL.
         GameRouter.openSubject(context, entity.getId(), entity.getName(), "(" + type + "", null, entity.isWechatGameCpm() ? SubjectData.SubjectType.WECHAT_GAME_CPM : SubjectData.SubjectType.NORMAL);
         reportClick = true;
      } else if (entity.getColumnId().length() > 0 && entity.getColumnName().length() > 0) {
         SubjectActivity.startAdSubject(context, entity.getColumnId(), entity.getColumnName(), entity.getName(), entity.isAdIconActive(), null, "(" + type + "");
         reportClick = false;
      } else {
         // A non-DSP subject with no id and no complete column data opens nothing, but the click
         // is still reported.
         reportClick = true;
      }

      if (reportClick) {
         // The search-result click for a header action sends empty game id, name, type and search
         // source, and only the holder's layout position identifies the row.
         SensorsBridge.INSTANCE.reportGameSearchResultClick(GlobalActivityState.getTopPage().getPageId(), GlobalActivityState.getTopPage().getPageBusinessId(), sourceEntrance, key, SearchActivity.getSearchTypeLabel(type), "", "", "", holder.getLayoutPosition(), "");
      }

      // The column-click event is sent after every header click, whichever branch ran.
      SensorsBridge.trackColumnClickDefault(SensorsBridge.INSTANCE, null, null, null, 0, null, null, null, null, null, null, entity.getId(), entity.getName(), null, null, "", null, "", "", "", null, null, null, 3716095, null);
   }

   public static final class Companion {
      public Companion() {
      }

      public static void trackSubjectClickDefaults(SearchSubjectItemViewHolder.Companion companion, String text, String key, SearchSubjectEntity subject, GameEntity gameEntity, int mask, Object marker) {
         // When bit 8 of mask is set, gameEntity is replaced with null. The header click passes 8,
         // so its event never carries game data.
         companion.trackSubjectClick(text, key, subject, (mask & 8) != 0 ? null : gameEntity);
      }

      public final void trackSubjectClick(@NotNull String text, @NotNull String key, @NotNull SearchSubjectEntity subject, @Nullable GameEntity gameEntity) {
         SensorsBridge bridge = SensorsBridge.INSTANCE;
         String subjectType = subject.getType();
         String subjectName = subject.getName();
         String subjectId = subject.getId();
         String rawActionText = subject.getActionText();
         // Every optional value is turned into an empty string before sending: action text, link
         // id, type and text, and game category and name. A subject without a link and a call
         // without a game therefore send empty fields, not nulls.
         String actionText = rawActionText == null ? "" : rawActionText;
         LinkEntity link = subject.getLink();
         String linkId;
         if (link == null || (linkId = link.getLink()) == null) {
            linkId = "";
         }

         LinkEntity linkForType = subject.getLink();
         String linkType;
         if (linkForType == null || (linkType = linkForType.getType()) == null) {
            linkType = "";
         }

         LinkEntity linkForText = subject.getLink();
         String linkText;
         if (linkForText == null || (linkText = linkForText.getLinkText()) == null) {
            linkText = "";
         }

         String gameCategory;
         if (gameEntity == null || (gameCategory = gameEntity.getCategory()) == null) {
            gameCategory = "";
         }

         String gameName;
         if (gameEntity == null || (gameName = gameEntity.getName()) == null) {
            gameName = "";
         }

         SensorsBridge.trackEventDefaults(bridge, subjectType, "", null, null, null, 0, null, null, null, null, subjectName, subjectId, key, text, actionText, linkId, linkType, linkText, gameCategory, gameName, 1020, null);
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
