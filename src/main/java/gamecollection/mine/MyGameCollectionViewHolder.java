/*
 * Shows one of the current user's game collections as a list row and wires the row's buttons to
 * dialogs, screens and view model calls. bind fills the poster, title, date, status icon and tags,
 * then attaches click listeners that forward to static handlers, passing the entity and this
 * holder. Those handlers choose a dialog from the entity's status and display values, log
 * SensorsBridge events keyed by the holder's path, and then open the detail or edit screen or ask
 * the view model to submit or delete the collection. The binding, view model, entrance and path
 * are fixed at construction and shared by every handler.
 */
package gamecollection.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.crash.ItemViewHolder;
import app.tracking.DialogHelper;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.ItemGameCollectionFlexTagBinding;
import com.gh.gamecenter.databinding.ItemMyGameCollectionBinding;
import com.gh.gamecenter.entity.GamesCollectionEntity;
import com.gh.gamecenter.gamecollection.mine.MyGameCollectionViewModel;
import com.gh.gamecenter.entity.TagInfoEntity;
import com.gh.gamecenter.feature.entity.Count;
import com.gh.gamecenter.feature.entity.TimeEntity;
import com.gh.gamecenter.gamecollection.detail.GameCollectionDetailActivity;
import com.gh.gamecenter.gamecollection.publish.GameCollectionEditActivity;
import json.JsonBuilder;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import app.utils.TimeUtils;

import java.util.ArrayList;

public final class MyGameCollectionViewHolder extends ItemViewHolder<GamesCollectionEntity> {
    /**
     * Used only when building edit-screen intents, from either the edit button or the add-games
     * dialog button.
     */
    @NotNull
    private final String entrance;
    /**
     * Receives the submit and delete requests, and only from the confirm buttons of their dialogs.
     */
    @NotNull
    private final MyGameCollectionViewModel mViewModel;
    /**
     * Sent as "source_entrance" in every analytics event here, and passed to the detail and edit
     * intents.
     */
    @NotNull
    private final String path;
    @NotNull
    private final ItemMyGameCollectionBinding binding;

    public MyGameCollectionViewHolder(@NotNull ItemMyGameCollectionBinding binding, @NotNull MyGameCollectionViewModel mViewModel, @NotNull String entrance, @NotNull String path) {
        super(binding.getRoot());
        this.binding = binding;
        this.mViewModel = mViewModel;
        this.entrance = entrance;
        this.path = path;
    }

    @NotNull
    public final String getEntrance() {
        return this.entrance;
    }

    @NotNull
    public final MyGameCollectionViewModel getMViewModel() {
        return mViewModel;
    }

    @NotNull
    public final ItemMyGameCollectionBinding getBinding() {
        return binding;
    }

    @NotNull
    public final String getPath() {
        return path;
    }

    /**
     * Can run again on a recycled row, so each step below overwrites the view state and listeners
     * left by the previous item.
     */
    public final void bind(@NotNull GamesCollectionEntity entity) {
        ImageUtils.loadImage(this.binding.posterView, entity.getCover());
        this.binding.gameCollectionNameTv.setText(entity.getTitle());
        TextView textView = this.binding.createTimeTv;
        // Shown when the collection is not approved ("pass") or is "self_only"; for example,
        // status "pass" with a public display hides the date and shows the status icon instead.
        ExtensionsKt.setVisible(textView, !Intrinsics.areEqual(entity.getStatus(), "pass") || Intrinsics.areEqual(entity.getDisplay(), "self_only"));
        TimeEntity time = entity.getTime();
        // A missing time falls back to 0L, so the row still shows a formatted "MM-dd" value
        // instead of failing.
        this.binding.createTimeTv.setText(TimeUtils.formatTime(time != null ? time.getCreate() : 0L, "MM-dd"));
        ImageView imageView = this.binding.statusView;
        // This condition is the exact negation of the date's, so the date and the status icon
        // never show together.
        ExtensionsKt.setVisible(imageView, Intrinsics.areEqual(entity.getStatus(), "pass") && !Intrinsics.areEqual(entity.getDisplay(), "self_only"));
        RelativeLayout relativeLayout = this.binding.publishBtn;
        // The publish button appears only when the display value is not "self_only".
        ExtensionsKt.setVisible(relativeLayout, !Intrinsics.areEqual(entity.getDisplay(), "self_only"));
        ArrayList<TagInfoEntity> tags = entity.getTags();
        // A null tag list is replaced by an empty one, so bindTags still clears the tags left by
        // an earlier item.
        bindTags(tags == null ? new ArrayList<>() : tags);
        int statusIcon = entity.getStatusIcon();
        // A zero or negative resource id leaves whatever image the status view already shows.
        if (statusIcon > 0) {
            this.binding.statusView.setImageResource(statusIcon);
        }
        // Each listener is set again on every bind, so it captures this call's entity rather than
        // one from an earlier binding.
        this.binding.statusView.setOnClickListener((v) -> {
            onStatusClick(entity, this, v);
        });
        this.binding.getRoot().setOnClickListener((v) -> {
            onItemClick(entity, this, v);
        });
        this.binding.publishBtn.setOnClickListener((v) -> {
            onPublishClick(entity, this, v);
        });
        this.binding.editBtn.setOnClickListener((v) -> {
            onEditClick(this, entity, v);
        });
        this.binding.deleteBtn.setOnClickListener((v) -> {
            onDeleteClick(this, entity, v);
        });
    }

