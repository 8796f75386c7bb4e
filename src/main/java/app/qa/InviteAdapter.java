/*
 * Shows a paged list of invite candidates in a RecyclerView made of header rows, invite rows and
 * one footer row at the end. getItemCount adds one slot after the items for the footer.
 * getItemViewType maps that last slot to the footer and every other position to a header or invite
 * row by the entity's isHeaderItem flag. onCreateViewHolder and onBindViewHolder both switch on
 * those types. setData swaps in a copy of a non-empty list, and markInvited sets the invite flag
 * on one entity and redraws so its button changes.
 */
package app.qa;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.QuestioninviteHeaderItemBinding;
import com.gh.gamecenter.databinding.QuestionsinviteItemBinding;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.qa.entity.InviteEntity;

import java.util.ArrayList;
import java.util.List;

import app.analytics.GameRouter;

import app.paging.BaseListAdapter;

import org.jetbrains.annotations.Nullable;

import androidx.annotation.NonNull;

import ui.events.ViewEventCallback;

import com.gh.gamecenter.common.viewholder.FooterViewHolder;

public class InviteAdapter extends BaseListAdapter<InviteEntity> {
    /**
     * View type constants; getItemViewType only ever returns these three, and both switches below
     * rely on them being distinct.
     */
    private final static int TYPE_INVITE = 100;
    private final static int TYPE_FOOTER_VIEW = 101;
    private final static int TYPE_HEADER = 102;

    @NonNull
    public final ViewEventCallback clickListener;

    @NonNull
    public final String entrance;

    @NonNull
    public final String path;

    /**
     * The listener is shared by every invite row and by the footer. Entrance and path are kept for
     * the user-home navigation started from row clicks.
     */
    public InviteAdapter(@NonNull Context context, @NonNull ViewEventCallback mListClickListener,
                         @NonNull String mEntrance, @NonNull String mPath) {
        super(context);
        this.clickListener = mListClickListener;
        this.entrance = mEntrance;
        this.path = mPath;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {

            case TYPE_INVITE:
                View inviteItem = inflater.inflate(R.layout.questionsinvite_item, parent, false);
                QuestionsinviteItemBinding binding = QuestionsinviteItemBinding.bind(inviteItem);
                return new InviteViewHolder(binding, clickListener);

            case TYPE_FOOTER_VIEW:
                View footerView = inflater.inflate(R.layout.refresh_footerview, parent, false);
                return new FooterViewHolder(footerView, clickListener::onViewEvent);

            case TYPE_HEADER:
                QuestioninviteHeaderItemBinding headerItemBinding = QuestioninviteHeaderItemBinding.inflate(inflater, parent, false);
                return new HeaderViewHolder(headerItemBinding);

            // getItemViewType returns none but the three cases above, so this fallback just builds
            // an ordinary invite row.
            default:
                View defaultItem = inflater.inflate(R.layout.questionsinvite_item, parent, false);
                QuestionsinviteItemBinding defaultBinding = QuestionsinviteItemBinding.bind(defaultItem);
                return new InviteViewHolder(defaultBinding, clickListener);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_INVITE:
                // The footer sits after the last item, so positions 0 to size-1 index items
                // directly with no offset.
                final InviteEntity entity = items.get(position);
                InviteViewHolder inviteViewHolder = (InviteViewHolder) holder;
                inviteViewHolder.bindData(mContext, entity, path);
                // The listener is reset on every bind so a recycled holder opens the home page of
                // the entity it now shows, not the one it showed before.
                holder.itemView.setOnClickListener(view -> {
                    GameRouter.openUserHome(mContext, entity.getId(), entrance, path);
                });
                break;
            case TYPE_HEADER:
                InviteEntity headerEntity = items.get(position);
                ((HeaderViewHolder) holder).getBinding().headerTv.setText(headerEntity.getHeaderName());
                break;
            case TYPE_FOOTER_VIEW:
                ((FooterViewHolder)holder).showFooterState(isLoading, isNetworkError, isOver, R.string.invite_more_players);
                break;
        }
    }

    @Override
    public void setData(@Nullable List<InviteEntity> list) {
        // A null or empty list is ignored and the old rows stay on screen, so setData can never
        // clear the adapter.
        if (list != null && !list.isEmpty()) {
            items = new ArrayList<>(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Only the first entity with a matching id is updated, then the loop stops. A missing MeEntity
     * is created so the flag has somewhere to live. The whole list is redrawn, not just that row.
     */
    public final void markInvited(@NonNull String id) {
        for (InviteEntity entity : items) {
            if (id.equals(entity.getId())) {
                MeEntity meEntity = entity.getMe();
                if (meEntity == null) {
                    meEntity = new MeEntity();
                }
                meEntity.setUserInvite(true);
                entity.setMe(meEntity);
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // With no items there is no footer either. Example: 5 items give a count of 6, and
        // position 5 is the footer.
        if (items == null || items.size() == 0) return 0;
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // getItemCount() - 1 is the footer slot, e.g. position 5 of 6. Every earlier position is a
        // real item.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER_VIEW;
        }else {
            return items.get(position).isHeaderItem() ? TYPE_HEADER: TYPE_INVITE;
        }
    }

    /**
     * Holder for a section header row; onBindViewHolder writes the entity's header name into its
     * headerTv.
     */
    public static final class HeaderViewHolder extends RecyclerView.ViewHolder{

        @NonNull
        public QuestioninviteHeaderItemBinding binding;

        public HeaderViewHolder(@NonNull QuestioninviteHeaderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @NonNull
        public final QuestioninviteHeaderItemBinding getBinding() {
            return binding;
        }

        public final void setBinding(@NonNull QuestioninviteHeaderItemBinding binding) {
            this.binding = binding;
        }
    }
}
