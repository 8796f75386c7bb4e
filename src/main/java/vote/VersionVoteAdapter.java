/*
 * Backs a RecyclerView list of version-vote options, one row per VersionVoteEntity plus a single
 * trailing footer row. Vote-type rows send votes through voteCallback, asking for confirmation
 * before a vote is withdrawn; link-type rows open a screen chosen by the link type. updateVote,
 * highlightVote and markApkUploaded change the shared items list in place. selectedPosition is
 * written when the upload flow starts from a row's reply text and read later by markApkUploaded.
 * Game-link rows cache an exposure event per position when bound, and it is reused when that row's
 * game is opened.
 */
package vote;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import app.paging.BaseListAdapter;
import app.paging.LoadState;
import app.tracking.DialogHelper;
import app.tracking.ExtensionsKt;
import app.tracking.PermissionHelper;
import app.exposure.ExposureLookup;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import app.analytics.GameRouter;
import app.analytics.EventLogUtils;
import app.install.SelectGameAdapter;
import app.utils.ToastUtils2;
import app.utils.ColoredSpanBuilder;
import app.utils.DensityUtils;
import viewholder.VoteItemHolder;
import app.ui.widget.ClickThroughMovementMethod;

import com.gh.gamecenter.CleanApkActivity;
import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.databinding.VoteItemBinding;
import com.gh.gamecenter.entity.VersionVoteEntity;
import com.gh.gamecenter.entity.VersionVoteLinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.newsdetail.NewsDetailActivity;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import annotations3.Nullable;

import java.util.List;
import java.util.Objects;

public final class VersionVoteAdapter extends BaseListAdapter<VersionVoteEntity> implements ExposureLookup {
    /**
     * Run when the footer is tapped once loading is over, where the footer acts as the add-option
     * entry.
     */
    @NotNull
    private final Function0<Unit> addVoteCallback;
    /**
     * Passed to SelectGameAdapter and used to start the clean-APK screen for a result, so that
     * result is delivered to the fragment and not to this adapter.
     */
    @NotNull
    private final VoteFragment fragment;
    /**
     * Sent with the confirm-dialog button logs and with the help-and-feedback route.
     */
    @NotNull
    private final String gameId;
    @NotNull
    private final String gameName;

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final void setSelectedPosition(int value) {
        this.selectedPosition = value;
    }

    /**
     * -1 means no row. It is set by the reply's upload span just before the suggest dialog opens
     * and read by markApkUploaded; nothing here resets it afterwards.
     */
    private int selectedPosition = -1;

    /**
     * Keyed by adapter position. Only rows whose link type is "game" get an entry, and an entry is
     * overwritten when its position is bound again as a game row.
     */
    @NotNull
    private final SparseArray<ExposureEvent> exposureEvents = new SparseArray<>();

    @Nullable
    public final Dialog getDialog() {
        return this.dialog;
    }

    public final void setDialog(@Nullable Dialog value) {
        this.dialog = value;
    }

    /**
     * Holds the most recently opened suggest-game dialog; the back button of that dialog cancels
     * whatever this field holds at click time.
     */
    @Nullable
    private Dialog dialog;
    @NotNull
    private final Function1<VersionVoteEntity, Unit> voteCallback;
    /**
     * Computed once at construction as the screen width less 144dp of row space, so it does not
     * follow later width changes. For example, a 1080px screen at density 3 loses 432px, leaving
     * 648px.
     */
    private float maxBarWidth = DensityUtils.getScreenWidth() - ExtensionsKt.dpToPx(144.0F);

    @SuppressWarnings("unchecked")
    public VersionVoteAdapter(@NotNull Context context, @NotNull VoteFragment fragment, @NotNull String gameId,
            @NotNull String gameName, @NotNull Function0<Unit> addVoteCallback,
            @NotNull Function1<? super VersionVoteEntity, Unit> voteCallback) {
        super(context);
        this.fragment = fragment;
        this.gameId = gameId;
        this.gameName = gameName;
        this.addVoteCallback = addVoteCallback;
        // Narrows the wildcard so the field can be invoked with a VersionVoteEntity, which a
        // function accepting a supertype of it also takes.
        this.voteCallback = (Function1<VersionVoteEntity, Unit>) voteCallback;
    }

