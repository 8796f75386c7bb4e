/*
 * Shows the version-vote options of one game as rows in a RecyclerView, followed by one footer
 * row, and sends each row's button tap either into voting or un-voting or to the row's linked
 * destination. onBindViewHolder draws each row from its VersionVoteEntity: the vote state, a bar
 * whose width is scaled against the first entry's count, an optional reply with an upload link,
 * and, for game links, an exposure event kept in exposureEvents by position. The upload link runs
 * through UploadCallback, a login check and SelectGameCallback, which records selectedPosition and
 * opens a game-picker dialog stored in dialog; markSelectedUploaded later marks that same entry.
 * updateVote applies a vote result to the local list and redraws every row.
 */
package com.gh.gamecenter.vote;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import com.gh.gamecenter.CleanApkActivity;
import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.VoteViewHolder;
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import com.gh.gamecenter.databinding.VoteItemBinding;
import com.gh.gamecenter.entity.VersionVoteEntity;
import com.gh.gamecenter.entity.VersionVoteLinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import app.exposure2.ExposureAction;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import app.install.SelectGameAdapter;
import com.gh.gamecenter.newsdetail.NewsDetailActivity;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

import app.analytics.GameRouter;

import com.gh.gamecenter.baselist.LoadStatus;

import java.util.ArrayList;
import java.util.List;

import com.gh.common.util.DisplayUtils;
import app.utils.ColoredSpanBuilder;

import com.gh.common.exposure.IExposable;

import app.tracking.DialogHelper;
import com.gh.common.util.PermissionHelper;

import app.ui.widget.ClickableLinkMovementMethod;
import kotlin.jvm.internal.Lambda;
import helper.AnalyticsTracker;
import kotlin.jvm.functions.Function1;
import toast.ToastUtils;

@SourceDebugExtension({"SMAP\nVoteAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 VoteAdapter.kt\ncom/gh/gamecenter/vote/VoteAdapter\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,366:1\n1#2:367\n1864#3,3:368\n*S KotlinDebug\n*F\n+ 1 VoteAdapter.kt\ncom/gh/gamecenter/vote/VoteAdapter\n*L\n280#1:368,3\n*E\n"})
public final class VoteAdapter extends ListAdapter<VersionVoteEntity> implements IExposable {

    // Passed to SelectGameAdapter, and the fragment that starts the upload activity, so the upload
    // result comes back to it under request code 103.
    @NotNull
    public final VoteFragment fragment;
    @NotNull
    public final String gameId;

    @NotNull
    public final String gameName;

    // Run when the footer is tapped while it shows its "添加选项" state.
    @NotNull
    public final Function0<Unit> addVoteCallback;

    // Receives the entity both for a fresh vote and after a cancellation is confirmed, so the
    // receiver must tell the two apart from the entity's own state.
    @NotNull
    public final kotlin.jvm.functions.Function1<VersionVoteEntity, Unit> voteCallback;

    // Holds the most recent select-game dialog so that its cancel button can reach it; each call
    // to showSelectGameDialog replaces it.
    @org.jetbrains.annotations.Nullable
    public Dialog dialog;
    // -1 means no entry is selected; SelectGameCallback sets it before the picker opens, and
    // markSelectedUploaded reads it.
    public int selectedPosition;

    // Keyed by adapter position, not by entity id; onBindViewHolder fills it only for rows whose
    // link type is "game".
    @NotNull
    public final SparseArray<ExposureEvent> exposureEvents;
    // Full bar width for the first row and the cap for all others: the screen width minus 144dp.
    // For example, a 1080px screen at density 3 gives 1080 - 432 = 648px.
    public float maxBarWidth;