    /**
     * Checks the cases in order: "self_only" with "pass", then "pending", then "failed". Each
     * shows a one-button tip dialog whose callback does nothing. Any other combination, such as an
     * approved public collection, shows no dialog. Rows that are not approved also reach this
     * handler through onItemClick.
     */
    public static final void onStatusClick(GamesCollectionEntity entity, MyGameCollectionViewHolder holder, View view) {
        if (Intrinsics.areEqual(entity.getDisplay(), "self_only") && Intrinsics.areEqual(entity.getStatus(), "pass")) {
            DialogHelper.INSTANCE.buildAlertDialog(holder.binding.getRoot().getContext(), "仅自己可见", "游戏单开启“仅自己可见”后，将不会对其他用户展示，您可以通过关闭仅自己可见或者投稿分享游戏单", "我知道了", "", SelfOnlyTipCallback.INSTANCE, null, null, null, new DialogHelper.DialogConfig("", false, true, true, false, -1), null, false, "", "");
        } else if (Intrinsics.areEqual(entity.getStatus(), "pending")) {
            DialogHelper.INSTANCE.buildAlertDialog(holder.binding.getRoot().getContext(), "审核中", "游戏单会在1-2个工作日内审核完成，请您耐心等候", "我知道了", "", PendingTipCallback.INSTANCE, null, null, null, new DialogHelper.DialogConfig("", false, true, true, false, -1), null, false, "", "");
        } else if (Intrinsics.areEqual(entity.getStatus(), "failed")) {
            DialogHelper.INSTANCE.buildAlertDialog(holder.binding.getRoot().getContext(), "未通过", "您的游戏单可能含有违规内容或语意不明确，请您仔细检查后再次尝试提交", "我知道了", "", FailedTipCallback.INSTANCE, null, null, null, new DialogHelper.DialogConfig("", false, true, true, false, -1), null, false, "", "");
        }
    }

    /**
     * Only approved collections open the detail screen, passing the collection id and the holder's
     * path.
     */
    public static final void onItemClick(GamesCollectionEntity entity, MyGameCollectionViewHolder holder, View view) {
        if (Intrinsics.areEqual(entity.getStatus(), "pass")) {
            Context context = holder.binding.getRoot().getContext();
            GameCollectionDetailActivity.Companion companion = GameCollectionDetailActivity.Companion;
            context.startActivity(GameCollectionDetailActivity.getIntent(holder.binding.getRoot().getContext(), entity.getId(), false, holder.path));
            return;
        }
        // Every other status reuses the status view's click handler, which picks the matching tip
        // dialog.
        holder.binding.statusView.performClick();
    }