    @Override
    @Nullable
    public ExposureEvent findEvent(int position) {
        // Returns null for any position that has never been bound as a game row.
        return exposureEvents.get(position);
    }

    @Override
    @Nullable
    public List<ExposureEvent> findEventList(int position) {
        // This adapter only keeps single events, so there is no list to return.
        return null;
    }

    /**
     * Vote-type options go through voteCallback. Other options are routed by link type: "qa_list"
     * opens help and feedback with the game id and name, "game" opens game detail with the cached
     * exposure event for this position, and "article" opens news detail by link id. Any other type
     * falls through to GameRouter.openLink.
     */
    private void onVoteButtonClick(VersionVoteEntity vote, VersionVoteLinkEntity link, int position) {
        if (vote.isVoteType()) {
            MeEntity me = vote.getMe();
            // When me is null or the user has not voted, the vote is sent at once with no dialog.
            if (me != null && me.isVoted()) {
                // Already voted: ask before withdrawing the vote
                DialogHelper.Config config = new DialogHelper.Config(null, false, true, true, false, 0, 51, null);
                // Both buttons log their own label against this game. Only the confirm button then
                // invokes voteCallback.
                DialogHelper.showDialog$default(DialogHelper.INSTANCE, mContext, "\u53d6\u6d88\u6295\u7968",
                        "\u53d6\u6d88\u4e4b\u540e\u4f60\u5c06\u65e0\u6cd5\u6536\u5230\u7248\u672c\u4e0a\u7ebf\u7684\u901a\u77e5\uff0c\u786e\u5b9a\u53d6\u6d88\u6295\u7968\u5417?",
                        "\u786e\u5b9a\u53d6\u6d88", "\u6682\u4e0d\u53d6\u6d88",
                        () -> {
                            EventLogUtils.instance.logGameButtonEvent(gameId, gameName, "\u786e\u5b9a\u53d6\u6d88");
                            voteCallback.invoke(vote);
                            return Unit.INSTANCE;
                        },
                        () -> {
                            EventLogUtils.instance.logGameButtonEvent(gameId, gameName, "\u6682\u4e0d\u53d6\u6d88");
                            return Unit.INSTANCE;
                        },
                        null, null, config,
                        (Function1<DialogHelper.AlertDialogHolder, Unit>) holder -> {
                            // Colours the confirm button red to mark withdrawal as the destructive
                            // choice.
                            TextView confirmButton = holder.getConfirmButton();
                            confirmButton.setTextColor(ExtensionsKt.getColorWithContext(R.color.secondary_red, mContext));
                            return Unit.INSTANCE;
                        },
                        false, null, null, 14720, null);
            } else {
                voteCallback.invoke(vote);
            }
        } else {
            String type = link.getType();
            // A null type becomes "" because a switch on a null String throws
            // NullPointerException; "" then matches no case and reaches openLink.
            if (type == null) {
                type = "";
            }
            switch (type) {
                case "qa_list":
                    GameRouter.openHelpAndFeedback(mContext,
                            BundleKt.bundleOf(TuplesKt.to("entrance", "(\u6e38\u620f\u6c42\u7248\u672c)"),
                                    TuplesKt.to("game_id", gameId), TuplesKt.to("game_name", gameName)));
                    // Each handled case returns, so openLink below runs only for types no case
                    // handles.
                    return;
                case "game":
                    GameDetailActivity.GameDetailLauncher launcher = GameDetailActivity.Companion;
                    GameDetailActivity.GameDetailLauncher.startGameDetailActivity$default(launcher, mContext,
                            link.getLink(), "(\u6e38\u620f\u6c42\u7248\u672c)", false, false, false, true,
                            link.getPlatformId(), link.getPlatformName(), link.getPlatformIcon(),
                            exposureEvents.get(position), null, 2048, null);
                    return;
                case "article":
                    mContext.startActivity(NewsDetailActivity.getIntentById(mContext, link.getLink(),
                            "(\u6e38\u620f\u6c42\u7248\u672c)"));
                    return;
                default:
                    break;
            }
            GameRouter.openLink(mContext, link, "(\u6e38\u620f\u6c42\u7248\u672c)", "");
        }
    }