    public VoteAdapter(@NotNull Context context, @NotNull VoteFragment fragment, @NotNull String mGameId, @NotNull String mGameName, @NotNull Function0<Unit> addVoteCallback, @NotNull kotlin.jvm.functions.Function1<? super VersionVoteEntity, Unit> voteCallback) {
        super(context);
        this.fragment = fragment;
        this.gameId = mGameId;
        this.gameName = mGameName;
        this.addVoteCallback = addVoteCallback;
        this.voteCallback = (kotlin.jvm.functions.Function1<VersionVoteEntity, Unit>) voteCallback;
        this.selectedPosition = -1;
        this.exposureEvents = new SparseArray<>();
        this.maxBarWidth = DisplayUtils.getScreenWidth() - ExtensionsKt.dip2px(144.0f);
    }


    // An old item whose id is null or empty never matches, so such items count as different even
    // when both ids are empty.
    @Override
    public boolean areItemsTheSame(@NotNull VersionVoteEntity oldItem, @NotNull VersionVoteEntity newItem) {
        String id = oldItem.getId();
        return id != null && id.length() != 0 && Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    @org.jetbrains.annotations.Nullable
    public final ArrayList<VersionVoteEntity> getEntityList() {
        return this.mEntityList;
    }

    @org.jetbrains.annotations.Nullable
    public final Dialog getDialog() {
        return this.dialog;
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    // Picks one of three looks in order: isLoading first, then isOver, else the loading state.
    // Every branch resets the progress bar, text, colour, size, drawables, padding and height,
    // because the same footer holder is reused across states, and a value left from an earlier
    // state would otherwise carry over.
    public final void updateFooter(FooterViewHolder footerViewHolder) {
        if (isLoading) {
            footerViewHolder.getLoadingBar().setVisibility(View.GONE);
            footerViewHolder.getHintView().setText(2131886662);
            footerViewHolder.getHintView().setTextColor(ExtensionsKt.toColor(2131100572, mContext));
            footerViewHolder.getHintView().setTextSize(12.0f);
            TextView hint = footerViewHolder.getHintView();
            ExtensionsKt.clearCompoundDrawables(hint);
            footerViewHolder.itemView.setClickable(true);
            footerViewHolder.itemView.setPadding(0, 0, 0, 0);
            View itemView = footerViewHolder.itemView;
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.height = ExtensionsKt.dip2px(48.0f);
            itemView.setLayoutParams(layoutParams);
            return;
        } else if (this.isOver) {
            footerViewHolder.getLoadingBar().setVisibility(View.GONE);
            TextView hint = footerViewHolder.getHintView();
            hint.setText("添加选项");
            hint.setTextColor(ExtensionsKt.toColor(2131100643, mContext));
            hint.setTextSize(14.0f);
            Intrinsics.checkNotNull(hint);
            ExtensionsKt.setDrawableStart(hint, R.drawable.ic_add_vote);
            hint.setCompoundDrawablePadding(ExtensionsKt.dip2px(4.0f));
            // setOnClickListener, called just below, makes the view clickable again, so this
            // footer still responds to taps.
            footerViewHolder.itemView.setClickable(false);
            View footerView = footerViewHolder.itemView;
            footerView.setOnClickListener(v -> onAddVoteClick(this, v));
            footerView.setPadding(0, 0, 0, ExtensionsKt.dip2px(16.0f));
            View itemView = footerViewHolder.itemView;
            ViewGroup.LayoutParams layoutParams2 = itemView.getLayoutParams();
            layoutParams2.height = ExtensionsKt.dip2px(64.0f);
            itemView.setLayoutParams(layoutParams2);
            return;
        } else {
            footerViewHolder.getLoadingBar().setVisibility(View.VISIBLE);
            footerViewHolder.getHintView().setText(2131886658);
            footerViewHolder.getHintView().setTextColor(ExtensionsKt.toColor(2131100572, mContext));
            footerViewHolder.getHintView().setTextSize(12.0f);
            TextView hint = footerViewHolder.getHintView();
            ExtensionsKt.clearCompoundDrawables(hint);
            footerViewHolder.itemView.setClickable(false);
            footerViewHolder.itemView.setPadding(0, 0, 0, 0);
            View itemView = footerViewHolder.itemView;
            ViewGroup.LayoutParams layoutParams3 = itemView.getLayoutParams();
            layoutParams3.height = ExtensionsKt.dip2px(48.0f);
            itemView.setLayoutParams(layoutParams3);
        }
    }

    // Static bridges like this one let the lambdas and nested callback classes reach the adapter's
    // fields.
    public static final void onAddVoteClick(VoteAdapter voteAdapter, View view) {
        voteAdapter.addVoteCallback.invoke();
    }

    // View type 0 comes only from the last position in getItemViewType and gets the footer; any
    // other type gets a vote row.
    @Override
    @NotNull
    public BaseRecyclerViewHolder<Object> onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        if (i == 0) {
            return new FooterViewHolder(this.inflater.inflate(R.layout.footer_loading, viewGroup, false));
        }
        VoteItemBinding voteItemBinding = VoteItemBinding.inflate(this.inflater, viewGroup, false);
        return new VoteViewHolder(voteItemBinding);
    }

    public final void setDialog(@org.jetbrains.annotations.Nullable Dialog dialog) {
        this.dialog = dialog;
    }

    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }

    // Builds a four-column grid of games backed by SelectGameAdapter, which gets the fragment, the
    // progress bar and the vote id. The dialog is stored in the field before it is shown so the
    // cancel button can close it, and it ignores outside touches. The window feature is requested
    // before setContentView, as the platform requires.
    public final void showSelectGameDialog(String id) {
        View contentView = View.inflate(this.mContext, R.layout.layout_select_dialog, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerview);
        View cancelView = contentView.findViewById(R.id.cancelIv);
        ProgressBar progressBar = (ProgressBar) contentView.findViewById(R.id.loadingView);
        TextView uploadTv = (TextView) contentView.findViewById(R.id.uploadTv);
        TextView titleTv = (TextView) contentView.findViewById(R.id.titleTv);
        recyclerView.setLayoutManager(new GridLayoutManager(this.mContext, 4));
        recyclerView.setAdapter(new SelectGameAdapter(this.fragment, progressBar, id));
        titleTv.setText("请选择你要上传的游戏");
        uploadTv.setText("从设备上选择");
        Dialog selectDialog = new Dialog(this.mContext);
        this.dialog = selectDialog;
        selectDialog.requestWindowFeature(1);
        selectDialog.setCanceledOnTouchOutside(false);
        selectDialog.setContentView(contentView);
        selectDialog.show();
        cancelView.setOnClickListener(v -> onCancelDialogClick(this, v));
        uploadTv.setOnClickListener(v -> onUploadClick(this, id, v));
    }

    // Builds the CleanApkActivity intent for this vote id right away, but starts it only from the
    // callback that runs once the storage permission check passes.
    public static final void onUploadClick(VoteAdapter voteAdapter, String id, View view) {
        Intent intent = CleanApkActivity.createIntentWithRequestId(voteAdapter.mContext, Boolean.TRUE, id);
        PermissionHelper.INSTANCE.checkStoragePermission(voteAdapter.mContext, () -> startUploadActivity(voteAdapter, intent));
    }

    public static final void startUploadActivity(VoteAdapter voteAdapter, Intent intent) {
        // Started through the fragment rather than the context, so the result goes to the
        // fragment's activity-result handling under request code 103.
        voteAdapter.fragment.startActivityForResult(intent, 103);
    }

    // The dialog field can be null before any picker has been shown, hence the check.
    public static final void onCancelDialogClick(VoteAdapter voteAdapter, View view) {
        Dialog dialog = voteAdapter.dialog;
        if (dialog != null) {
            dialog.cancel();
        }
    }