    /**
     * Always logs the contribute click first, then branches on the game count. A null count is
     * treated as 0, so 0 to 7 games show the "too few games" dialog and 8 or more show the
     * confirmation dialog. Each dialog logs its own show event before it is built.
     */
    public static final void onPublishClick(GamesCollectionEntity entity, MyGameCollectionViewHolder holder, View view) {
        SensorsBridge.trackJsonEvent("GameCollectContributeClick", JsonBuilder.build(json -> {
            json.put("source_entrance", holder.getPath());
            Count gameCount = entity.getCount();
            // Boxed so that a missing count is sent as null instead of 0, unlike the threshold
            // check below.
            json.put("game_num", gameCount != null ? Integer.valueOf(gameCount.getGame()) : null);
            json.put("game_collect_title", entity.getTitle());
            json.put("game_collect_id", entity.getId());
            return Unit.INSTANCE;
        }));
        Count count = entity.getCount();
        if ((count != null ? count.getGame() : 0) >= 8) {
            SensorsBridge.trackJsonEvent("GameCollectContributeConfirmDialogShow", JsonBuilder.build(json -> {
                json.put("source_entrance", holder.getPath());
                Count gameCount = entity.getCount();
                json.put("game_num", gameCount != null ? Integer.valueOf(gameCount.getGame()) : null);
                json.put("game_collect_title", entity.getTitle());
                json.put("game_collect_id", entity.getId());
                return Unit.INSTANCE;
            }));
            // The three callbacks after the button labels are logged with button_name set to the
            // confirm label, the cancel label and a dialog-close value. Only the confirm callback
            // submits the collection through the view model.
            DialogHelper.INSTANCE.buildAlertDialog(holder.binding.getRoot().getContext(), "温馨提示", "投稿通过后，将自动关闭“仅自己可见”，所有用户都能浏览到游戏单，确定投稿？", "确定", "取消", () -> {
                SensorsBridge.trackJsonEvent("GameCollectContributeConfirmDialogClick", JsonBuilder.build(json -> {
                    json.put("source_entrance", holder.getPath());
                    json.put("button_name", "确定");
                    Count gameCount = entity.getCount();
                    json.put("game_num", gameCount != null ? Integer.valueOf(gameCount.getGame()) : null);
                    json.put("game_collect_title", entity.getTitle());
                    json.put("game_collect_id", entity.getId());
                    return Unit.INSTANCE;
                }));
                holder.getMViewModel().submitCollection(entity);
                return Unit.INSTANCE;
            }, () -> {
                SensorsBridge.trackJsonEvent("GameCollectContributeConfirmDialogClick", JsonBuilder.build(json -> {
                    json.put("source_entrance", holder.getPath());
                    json.put("button_name", "取消");
                    Count gameCount = entity.getCount();
                    json.put("game_num", gameCount != null ? Integer.valueOf(gameCount.getGame()) : null);
                    json.put("game_collect_title", entity.getTitle());
                    json.put("game_collect_id", entity.getId());
                    return Unit.INSTANCE;
                }));
                return Unit.INSTANCE;
            }, () -> {
                SensorsBridge.trackJsonEvent("GameCollectContributeConfirmDialogClick", JsonBuilder.build(json -> {
                    json.put("source_entrance", holder.getPath());
                    json.put("button_name", "关闭弹窗");
                    Count gameCount = entity.getCount();
                    json.put("game_num", gameCount != null ? Integer.valueOf(gameCount.getGame()) : null);
                    json.put("game_collect_title", entity.getTitle());
                    json.put("game_collect_id", entity.getId());
                    return Unit.INSTANCE;
                }));
                return Unit.INSTANCE;
            }, null, new DialogHelper.DialogConfig("", false, true, true, false, -1), null, false, "", "");
            // Returning here keeps the "too few games" events and dialog from following the
            // confirmation dialog.
            return;
        }
        SensorsBridge.trackJsonEvent("GameCollectContributeGameLackDialogShow", JsonBuilder.build(json -> {
            json.put("source_entrance", holder.getPath());
            Count gameCount = entity.getCount();
            json.put("game_num", gameCount != null ? Integer.valueOf(gameCount.getGame()) : null);
            json.put("game_collect_title", entity.getTitle());
            json.put("game_collect_id", entity.getId());
            return Unit.INSTANCE;
        }));
        // The "add games" button logs its press and opens the edit screen with the final flag set
        // to true, which onEditClick passes as false. The other two callbacks only log which way
        // the dialog was left.
        DialogHelper.INSTANCE.buildAlertDialog(holder.binding.getRoot().getContext(), "温馨提示", "游戏单需要收录至少8个游戏，才可以投稿至游戏单广场哦~", "添加游戏", "我知道了", () -> {
            SensorsBridge.trackJsonEvent("GameCollectContributeGameLackDialogClick", JsonBuilder.build(json -> {
                json.put("source_entrance", holder.getPath());
                json.put("button_name", "添加游戏");
                Count gameCount = entity.getCount();
                json.put("game_num", gameCount != null ? Integer.valueOf(gameCount.getGame()) : null);
                json.put("game_collect_title", entity.getTitle());
                json.put("game_collect_id", entity.getId());
                return Unit.INSTANCE;
            }));
            Context context = holder.getBinding().getRoot().getContext();
            GameCollectionEditActivity.Companion companion = GameCollectionEditActivity.Companion;
            context.startActivity(companion.createEditIntent(holder.getBinding().getRoot().getContext(), entity, holder.getEntrance(), holder.getPath(), true));
            return Unit.INSTANCE;
        }, () -> {
            SensorsBridge.trackJsonEvent("GameCollectContributeGameLackDialogClick", JsonBuilder.build(json -> {
                json.put("source_entrance", holder.getPath());
                json.put("button_name", "我知道了");
                Count gameCount = entity.getCount();
                json.put("game_num", gameCount != null ? Integer.valueOf(gameCount.getGame()) : null);
                json.put("game_collect_title", entity.getTitle());
                json.put("game_collect_id", entity.getId());
                return Unit.INSTANCE;
            }));
            return Unit.INSTANCE;
        }, () -> {
            SensorsBridge.trackJsonEvent("GameCollectContributeGameLackDialogClick", JsonBuilder.build(json -> {
                json.put("source_entrance", holder.getPath());
                json.put("button_name", "关闭弹窗");
                Count gameCount = entity.getCount();
                json.put("game_num", gameCount != null ? Integer.valueOf(gameCount.getGame()) : null);
                json.put("game_collect_title", entity.getTitle());
                json.put("game_collect_id", entity.getId());
                return Unit.INSTANCE;
            }));
            return Unit.INSTANCE;
        }, null, new DialogHelper.DialogConfig("", false, true, true, false, -1), null, false, "", "");
    }

