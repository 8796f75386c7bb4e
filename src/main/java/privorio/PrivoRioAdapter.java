/*
 * Shows video drafts as rows followed by one footer row, using the shared view model for deletion
 * and footer state. Binding fills each row's title and forum label and wires two taps. Tapping the
 * row passes its draft to selectCallback. Tapping delete, or the delete option of the popup menu,
 * opens a confirm dialog whose confirm action is a callback that deletes through mViewModel. The
 * footer reflects the view model's loading, network-error and finished flags kept by the base
 * adapter.
 */
package privorio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.CommunityPrivoRioItemBinding;
import com.gh.gamecenter.entity.PrivoRioEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import com.gh.gamecenter.common.viewholder.FooterViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.paging.BaseListAdapter;

import app.tracking.DialogHelper;
import app.tracking.ExtensionsKt;

import app.ui.widget.DrawablePopupWindow;

public final class PrivoRioAdapter extends BaseListAdapter<PrivoRioEntity> {
   /**
    * Shared with the delete callbacks, which call deleteDraft on it, and with the footer, which
    * reads its state.
    */
   public final PrivoRioViewModel mViewModel;
   public final String mEntrance;
   /**
    * Receives the draft whose row was tapped; the hosting screen decides what opening it means.
    */
   public final Function1<PrivoRioEntity, Unit> selectCallback;
   /**
    * Fixed label that the delete callbacks send with their tracking event.
    */
   public final String title;

   public PrivoRioAdapter(Context context, PrivoRioViewModel mViewModel, String mEntrance, Function1<? super PrivoRioEntity, Unit> selectCallback) {
      super(context);
      this.mViewModel = mViewModel;
      this.mEntrance = mEntrance;
      // The cast holds because a callback that accepts any supertype of PrivoRioEntity also
      // accepts a PrivoRioEntity.
      this.selectCallback = (Function1<PrivoRioEntity, Unit>) selectCallback;
      this.title = "草稿箱";
   }

   /**
    * Forwards the tapped row's draft unchanged to selectCallback.
    */
   private static void onItemClick(PrivoRioAdapter adapter, PrivoRioEntity entity, View view) {
      Function1<PrivoRioEntity, Unit> selectCallback = adapter.selectCallback;
      selectCallback.invoke(entity);
   }

   private static void onDeleteClick(PrivoRioAdapter adapter, PrivoRioEntity entity, View view) {
      // Only opens the dialog; DeleteDraftCallback runs as the confirm action, so nothing is
      // deleted unless the user confirms. The remaining handlers are passed as null.
      DialogHelper.INSTANCE.buildAlertDialog(adapter.mContext, "删除草稿", "确定要删除视频草稿吗？删除之后不可恢复", "确定删除", "暂时不了", new DeleteDraftCallback(adapter, entity), null, null, null, new DialogHelper.DialogConfig("", false, true, true, false, -1), null, false, "", "");
   }

   /**
    * Builds a wrap-content popup holding a single delete option and shows it next to the anchor,
    * choosing the orientation automatically.
    */
   public final void showPopupMenu(View anchor, PrivoRioEntity entity) {
      LayoutInflater layoutInflater = LayoutInflater.from(anchor.getContext());
      View contentView = layoutInflater.inflate(R.layout.layout_popup_container, null);
      DrawablePopupWindow popupWindow = new DrawablePopupWindow(contentView, -2, -2);
      LinearLayout container = (LinearLayout) contentView.findViewById(R.id.container);
      View optionView = layoutInflater.inflate(R.layout.layout_popup_option_item, container, false);
      container.addView(optionView);
      ((TextView) optionView.findViewById(R.id.hint_text)).setText("删除");
      PrivoRioAdapter adapter = this;
      // The listener captures this entity and popup so the option acts on the draft it was opened
      // for.
      optionView.setOnClickListener(view -> onPopupDeleteClick(adapter, popupWindow, entity, view));
      // Touchable and focusable let the popup receive the option tap.
      popupWindow.setTouchable(true);
      popupWindow.setFocusable(true);
      ExtensionsKt.showAutoOrientation(popupWindow, anchor, 0, 0);
   }

   private static void onPopupDeleteClick(PrivoRioAdapter adapter, DrawablePopupWindow popupWindow, PrivoRioEntity entity, View view) {
      DialogHelper.INSTANCE.buildAlertDialog(adapter.mContext, "删除草稿", "确定要删除视频草稿吗？删除之后不可恢复", "确定删除", "暂时不了", new ConfirmDeleteCallback(adapter, entity), null, null, null, new DialogHelper.DialogConfig("", false, true, true, false, -1), null, false, "", "");
      // The popup is dismissed once the dialog is built, so the dialog alone stays on screen.
      popupWindow.dismiss();
   }