    // Only the entry at selectedPosition is marked, and nothing happens while it is -1. An entry
    // without a MeEntity gets a new one instead of the setRequestsVersionApkUploaded call.
    public final void markSelectedUploaded() {
        if (this.selectedPosition != -1) {
            // selectedPosition must still be a valid index into mEntityList; if the list has
            // shrunk since the selection was made, get throws IndexOutOfBoundsException.
            if (this.mEntityList.get(this.selectedPosition).getMe() == null) {
                MeEntity created = new MeEntity();
                created.setRequestsVersionApkUploaded(true);
                this.mEntityList.get(this.selectedPosition).setMe(created);
                return;
            }
            MeEntity me = this.mEntityList.get(this.selectedPosition).getMe();
            if (me != null) {
                me.setRequestsVersionApkUploaded(true);
            }
        }
    }

    // Clears the flag on every highlighted entity and notifies each changed position, then flags
    // the given entity and notifies position i. The entity is not looked up, so i must be its real
    // position. If it was already highlighted, it is cleared and set again, which sends two
    // notifications.
    public final void highlight(@NotNull VersionVoteEntity versionVoteEntity, int i) {
        int index = 0;
        for (VersionVoteEntity entity : this.mEntityList) {
            int nextIndex = index + 1;
            // index overflow guard
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (entity.isHighlight()) {
                entity.setHighlight(false);
                notifyItemChanged(index);
            }
            index = nextIndex;
        }
        versionVoteEntity.setHighlight(true);
        notifyItemChanged(i);
    }

    // An open vote with the user's vote already recorded asks for confirmation before cancelling;
    // an open vote without one goes straight to voteCallback. A closed vote instead opens the
    // row's link, chosen by its type.
    public static final void onVoteButtonClick(VersionVoteEntity versionVoteEntity, VoteAdapter voteAdapter, VersionVoteLinkEntity link, int i, View view) {
        String entrance = "(游戏求版本)";
        String keyGameName = "game_name";
        String keyGameId = "game_id";
        String keyEntrance = "entrance";
        Context context;
        if (versionVoteEntity.isVoteOpen()) {
            boolean voted = false;
            MeEntity me = versionVoteEntity.getMe();
            if (me != null && me.isVersionRequested()) {
                voted = true;
            }
            if (voted) {
                DialogHelper dialogHelper = DialogHelper.INSTANCE;
                context = voteAdapter.mContext;
                // The confirm, cancel and style callbacks below only log the choice and forward to
                // voteCallback; the dialog itself changes no vote state.
                DialogHelper.DialogConfig options = new DialogHelper.DialogConfig("", false, true, true);
                Intrinsics.checkNotNull(context);
                dialogHelper.buildAlertDialog(context, "取消投票", "取消之后你将无法收到版本上线的通知，确定取消投票吗?", "确定取消", "暂不取消", new CancelVoteCallback(voteAdapter, versionVoteEntity), new KeepVoteCallback(voteAdapter), null, null, options, new DialogStyleCallback(voteAdapter), false, "", "");
            } else {
                voteAdapter.voteCallback.invoke(versionVoteEntity);
            }
        } else {
            // A null type becomes "", which matches no case and so falls through to
            // GameRouter.openLink.
            String type = link.getType();
            if (type == null) {
                type = "";
            }
            // Each case compares the hash first and then confirms with equals, so a different
            // string with the same hash still falls through to openLink.
            switch (type.hashCode()) {
                case -732377866:
                    if (type.equals("article")) {
                        context = voteAdapter.mContext;
                        context.startActivity(NewsDetailActivity.newIntent(context, link.getLink(), entrance));
                        return;
                    }
                    break;
                case 3165170:
                    if (type.equals("game")) {
                        context = voteAdapter.mContext;
                        String gameId = link.getLink();
                        Intrinsics.checkNotNull(gameId);
                        // Passes the exposure event stored for this row's position. It is null if
                        // the row was never bound with a game link.
                        GameDetailActivity.startGameDetailActivity(context, gameId, entrance, false, false, false, true, link.getDefaultTab(), link.getSubTab(), link.getScrollTarget(), voteAdapter.exposureEvents.get(i));
                        return;
                    }
                    break;
                case 76785005:
                    if (type.equals("qa_list")) {
                        context = voteAdapter.mContext;
                        // The bundle carries the adapter's own game id and name, not anything from
                        // the link.
                        GameRouter.openHelpAndFeedback(context, BundleKt.bundleOf(TuplesKt.to(keyEntrance, entrance), TuplesKt.to(keyGameId, voteAdapter.gameId), TuplesKt.to(keyGameName, voteAdapter.gameName)));
                        return;
                    }
                    break;
            }
            // Reached for any type other than article, game or qa_list.
            context = voteAdapter.mContext;
            GameRouter.openLink(context, link, entrance, "");
        }
    }