    /**
     * Opens the edit screen directly, with no dialog or analytics event, passing entrance, path
     * and a false flag.
     */
    public static final void onEditClick(MyGameCollectionViewHolder holder, GamesCollectionEntity entity, View view) {
        Context context = holder.binding.getRoot().getContext();
        GameCollectionEditActivity.Companion companion = GameCollectionEditActivity.Companion;
        context.startActivity(companion.createEditIntent(holder.binding.getRoot().getContext(), entity, holder.entrance, holder.path, false));
    }

    /**
     * Logs the delete click and then the dialog-show event back to back, then asks for
     * confirmation. Only the confirm callback deletes the collection through the view model.
     * Cancel and close only log their button_name.
     */
    public static final void onDeleteClick(MyGameCollectionViewHolder holder, GamesCollectionEntity entity, View view) {
        SensorsBridge.trackJsonEvent("GameCollectDeleteClick", JsonBuilder.build(json -> {
            json.put("source_entrance", holder.getPath());
            json.put("game_collect_title", entity.getTitle());
            json.put("game_collect_id", entity.getId());
            return Unit.INSTANCE;
        }));
        SensorsBridge.trackJsonEvent("GameCollectDeleteDialogShow", JsonBuilder.build(json -> {
            json.put("source_entrance", holder.getPath());
            json.put("game_collect_title", entity.getTitle());
            json.put("game_collect_id", entity.getId());
            return Unit.INSTANCE;
        }));
        DialogHelper.INSTANCE.buildAlertDialog(holder.binding.getRoot().getContext(), "温馨提示", "游戏单删除后将无法恢复，是否确认删除", "确定", "取消", () -> {
            SensorsBridge.trackJsonEvent("GameCollectDeleteDialogClick", JsonBuilder.build(json -> {
                json.put("source_entrance", holder.getPath());
                json.put("button_name", "确定");
                json.put("game_collect_title", entity.getTitle());
                json.put("game_collect_id", entity.getId());
                return Unit.INSTANCE;
            }));
            holder.getMViewModel().deleteCollection(entity);
            return Unit.INSTANCE;
        }, () -> {
            SensorsBridge.trackJsonEvent("GameCollectDeleteDialogClick", JsonBuilder.build(json -> {
                json.put("source_entrance", holder.getPath());
                json.put("button_name", "取消");
                json.put("game_collect_title", entity.getTitle());
                json.put("game_collect_id", entity.getId());
                return Unit.INSTANCE;
            }));
            return Unit.INSTANCE;
        }, () -> {
            SensorsBridge.trackJsonEvent("GameCollectDeleteDialogClick", JsonBuilder.build(json -> {
                json.put("source_entrance", holder.getPath());
                json.put("button_name", "关闭弹窗");
                json.put("game_collect_title", entity.getTitle());
                json.put("game_collect_id", entity.getId());
                return Unit.INSTANCE;
            }));
            return Unit.INSTANCE;
        }, null, new DialogHelper.DialogConfig("", false, true, true, false, -1), null, false, "", "");
    }

    /**
     * Clears the container first, so rebinding a recycled row does not pile new tags onto old
     * ones. An empty list leaves the container empty.
     */
    public final void bindTags(ArrayList<TagInfoEntity> tags) {
        this.binding.gameCollectionTagsContainer.removeAllViews();
        int index = 0;
        for (TagInfoEntity tag : tags) {
            // Inflated with no parent and not attached; the addView call below is what adds it to
            // the container.
            ItemGameCollectionFlexTagBinding tagBinding = ItemGameCollectionFlexTagBinding.inflate(LayoutInflater.from(this.binding.getRoot().getContext()), null, false);
            tagBinding.tagNameTv.setText(tag.getName());
            View view = tagBinding.divider;
            // The divider shows only on the last tag; with three tags, indices 0 and 1 hide it and
            // index 2 shows it.
            ExtensionsKt.setVisible(view, index == tags.size() - 1);
            this.binding.gameCollectionTagsContainer.addView(tagBinding.getRoot());
            index++;
        }
    }
}