   @Override
   public boolean areItemsTheSame(PrivoRioEntity oldItem, PrivoRioEntity newItem) {
      String newId = null;
      String oldId;
      if (oldItem != null) {
         oldId = oldItem.getIdValue();
      } else {
         oldId = null;
      }

      if (newItem != null) {
         newId = newItem.getIdValue();
      }

      return Intrinsics.areEqual(oldId, newId);
   }

   // one extra row for the footer once there is data
   @Override
   public int getItemCount() {
      // For example, 3 drafts give 4 rows with the footer last; an empty list gives 0, so no
      // footer is shown before any data.
      return this.items.size() > 0 ? this.items.size() + 1 : 0;
   }

   @Override
   public int getItemViewType(int position) {
      int viewType;
      // The last row gets footer type 101 and every other row type 100. With 3 drafts the count is
      // 4, so position 3 is the footer.
      if (position == this.getItemCount() - 1) {
         viewType = 101;
      } else {
         viewType = 100;
      }

      return viewType;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The instanceof checks keep the footer position from indexing items, which has one
      // element fewer than the row count.
      if (holder instanceof PrivoRioViewHolder) {
         PrivoRioEntity entity = this.items.get(position);
         PrivoRioViewHolder viewHolder = (PrivoRioViewHolder) holder;
         TextView titleView = viewHolder.getBinding().articleDraftTitle;
         CharSequence titleText = entity.getTitleValue();
         // An empty title is replaced by a placeholder text.
         titleView.setText(titleText.length() == 0 ? "（缺少标题）" : titleText);

         // The chip style needs both a forum id and a game; otherwise the label falls back to
         // plain placeholder text. Each branch sets the text, size, padding, drawable and
         // background, so a recycled row never keeps the other branch's styling.
         if (entity.getBbsIdValue().length() > 0 && entity.getGameValue() != null) {
            TextView communityName = viewHolder.getBinding().articleDraftCommunityName;
            GameEntity game = entity.getGameValue();
            String gameName;
            if (game != null) {
               gameName = game.getName();
            } else {
               gameName = null;
            }

            communityName.setText(gameName);
            communityName.setTextSize(11.0F);
            communityName.setPadding(ExtensionsKt.dpToPxFloat(10.0F), ExtensionsKt.dpToPxFloat(6.0F), ExtensionsKt.dpToPxFloat(10.0F), ExtensionsKt.dpToPxFloat(6.0F));
            com.gh.gamecenter.common.utils.ExtensionsKt.setDrawableStart(communityName, R.drawable.ic_forum_label);
            communityName.setBackground(ContextCompat.getDrawable(communityName.getContext(), R.drawable.bg_shape_f5_radius_999));
         } else {
            TextView communityName = viewHolder.getBinding().articleDraftCommunityName;
            communityName.setText("未选择论坛");
            communityName.setTextSize(12.0F);
            communityName.setPadding(0, ExtensionsKt.dpToPxFloat(6.0F), 0, ExtensionsKt.dpToPxFloat(6.0F));
            com.gh.gamecenter.common.utils.ExtensionsKt.setDrawables(communityName, null, null, null);
            communityName.setBackgroundColor(ContextCompat.getColor(communityName.getContext(), R.color.transparent));
         }

         PrivoRioAdapter adapter = this;
         // Listeners are set again on every bind so they capture the entity now in this position
         // rather than one from an earlier bind.
         holder.itemView.setOnClickListener(view -> onItemClick(adapter, entity, view));
         ((PrivoRioViewHolder) holder).getBinding().articleDraftDelete.setOnClickListener(view -> onDeleteClick(adapter, entity, view));
      } else if (holder instanceof FooterViewHolder) {
         ((FooterViewHolder) holder).updateState(this.mViewModel, this.isLoading, this.isNetworkError, this.isOver);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The footer type builds a FooterViewHolder; every other type builds a draft row.
      if (viewType == 101) {
         View view = this.inflater.inflate(R.layout.refresh_footerview, parent, false);
         return new FooterViewHolder(view);
      }
      // Every non-footer type inflates a draft row and wraps its binding.
      View view = this.inflater.inflate(R.layout.community_video_draft_item, parent, false);
      CommunityPrivoRioItemBinding binding = CommunityPrivoRioItemBinding.bind(view);
      return new PrivoRioViewHolder(binding);
   }
}