    // Each call builds a fresh MeEntity from voted, replacing any earlier one on the matched
    // entry. With isAddVote, a matching id gains one vote; otherwise a new entity with count 1 is
    // appended. Without isAddVote, the matched count moves by one in the direction of voted: a
    // count of 5 with voted false becomes 4. An id that is not found on that path changes only
    // highlights.
    public final void updateVote(boolean isAddVote, @NotNull String id, @org.jetbrains.annotations.Nullable String name, boolean voted) {
        MeEntity meEntity = new MeEntity();
        meEntity.setVersionRequested(voted);
        if (isAddVote) {
            boolean found = false;
            for (VersionVoteEntity versionVoteEntity : this.mEntityList) {
                // The loop stops at the match, so only entries before and at the match lose their
                // highlight; entries after it keep theirs.
                versionVoteEntity.setHighlight(false);
                if (Intrinsics.areEqual(id, versionVoteEntity.getId())) {
                    versionVoteEntity.setCount(versionVoteEntity.getCount() + 1);
                    versionVoteEntity.setMe(meEntity);
                    found = true;
                    break;
                }
            }
            if (!found) {
                VersionVoteEntity newEntity = new VersionVoteEntity();
                newEntity.setMe(meEntity);
                newEntity.setId(id);
                newEntity.setName(name);
                newEntity.setCount(1);
                this.mEntityList.add(newEntity);
                // Only the append path reports INIT_OVER to the base adapter; the final
                // notifyDataSetChanged still redraws every row.
                loadChange(LoadStatus.INIT_OVER);
            }
        } else {
            for (VersionVoteEntity versionVoteEntity : this.mEntityList) {
                versionVoteEntity.setHighlight(false);
                if (Intrinsics.areEqual(id, versionVoteEntity.getId())) {
                    versionVoteEntity.setCount(voted ? versionVoteEntity.getCount() + 1 : versionVoteEntity.getCount() - 1);
                    versionVoteEntity.setMe(meEntity);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    // Returns null for positions that have not been bound or whose link is not a game.
    @Override
    @org.jetbrains.annotations.Nullable
    public ExposureEvent getExposureEvent(int i) {
        return this.exposureEvents.get(i);
    }

    // Each position has at most one event, kept in exposureEvents, so no list is returned here.
    @Override
    @org.jetbrains.annotations.Nullable
    public List<ExposureEvent> getExposureEvents(int i) {
        return null;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0, so even the footer is hidden. Otherwise one extra slot is
        // added for the footer: 3 entries give 4 items, with the footer at position 3.
        return this.mEntityList == null || this.mEntityList.isEmpty() ? 0 : this.mEntityList.size() + 1;
    }

    // the last position holds the footer
    @Override
    public int getItemViewType(int i) {
        return i == getItemCount() - 1 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof VoteViewHolder) {
            VersionVoteEntity versionVoteEntity = this.mEntityList.get(i);
            VoteItemBinding voteItemBinding = ((VoteViewHolder) viewHolder).binding;
            // The background switches between the highlight colour and the normal colour on every
            // bind, so a recycled view does not keep an old highlight.
            voteItemBinding.getRoot().setBackgroundColor(versionVoteEntity.isHighlight() ? ExtensionsKt.toColor(com.gh.gamecenter.common.R.color.comment_highlight, this.mContext) : ExtensionsKt.toColor(2131100687, this.mContext));
            // On open votes the button style follows me.isVersionRequested. On closed votes it
            // reads "download" for game links and the other label for everything else, and it is
            // enabled again.
            if (versionVoteEntity.isVoteOpen()) {
                boolean voted = false;
                MeEntity me = versionVoteEntity.getMe();
                if (me != null && me.isVersionRequested()) {
                    voted = true;
                }
                if (voted) {
                    voteItemBinding.voteItemBtn.setBackground(ExtensionsKt.toDrawable(2131231279, this.mContext));
                    voteItemBinding.voteItemBtn.setTextColor(ExtensionsKt.toColor(2131100642, this.mContext));
                    voteItemBinding.voteItemBtn.setText(R.string.voted);
                } else {
                    voteItemBinding.voteItemBtn.setBackground(ExtensionsKt.toDrawable(R.drawable.button_round_primary_light, this.mContext));
                    voteItemBinding.voteItemBtn.setTextColor(ExtensionsKt.toColor(2131100643, this.mContext));
                    voteItemBinding.voteItemBtn.setText(R.string.vote);
                }
            } else {
                if (Intrinsics.areEqual("game", versionVoteEntity.getLink().getType())) {
                    voteItemBinding.voteItemBtn.setText(R.string.download);
                } else {
                    voteItemBinding.voteItemBtn.setText(R.string.dorsania_check);
                }
                voteItemBinding.voteItemBtn.setBackground(ExtensionsKt.toDrawable(2131231262, this.mContext));
                voteItemBinding.voteItemBtn.setTextColor(ExtensionsKt.toColor(R.color.white, this.mContext));
                voteItemBinding.voteItemBtn.setEnabled(true);
            }
            ViewGroup.LayoutParams layoutParams = voteItemBinding.progressbar.getLayoutParams();
            // The first row gets the full maxBarWidth. Any other row is scaled by count /
            // firstCount, then held between 4dp and maxBarWidth. With a max of 648px, a first
            // count of 200 and a count of 50, the width is 162px. A count of 0 is raised to 4dp. A
            // first count of 0 with a positive count gives Infinity, which the cap cuts to
            // maxBarWidth.
            if (i > 0) {
                float firstVoteCount = this.mEntityList.get(0).getCount();
                float maxWidth = this.maxBarWidth;
                float width = versionVoteEntity.getCount() / firstVoteCount * maxWidth;
                if (width < ExtensionsKt.dip2px(4.0f)) {
                    width = ExtensionsKt.dip2px(4.0f);
                }
                if (width > maxWidth) {
                    width = maxWidth;
                }
                layoutParams.width = (int) width;
            } else {
                layoutParams.width = (int) this.maxBarWidth;
            }
            CharSequence reply = versionVoteEntity.getReply();
            // A reply is shown only when it is non-empty. The colour span 0 to 5 covers the five
            // characters of the "小编回复:" prefix.
            if (reply != null && reply.length() != 0) {
                CharSequence replyText = "小编回复:" + versionVoteEntity.getReply();
                SpannableStringBuilder spannableStringBuilder;
                if (versionVoteEntity.isUploadable()) {
                    String fullText = replyText + " 去上传>";
                    ColoredSpanBuilder builder = new ColoredSpanBuilder(fullText).withColor(this.mContext, 0, 5, 2131100643);
                    // The click span starts one past replyText to skip the space. For the reply
                    // "好", replyText has 6 characters and fullText has 11, so the span 7 to 11 covers
                    // "去上传>".
                    spannableStringBuilder = builder.addClickableSpan(this.mContext, replyText.length() + 1, fullText.length(), 2131100643, false, new UploadCallback(versionVoteEntity, this, i)).build();
                    // Without a movement method the clickable span would not receive taps. The
                    // non-uploadable branch does not set one.
                    voteItemBinding.voteItemReply.setMovementMethod(new ClickableLinkMovementMethod());
                } else {
                    ColoredSpanBuilder builder = new ColoredSpanBuilder(replyText).withColor(this.mContext, 0, 5, 2131100643);
                    spannableStringBuilder = builder.build();
                }
                voteItemBinding.voteItemReply.setText(spannableStringBuilder);
                voteItemBinding.voteItemReply.setVisibility(View.VISIBLE);
            } else {
                voteItemBinding.voteItemReply.setVisibility(View.GONE);
            }
            voteItemBinding.voteItemName.setText(versionVoteEntity.getName());
            // The count is formatted through the vote_count string resource with the entity's
            // count as its argument.
            voteItemBinding.voteItemCount.setText(this.mContext.getString(R.string.vote_count, new Object[]{Integer.valueOf(versionVoteEntity.getCount())}));
            voteItemBinding.progressbar.setLayoutParams(layoutParams);
            // The link is read without a null check here and at the type checks above, so every
            // entity is expected to carry one.
            VersionVoteLinkEntity link = versionVoteEntity.getLink();
            // Only game links get an exposure event, keyed by adapter position and read by
            // getExposureEvent.
            if (Intrinsics.areEqual(link.getType(), "game")) {
                GameEntity gameEntity = new GameEntity(link.getLink());
                gameEntity.setSequence(i);
                ExposureEvent event = ExposureEvent.createEvent(gameEntity, CollectionsKt.listOf(new ExposureSource("下载面板", "求版本")), null, ExposureAction.EXPOSURE);
                this.exposureEvents.put(i, event);
            }
            // The listener captures the entity, link and position as they were at bind time, so an
            // item added later takes effect only after it is rebound.
            voteItemBinding.voteItemBtn.setOnClickListener(v -> onVoteButtonClick(versionVoteEntity, this, link, i, v));
        }
        // The footer is refreshed on every bind, so changes to isLoading or isOver show up once
        // the last position is rebound.
        if (viewHolder instanceof FooterViewHolder) {
            updateFooter((FooterViewHolder) viewHolder);
        }
    }

    // These static accessors give the nested callback classes access to the adapter's fields.
    public static final Context accessContext(VoteAdapter voteAdapter) {
        return voteAdapter.mContext;
    }

    public static final String accessGameId(VoteAdapter voteAdapter) {
        return voteAdapter.gameId;
    }

    public static final String accessGameName(VoteAdapter voteAdapter) {
        return voteAdapter.gameName;
    }

    public static final kotlin.jvm.functions.Function1 accessVoteCallback(VoteAdapter voteAdapter) {
        return voteAdapter.voteCallback;
    }

    public static final void accessShowSelectGameDialog(VoteAdapter voteAdapter, String id) {
        voteAdapter.showSelectGameDialog(id);
    }

    // Runs when "确定取消" is chosen in the cancel dialog: it logs that choice, then hands the entity
    // to voteCallback, the same callback used for a new vote.
    public static final class CancelVoteCallback extends Lambda implements Function0 {

       public final VoteAdapter adapter;

       public final VersionVoteEntity versionVoteEntity;

       public CancelVoteCallback(VoteAdapter voteAdapter, VersionVoteEntity voteEntity) {
          super(0);
          this.adapter = voteAdapter;
          this.versionVoteEntity = voteEntity;
       }

       public final void invokeCancel() {
          AnalyticsTracker.INSTANCE.logCancelVoteDialogClick(VoteAdapter.accessGameId(this.adapter), VoteAdapter.accessGameName(this.adapter), "确定取消");
          VoteAdapter.accessVoteCallback(this.adapter).invoke(this.versionVoteEntity);
       }

       @Override
       public Object invoke() {
          this.invokeCancel();
          return Unit.INSTANCE;
       }
    }

    // Styles the cancel dialog by recolouring its confirm button once the dialog's views exist.
    public static final class DialogStyleCallback extends Lambda implements Function1 {

       public final VoteAdapter adapter;

       public DialogStyleCallback(VoteAdapter voteAdapter) {
          super(1);
          this.adapter = voteAdapter;
       }

       public final void invoke(@org.jetbrains.annotations.NotNull DialogHelper.AlertDialogHolder views) {
          TextView confirmView = views.getConfirmButton();
          Context context = VoteAdapter.accessContext(this.adapter);
          confirmView.setTextColor(ExtensionsKt.toColor(2131100489, context));
       }

       /**
        * This generic entry point casts its argument, so it must only receive
        * DialogHelper.AlertDialogHolder.
        */
       @Override
       public Object invoke(Object object) {
          // This generic entry point casts its argument, so it must only receive
          // DialogHelper.AlertDialogHolder.
          this.invoke((DialogHelper.AlertDialogHolder) object);
          return Unit.INSTANCE;
       }
    }

    // Runs when "暂不取消" is chosen. It only logs the choice and leaves the vote unchanged.
    public static final class KeepVoteCallback extends Lambda implements Function0 {

       public final VoteAdapter adapter;

       public KeepVoteCallback(VoteAdapter voteAdapter) {
          super(0);
          this.adapter = voteAdapter;
       }

       public final void invokeKeep() {
          AnalyticsTracker.INSTANCE.logCancelVoteDialogClick(VoteAdapter.accessGameId(this.adapter), VoteAdapter.accessGameName(this.adapter), "暂不取消");
       }

       @Override
       public Object invoke() {
          this.invokeKeep();
          return Unit.INSTANCE;
       }
    }

    // Runs when "去上传>" is tapped. If the entity's MeEntity already records an upload, it shows a
    // toast and stops. Otherwise it hands off to SelectGameCallback behind a login check. The
    // position is the one captured at bind time.
    public static final class UploadCallback extends Lambda implements Function0 {

       public final VersionVoteEntity versionVoteEntity;

       public final VoteAdapter adapter;

       public final int position;

       public UploadCallback(VersionVoteEntity versionVoteEntity, VoteAdapter voteAdapter, int i) {
          super(0);
          this.versionVoteEntity = versionVoteEntity;
          this.adapter = voteAdapter;
          this.position = i;
       }

       public final void invokeSelect() {
          MeEntity me = this.versionVoteEntity.getMe();
          if (me != null) {
             // An entity without a MeEntity counts as not uploaded and goes on to the login check.
             if (me.getRequestsVersionApkUploaded()) {
                ToastUtils.showToast(VoteAdapter.accessContext(this.adapter), "您已上传安装包，正在加急制作中~");
                return;
             }
          }
          Context context = VoteAdapter.accessContext(this.adapter);
          ExtensionsKt.ifLogin(context, "下载游戏-求版本-[去上传]", new SelectGameCallback(this.versionVoteEntity, this.adapter, this.position));
       }

       @Override
       public Object invoke() {
          this.invokeSelect();
          return Unit.INSTANCE;
       }

       /**
        * Runs after the login check passes. It records the position as selectedPosition before
        * opening the picker, so a later markSelectedUploaded marks this row. An entity with a null
        * id does nothing.
        */
       public static final class SelectGameCallback extends Lambda implements Function0 {

          public final VersionVoteEntity versionVoteEntity;

          public final VoteAdapter adapter;

          public final int position;

          public SelectGameCallback(VersionVoteEntity versionVoteEntity, VoteAdapter voteAdapter, int i) {
             super(0);
             this.versionVoteEntity = versionVoteEntity;
             this.adapter = voteAdapter;
             this.position = i;
          }

          public final void invokeSelect() {
             String id = this.versionVoteEntity.getId();
             if (id != null) {
                VoteAdapter voteAdapter = this.adapter;
                voteAdapter.setSelectedPosition(this.position);
                VoteAdapter.accessShowSelectGameDialog(voteAdapter, id);
             }
          }

          @Override
          public Object invoke() {
             this.invokeSelect();
             return Unit.INSTANCE;
          }
       }
    }
}
