/*
 * Shows background images in a list, each row with its image and name, and marks the row whose id
 * matches the logged-in user's current background with a border and a check icon. Rows come from
 * one list: addData appends to it and refreshes, while setDatas swaps in a new list without
 * refreshing. Tapping a row passes its entity and the adapter's context to the view model's
 * selectBackground.
 */
package com.gh.gamecenter.personalhome.background;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.AvatarBackgroundItemBinding;
import com.gh.gamecenter.feature.entity.BackgroundImageEntity;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Objects;

import user.UserManager;

public final class PersonalityBackgroundAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Receives row selections; it is set once in the constructor.
     */
    @NotNull
    public final PersonalityBackgroundViewModel viewModel;

    /**
     * Starts empty; after setDatas this refers to the caller's list, so a later addData appends to
     * that same list.
     */
    @NotNull
    public ArrayList<BackgroundImageEntity> datas;

    /**
     * Holds the inflated row binding so binding can reach the image, name and selection views.
     */
    public static final class PendantBackgroundViewHolder extends BaseRecyclerViewHolder<String> {

        @NotNull
        public final AvatarBackgroundItemBinding binding;

        public PendantBackgroundViewHolder(@NotNull AvatarBackgroundItemBinding avatarBackgroundItemBinding) {
            super(avatarBackgroundItemBinding.getRoot());
            this.binding = avatarBackgroundItemBinding;
        }

        @NotNull
        public final AvatarBackgroundItemBinding getBinding() {
            return this.binding;
        }
    }

    public PersonalityBackgroundAdapter(@NotNull Context context, @NotNull PersonalityBackgroundViewModel mViewModel) {
        super(context);
        this.viewModel = mViewModel;
        this.datas = new ArrayList<>();
    }

    /**
     * Kept static and given the adapter explicitly, so the click lambda in onBindViewHolder only
     * forwards its arguments here.
     */
    public static final void onItemClick(PersonalityBackgroundAdapter personalityBackgroundAdapter, BackgroundImageEntity backgroundImageEntity, View view) {
        PersonalityBackgroundViewModel personalityBackgroundViewModel = personalityBackgroundAdapter.viewModel;
        Context context = personalityBackgroundAdapter.mContext;
        personalityBackgroundViewModel.selectBackground(context, backgroundImageEntity);
    }

    @Override
    public int getItemCount() {
        return this.datas.size();
    }

    @NotNull
    public final ArrayList<BackgroundImageEntity> getDatas() {
        return this.datas;
    }

    @NotNull
    public final PersonalityBackgroundViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * notifyDataSetChanged rebinds every row, not just the new ones, and it runs even when the
     * appended list is empty.
     */
    public final void addData(@NotNull ArrayList<BackgroundImageEntity> arrayList) {
        this.datas.addAll(arrayList);
        notifyDataSetChanged();
    }

    /**
     * No notify call is made here, so visible rows change only after a later refresh such as the
     * one in addData.
     */
    public final void setDatas(@NotNull ArrayList<BackgroundImageEntity> arrayList) {
        this.datas = arrayList;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof PendantBackgroundViewHolder) {
            // Position indexes datas directly, which holds as long as getItemCount reports this
            // same list's size.
            BackgroundImageEntity backgroundImageEntity = this.datas.get(position);
            PendantBackgroundViewHolder holder = (PendantBackgroundViewHolder) viewHolder;
            ImageUtils.display(holder.getBinding().image, backgroundImageEntity.getImageUrl());
            holder.getBinding().name.setText(backgroundImageEntity.getName());
            // The current user's background is marked as selected
            View checkBorderView = holder.getBinding().checkBorder;
            UserInfoEntity userInfo = UserManager.getInstance().getUserInfo();
            BackgroundImageEntity background = userInfo != null ? userInfo.getBackground() : null;
            // With no logged-in user or no background, the left side is null, so Objects.equals is
            // true only for an entity whose id is also null.
            ExtensionsKt.visibleIf(checkBorderView, Objects.equals(background != null ? background.getId() : null, backgroundImageEntity.getId()), null, 2, null);
            ImageView imageView = holder.getBinding().checkIcon;
            // The user is read again under the same rule, so the border and the check icon are
            // shown or hidden together.
            UserInfoEntity userInfo2 = UserManager.getInstance().getUserInfo();
            BackgroundImageEntity background2 = userInfo2 != null ? userInfo2.getBackground() : null;
            ExtensionsKt.visibleIf(imageView, Objects.equals(background2 != null ? background2.getId() : null, backgroundImageEntity.getId()), null, 2, null);
            // Each bind replaces the listener, so a recycled row reports the entity it now shows.
            viewHolder.itemView.setOnClickListener(v -> onItemClick(this, backgroundImageEntity, v));
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        AvatarBackgroundItemBinding avatarBackgroundItemBinding = AvatarBackgroundItemBinding.bind(this.mInflater.inflate(R.layout.avatar_background_item, viewGroup, false));
        return new PendantBackgroundViewHolder(avatarBackgroundItemBinding);
    }
}