    /**
     * Marks the row at selectedPosition as having its APK uploaded, so its upload span shows a
     * toast next time instead of reopening the dialog. If the row has no MeEntity, a newly built
     * one is attached; otherwise the existing one gets setApkUploaded(true). No notify is sent,
     * since the button's look does not depend on this flag.
     */
    public final void markApkUploaded() {
        int position = selectedPosition;
        // Precondition: selectedPosition must still index an existing item, or items.get throws
        // IndexOutOfBoundsException.
        if (position != -1) {
            if (items.get(position).getMe() == null) {
                items.get(selectedPosition)
                        .setMe(new MeEntity(false, false, false, false, false, false, false, false, false, null, false,
                                false, false, false, false, false, false, false, false, false, false, false, false,
                                false, false, null, false, false, false, false, null, false, null, null, false, true,
                                -1, 7, null));
            } else {
                MeEntity me = items.get(selectedPosition).getMe();
                if (me != null) {
                    me.setApkUploaded(true);
                }
            }
        }
    }

    /**
     * Clears every existing highlight, notifying only the rows that actually change, then
     * highlights the given entity. The position is not looked up, so the caller must pass the
     * entity's own position or the wrong row gets redrawn.
     */
    public final void highlightVote(@NotNull VersionVoteEntity versionVoteEntity, int position) {
        List<VersionVoteEntity> entities = this.items;
        int index = 0;
        for (VersionVoteEntity entity : entities) {
            if (entity.isHighlight()) {
                entity.setHighlight(false);
                notifyItemChanged(index);
            }
            index++;
        }
        versionVoteEntity.setHighlight(true);
        notifyItemChanged(position);
    }

    /**
     * Builds one new MeEntity with the given voted state and attaches it to the matching row,
     * replacing that row's previous MeEntity object.
     */
    public final void updateVote(boolean isAdd, @NotNull String id, @Nullable String name, boolean isVoted) {
        MeEntity me = new MeEntity(false, false, false, false, false, false, false, false, false, null, false,
                false, false, false, false, false, false, false, false, false, false, false, false, false, false, null,
                false, false, false, false, null, false, null, null, false, false, -1, 15, null);
        me.setVoted(isVoted);
        boolean found = false;
        // For an added option, an existing id gains one vote. An unknown id is appended with count
        // 1, and loading is marked over so the footer turns into the add-option entry.
        if (isAdd) {
            for (VersionVoteEntity entity : items) {
                // Highlights are cleared only on rows visited before the break; rows after the
                // match keep theirs.
                entity.setHighlight(false);
                if (Objects.equals(id, entity.getId())) {
                    entity.setCount(entity.getCount() + 1);
                    entity.setMe(me);
                    found = true;
                    break;
                }
            }
            if (!found) {
                VersionVoteEntity entity = new VersionVoteEntity();
                entity.setMe(me);
                entity.setId(id);
                entity.setName(name);
                entity.setCount(1);
                items.add(entity);
                loadChange(LoadState.INIT_OVER);
            }
        } else {
            // Toggling an existing option: the count goes up by one when isVoted and down by one
            // otherwise, so 5 becomes 4 on a withdrawal. An unknown id changes only highlights.
            for (VersionVoteEntity entity : items) {
                entity.setHighlight(false);
                if (Objects.equals(id, entity.getId())) {
                    int count = entity.getCount();
                    entity.setCount(isVoted ? count + 1 : count - 1);
                    entity.setMe(me);
                    break;
                }
            }
        }
        // A full refresh is needed because every bar width is relative to item 0's count, so one
        // count change can resize many rows; an append also adds a row.
        notifyDataSetChanged();
    }

    /**
     * Binds the background highlight, the button state, the bar width and the reply text. For game
     * links it also records an exposure event, and it wires the button to onVoteButtonClick. Every
     * entity must carry a non-null link, since getLink() is dereferenced without a check.
     */
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VoteItemHolder) {
            VersionVoteEntity vote = items.get(position);
            VoteItemHolder itemHolder = (VoteItemHolder) holder;
            LinearLayout root = itemHolder.binding.getRoot();
            int backgroundColor;
            if (vote.isHighlight()) {
                backgroundColor = ExtensionsKt.getColorWithContext(R.color.comment_highlight, mContext);
            } else {
                backgroundColor = ExtensionsKt.getColorWithContext(R.color.ui_surface, mContext);
            }
            root.setBackgroundColor(backgroundColor);
            // Vote-type buttons show voted or vote. Link-type buttons always use the blue oval and
            // are enabled, labelled download for game links and dorsania_check for others.
            if (vote.isVoteType()) {
                MeEntity me = vote.getMe();
                if (me != null && me.isVoted()) {
                    itemHolder.binding.voteItemBtn.setBackground(
                            ExtensionsKt.getDrawableWithContext(R.drawable.button_round_border_eeeeee, mContext));
                    itemHolder.binding.voteItemBtn.setTextColor(
                            ExtensionsKt.getColorWithContext(R.color.text_tertiary, mContext));
                    itemHolder.binding.voteItemBtn.setText(R.string.voted);
                } else {
                    itemHolder.binding.voteItemBtn.setBackground(
                            ExtensionsKt.getDrawableWithContext(R.drawable.button_round_primary_light, mContext));
                    itemHolder.binding.voteItemBtn.setTextColor(
                            ExtensionsKt.getColorWithContext(R.color.text_theme, mContext));
                    itemHolder.binding.voteItemBtn.setText(R.string.vote);
                }
            } else {
                if ("game".equals(vote.getLink().getType())) {
                    itemHolder.binding.voteItemBtn.setText(R.string.download);
                } else {
                    itemHolder.binding.voteItemBtn.setText(R.string.dorsania_check);
                }
                itemHolder.binding.voteItemBtn.setBackground(
                        ExtensionsKt.getDrawableWithContext(R.drawable.button_blue_oval, mContext));
                itemHolder.binding.voteItemBtn.setTextColor(ExtensionsKt.getColorWithContext(R.color.white, mContext));
                itemHolder.binding.voteItemBtn.setEnabled(true);
            }

            // The bar width is relative to the first (top voted) option
            ViewGroup.LayoutParams layoutParams = itemHolder.binding.progressbar.getLayoutParams();
            // Row 0 always gets the full width. Other rows get count / items[0].count ×
            // maxBarWidth, raised to at least 4dp and capped at maxBarWidth. With a top count of
            // 40, a count of 10 and 648px, the bar is 162px. If the top count is 0, a zero count
            // gives NaN, which casts to 0, and a nonzero count gives Infinity, which is capped to
            // full width.
            if (position > 0) {
                // Float keeps the division fractional; with ints, 10/40 would give 0.
                float topCount = items.get(0).getCount();
                float width = vote.getCount() / topCount * maxBarWidth;
                if (width < ExtensionsKt.dpToPx(4.0F)) {
                    width = ExtensionsKt.dpToPx(4.0F);
                }
                float maxWidth = maxBarWidth;
                layoutParams.width = width > maxWidth ? (int) maxWidth : (int) width;
            } else {
                layoutParams.width = (int) maxBarWidth;
            }

            // The reply is prefixed with a fixed five-character label, and the withColor range
            // 0..5 colours exactly that prefix.
            String reply = vote.getReply();
            if (reply != null && reply.length() != 0) {
                String replyText = "\u5c0f\u7f16\u56de\u590d:" + vote.getReply();
                SpannableStringBuilder builder;
                if (vote.isUploadable()) {
                    // The upload label is appended after a space, and the click span runs from
                    // replyText.length()+1 to the end, covering only the label. A 12-character
                    // replyText gives an 18-character text and a span of 13..18.
                    String text = replyText + " \u53bb\u4e0a\u4f20>";
                    builder = new ColoredSpanBuilder(text)
                            .withColor(mContext, 0, 5, R.color.text_theme)
                            .clickSpan(mContext, replyText.length() + 1, text.length(), R.color.text_theme, false,
                                    () -> {
                                        // If an APK is already uploaded, only a toast is shown.
                                        // Otherwise the user must log in, then the row is recorded
                                        // and the suggest dialog opens; a null id does nothing.
                                        MeEntity me = vote.getMe();
                                        if (me != null ? me.isApkUploaded() : false) {
                                            ToastUtils2.showToast(mContext,
                                                    "\u60a8\u5df2\u4e0a\u4f20\u5b89\u88c5\u5305\uff0c\u6b63\u5728\u52a0\u6025\u5236\u4f5c\u4e2d~");
                                        } else {
                                            ExtensionsKt.ifLogin(mContext,
                                                    "\u4e0b\u8f7d\u6e38\u620f-\u6c42\u7248\u672c-[\u53bb\u4e0a\u4f20]",
                                                    () -> {
                                                        String id = vote.getId();
                                                        if (id != null) {
                                                            // Uses the position captured at bind time, which
                                                            // markApkUploaded later reads back.
                                                            setSelectedPosition(position);
                                                            showSuggestGameDialog(id);
                                                        }
                                                        return Unit.INSTANCE;
                                                    });
                                        }
                                        return Unit.INSTANCE;
                                    })
                            .build();
                    // Without a movement method, the click span would not receive taps.
                    itemHolder.binding.voteItemReply.setMovementMethod(ClickThroughMovementMethod.getInstance());
                } else {
                    builder = new ColoredSpanBuilder(replyText).withColor(mContext, 0, 5, R.color.text_theme).build();
                }
                itemHolder.binding.voteItemReply.setText(builder);
                itemHolder.binding.voteItemReply.setVisibility(View.VISIBLE);
            } else {
                itemHolder.binding.voteItemReply.setVisibility(View.GONE);
            }
            itemHolder.binding.voteItemName.setText(vote.getName());
            itemHolder.binding.voteItemCount.setText(mContext.getString(R.string.vote_count, vote.getCount()));
            // The width computed above only takes effect once the params are set back on the bar.
            itemHolder.binding.progressbar.setLayoutParams(layoutParams);

            VersionVoteLinkEntity link = vote.getLink();
            if (Objects.equals(link.getType(), "game")) {
                ExposureEvent.Companion companion = ExposureEvent.Companion;
                // Sequence carries the row position into the exposure event.
                GameEntity game = new GameEntity(link.getLink());
                game.setSequence(position);
                ExposureEvent event = ExposureEvent.Companion.createEvent$default(companion, game,
                        CollectionsKt.listOf(new ExposureSource("\u4e0b\u8f7d\u9762\u677f", "\u6c42\u7248\u672c")),
                        null, null, 12, null);
                exposureEvents.put(position, event);
            }
            // The listener captures this bind's vote, link and position; rebinding the view
            // replaces it.
            itemHolder.binding.voteItemBtn.setOnClickListener(view -> onVoteButtonClick(vote, link, position));
        }
        if (holder instanceof FooterViewHolder) {
            bindFooterView((FooterViewHolder) holder);
        }
    }

    /**
     * Returns the items plus one footer. A null or empty list yields 0, so not even the footer is
     * shown.
     */
    @Override
    public int getItemCount() {
        List<VersionVoteEntity> entities = this.items;
        return entities != null && !entities.isEmpty() ? this.items.size() + 1 : 0;
    }

    @Override
    public boolean areItemsTheSame(@NotNull VersionVoteEntity oldItem, @NotNull VersionVoteEntity newItem) {
        // Blank or null ids never match, so such entities are always treated as different items.
        String id = oldItem.getId();
        return id != null && id.length() != 0 && Objects.equals(oldItem.getId(), newItem.getId());
    }

    @Nullable
    public final List<VersionVoteEntity> getEntities() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer, type 0; every other position is a vote row, type 1,
        // matching onCreateViewHolder.
        return position == getItemCount() - 1 ? 0 : 1;
    }

    /**
     * Failure is checked first, then load-over, then loading. Each branch resets text, colour,
     * size, drawable, padding and height because the same footer view is reused across these
     * states.
     */
    public final void bindFooterView(FooterViewHolder holder) {
        if (mLoadFailed) {
            holder.getLoading().setVisibility(View.GONE);
            holder.getHint().setText(R.string.loading_failed_retry);
            holder.getHint().setTextColor(ExtensionsKt.getColorWithContext(R.color.text_B3B3B3, mContext));
            holder.getHint().setTextSize(12.0F);
            ExtensionsKt.removeDrawable(holder.getHint());
            holder.itemView.setClickable(true);
            holder.itemView.setPadding(0, 0, 0, 0);
            View itemView = holder.itemView;
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // The load-failed and loading states share a 48dp footer height.
            layoutParams.height = ExtensionsKt.dpToPx(48.0F);
            itemView.setLayoutParams(layoutParams);
        } else if (mLoadOver) {
            // All options are loaded: the footer becomes the "add option" entry
            holder.getLoading().setVisibility(View.GONE);
            TextView hint = holder.getHint();
            hint.setText("\u6dfb\u52a0\u9009\u9879");
            hint.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_theme, mContext));
            hint.setTextSize(14.0F);
            ExtensionsKt.setCompoundDrawable$default(hint, R.drawable.ic_add_vote, null, null, 6, null);
            hint.setCompoundDrawablePadding(ExtensionsKt.dpToPx(4.0F));
            // setOnClickListener, called next, makes the view clickable again, so taps still reach
            // addVoteCallback.
            holder.itemView.setClickable(false);
            holder.itemView.setOnClickListener(view -> addVoteCallback.invoke());
            // The 16dp bottom padding and the 64dp height leave space under the add-option entry.
            holder.itemView.setPadding(0, 0, 0, ExtensionsKt.dpToPx(16.0F));
            View itemView = holder.itemView;
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.height = ExtensionsKt.dpToPx(64.0F);
            itemView.setLayoutParams(layoutParams);
        } else {
            // While loading, the spinner shows and the footer neither takes taps nor shows an
            // icon.
            holder.getLoading().setVisibility(View.VISIBLE);
            holder.getHint().setText(R.string.loading);
            holder.getHint().setTextColor(ExtensionsKt.getColorWithContext(R.color.text_B3B3B3, mContext));
            holder.getHint().setTextSize(12.0F);
            ExtensionsKt.removeDrawable(holder.getHint());
            holder.itemView.setClickable(false);
            holder.itemView.setPadding(0, 0, 0, 0);
            View itemView = holder.itemView;
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.height = ExtensionsKt.dpToPx(48.0F);
            itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    @NotNull
    public BaseRecyclerViewHolder<Object> onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // viewType 0 is the footer; any other value builds a vote row.
        return viewType == 0 ? new FooterViewHolder(mInflater.inflate(R.layout.refresh_footerview, parent, false))
                : new VoteItemHolder(VoteItemBinding.inflate(mInflater, parent, false));
    }

    /**
     * Shows a four-column grid of candidate games through SelectGameAdapter, which is given the
     * fragment, the progress bar and the option id. Touching outside does not close the dialog;
     * only back cancels it. The manual button checks the clean permission first, then starts
     * CleanApkActivity for a result from the fragment.
     */
    public final void showSuggestGameDialog(String id) {
        View view = View.inflate(mContext, R.layout.dialog_suggest_game, null);
        RecyclerView gameList = (RecyclerView) view.findViewById(R.id.dialog_suggest_game_rv);
        View back = view.findViewById(R.id.dialog_suggest_game_back);
        ProgressBar loading = (ProgressBar) view.findViewById(R.id.dialog_suggest_game_load);
        TextView manual = (TextView) view.findViewById(R.id.dialog_suggest_manual);
        TextView title = (TextView) view.findViewById(R.id.titleTv);
        gameList.setLayoutManager(new GridLayoutManager(mContext, 4));
        gameList.setAdapter(new SelectGameAdapter(fragment, loading, id));
        title.setText("\u8bf7\u9009\u62e9\u4f60\u8981\u4e0a\u4f20\u7684\u6e38\u620f");
        manual.setText("\u4ece\u8bbe\u5907\u4e0a\u9009\u62e9");
        Dialog suggestDialog = new Dialog(mContext);
        // Stored before showing so that the back listener and getDialog callers see this dialog.
        dialog = suggestDialog;
        // Android requires window features to be requested before content is set.
        suggestDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        suggestDialog.setCanceledOnTouchOutside(false);
        suggestDialog.setContentView(view);
        suggestDialog.show();
        back.setOnClickListener(v -> {
            // Reads the field at click time, so it cancels whichever dialog was stored most
            // recently.
            Dialog current = dialog;
            if (current != null) {
                current.cancel();
            }
        });
        manual.setOnClickListener(v -> {
            // The intent carries the option id, tying the chosen APK to this option.
            Intent intent = CleanApkActivity.getIntent(mContext, Boolean.TRUE, id);
            PermissionHelper.INSTANCE.checkCleanPermissionWithDefaultLogger(mContext,
                    () -> fragment.startActivityForResult(intent, 103));
        });
    }
}
