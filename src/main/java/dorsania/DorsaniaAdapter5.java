/*
 * Shows the signed-in user's saved gift codes as a paged list, with one extra footer row for load
 * status. loadData fetches the next page for the current user and expiry filter, appends it, drops
 * inactive entries, then asks for fresh statuses for the new ids and repaints. Each row can copy
 * its code (clipboard, an optional dialog and two tracking events), open a detail screen, or be
 * deleted. Deletion starts from a long press or the popup menu, passes a confirm dialog, then
 * sends a delete request whose success marks the entry inactive and prunes it. The entity list,
 * the page counter and the loading, loadFailed and noMore flags are shared state, and bindFooter
 * reads the flags to draw the footer.
 */
package dorsania;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.databinding.DorsaniaItemBinding;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.UserDataDorsaniaEntity;
import com.gh.gamecenter.dorsania.DorsaniaDetailActivity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import com.fenvifen.adapter.BaseRecyclerAdapter;
import app.analytics.DorsaniaUtils;
import app.install.GameItemViewHolder;
import app.tracking.DialogHelper;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;
import app.utils.ToastUtils2;
import app.ui.widget.DrawablePopupWindow;
import app.utils.TimeUtils;
import account.UserSession;
import gamehelper.PlatformManager;
import kotlin.Unit;
import retrofit2.HttpException;
import ui.events.LegacyStateListener;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import viewholder.DorsaniaViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DorsaniaAdapter5 extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Gets list-level states: onBind(null) when there is no token, onStop2 when the list is empty,
     * onClear when it has entries, and onStart2 when a load fails with nothing shown.
     */
    public LegacyStateListener listener;
    /**
     * Adapter position i shows entities.get(i), and the footer takes position entities.size().
     */
    public List<DorsaniaEntity> entities;
    public String sourceName;
    /**
     * One-based page that the next loadData requests; page 1 clears the list first, and each
     * successful response advances it.
     */
    public int page;

    /*加载更多时使用的数据*/
    public boolean loading;
    /**
     * Makes the footer show a retry hint; set only when a load fails while entries are already
     * shown.
     */
    public boolean loadFailed;
    /**
     * Set once a page returns fewer than 20 items; this class never clears it.
     */
    public boolean noMore;
    // 过期未过期标识
    public String expireFilter = "expires:false";

    public DorsaniaAdapter5(Context context, LegacyStateListener listener, String filter,
                         String sourceName) {
        // With page 1 and an empty list, getItemCount returns 0 until the first load succeeds.
        super(context);
        this.listener = listener;
        this.sourceName = sourceName;
        this.entities = new ArrayList<>();
        page = 1;
        expireFilter = filter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is what getItemViewType returns for the last position, the footer.
        if (viewType == 0) {
            View v = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false);
            return new FooterViewHolder(v);
        }

        View view = mLayoutInflater.inflate(R.layout.dorsania_item, parent, false);
        DorsaniaItemBinding binding = DorsaniaItemBinding.bind(view);
        return new DorsaniaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DorsaniaViewHolder) {
            DorsaniaItemBinding binding = ((DorsaniaViewHolder) holder).binding;
            // Safe index because only positions below entities.size() get a DorsaniaViewHolder;
            // the footer holds the last slot.
            final DorsaniaEntity entity = entities.get(position);
            com.gh.gamecenter.common.utils.ExtensionsKt.setBackgroundColorRes(binding.getRoot(), R.color.ui_surface);
            binding.nameTv.setText(entity.getTitle());
            binding.gameIcon.displayGameIcon(entity.getDisplayIcon(), entity.getGameSubtitle(), entity.getGame().getIconSubscript());

            // 设置过期
            if (expireFilter.equals("expires:false") && entity.getExpires() > 0) {
                binding.expiresTimeTv.setVisibility(View.VISIBLE);
                binding.expiresTimeTv.setText(String.format(Locale.CHINA, "%s过期", TimeUtils.formatTime(entity.getExpires(), "MM.dd")));
            } else {
                binding.expiresTimeTv.setVisibility(View.GONE);
            }
            binding.moreIv.setVisibility(View.VISIBLE);
            binding.moreIv.setOnClickListener((v) -> {
                onMoreClick(entity, v);
            });

            // The platform name is appended after " - " only when the entity names a platform.
            if (TextUtils.isEmpty(entity.getPlatform())) {
                binding.gameNameTv.setText(entity.getGame().getName());
            } else {
                binding.gameNameTv.setText(entity.getGame().getName() + " - " + PlatformManager.getInstance(mContext).getPlatformName(entity.getPlatform()));
            }

            if (entity.getCode() != null) {
                Spanned text;
                // Rewrites the status while binding: "ling" and "linged" both become "linged", and
                // any other status becomes "taoed". After binding, onCopyClick therefore sees only
                // these two values for rows that have a code.
                if (!"ling".equals(entity.getStatus()) && !"linged".equals(entity.getStatus())) {
                    entity.setStatus("taoed");
                    text = Html.fromHtml(mContext.getString(R.string.taoed_code, entity.getCode()));
                } else {
                    entity.setStatus("linged");
                    text = Html.fromHtml(mContext.getString(R.string.linged_code, entity.getCode()));
                }

                binding.desTv.setText(text);
                // The copy listener is attached only when a code exists. The else branch clears it
                // because recycled holders would keep the previous row's listener.
                binding.btnStatusTv.setOnClickListener(v -> onCopyClick(entity, (DorsaniaViewHolder) holder, v));
            } else {
                binding.desTv.setText("");
                binding.btnStatusTv.setOnClickListener(null);
            }
            holder.itemView.setOnClickListener(v -> onItemClick(entity, v));
            holder.itemView.setOnLongClickListener(v -> onItemLongClick(entity, v));

            // Set on every bind; onCopyClick reads this text back as the tracked button name.
            binding.btnStatusTv.setText("复制");
            binding.btnStatusTv.setBackgroundResource(R.drawable.button_normal_round_style);


            GameItemViewHolder.bindSubtitleFull(entity.getGame().toGameEntity(), binding.subtitleTv, null, null, false, null, false, null);

        } else if (holder instanceof FooterViewHolder) {
            bindFooter(((FooterViewHolder) holder));
        }
    }

    private void onCopyClick(DorsaniaEntity entity, DorsaniaViewHolder holder, View v) {
        // The code is always copied; the dialog appears only when a package name is set and that
        // app is installed.
        DorsaniaUtils.copyToClipboard(entity.getCode(), mContext);
        if (!TextUtils.isEmpty(entity.getPackageName()) && DorsaniaUtils.isAppInstalled(mContext, entity.getPackageName())) {
            Spanned message;
            if (!("ling".equals(entity.getStatus()) || "linged".equals(entity.getStatus()))) {
                message = Html.fromHtml(mContext.getString(R.string.taoed_copy_dialog, entity.getCode()));
            } else {
                message = Html.fromHtml(mContext.getString(R.string.linged_copy_dialog, entity.getCode()));
            }
            DorsaniaUtils.showCopySuccessDialog(mContext, message, entity);
        }

        // Gift type label: a "ling" or "linged" status gives the first label, else a receive
        // method of "copy" gives the second, and anything else gives the third.
        String type;
        if ("ling".equals(entity.getStatus()) || "linged".equals(entity.getStatus())) {
            type = "普通礼包";
        } else if ("copy".equals(entity.getReceiveMethod())) {
            type = "兑换码";
        } else {
            type = "淘号礼包";
        }

        // Two events are sent in order, the draw and then its result, and the result is always
        // recorded as success here.
        SensorsBridge.trackEventArgs("GameGiftDraw", "gift_type", type, "game_name", entity.getGame().getName(),
                "game_id", entity.getGame().getId(),
                "gift_id", entity.getId(),
                "gift_name", entity.getTitle(),
                "source_entrance", "礼包中心-存号箱",
                "button_name", holder.binding.btnStatusTv.getText().toString());

        SensorsBridge.trackEventArgs("GameGiftDrawResult", "draw_result", "成功", "gift_type", type, "game_name", entity.getGame().getName(),
                "game_id", entity.getGame().getId(),
                "gift_id", entity.getId(),
                "gift_name", entity.getTitle(),
                "source_entrance", "礼包中心-存号箱");
    }

    private void onItemClick(DorsaniaEntity entity, View v) {
        // Clicks do nothing unless both the gift and its game are active; the detail screen gets
        // the source name with a fixed suffix.
        if (entity.isDorsaniaActive() && entity.getGame().isActive()) {
            mContext.startActivity(DorsaniaDetailActivity.createIntent(mContext, entity, sourceName + "+(礼包中心:存号箱)"));
        }
    }

    private boolean onItemLongClick(DorsaniaEntity entity, View v) {
        confirmDelete(entity);
        // Returns true so the long press is consumed and no click fires after it.
        return true;
    }

    private void onMoreClick(DorsaniaEntity entity, View v) {
        showPopupMenu(v, entity);
    }

    /**
     * Returns a null Unit; its only use here is as the value of the confirm lambda in
     * confirmDelete.
     */
    private Unit deleteGift(DorsaniaEntity dorsaniaEntity) {
        // The request is keyed by code, while the local match below uses the id.
        DorsaniaUtils.requestGiftRecord(dorsaniaEntity.getCode(), new DorsaniaUtils.ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils2.showToast(mContext, "删除成功");
                for (DorsaniaEntity entity : entities) {
                    if (dorsaniaEntity.getId().equals(entity.getId())) {
                        entity.setActive(false);
                        // pruneEntities removes from entities during this for-each, so the break
                        // is required; iterating further would throw
                        // ConcurrentModificationException.
                        pruneEntities();
                        break;
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                if (error instanceof HttpException) {
                    // Status 400 takes the same removal path as success, with a different toast.
                    if (((HttpException) error).code() == 400) {
                        ToastUtils2.showToast(mContext, "删除成功code-null");
                        for (DorsaniaEntity entity : entities) {
                            if (dorsaniaEntity.getId().equals(entity.getId())) {
                                entity.setActive(false);
                                pruneEntities();
                                break;
                            }
                        }
                    } else {
                        // Other HTTP codes only show a toast; errors that are not HttpException
                        // show the same toast.
                        ToastUtils2.showToast(mContext, "删除失败，请检查网络状态");
                    }
                } else {
                    ToastUtils2.showToast(mContext, "删除失败，请检查网络状态");
                }
            }
        });
        return null;
    }

    /**
     * Joins the ids with hyphens, e.g. ids a, b and c give "a-b-c". An empty list returns before
     * any request.
     */
    public final void refreshEntityStates(List<DorsaniaEntity> dorsaniaEntities) {
        StringBuilder builder = new StringBuilder();
        int size = dorsaniaEntities.size();
        for (int i = 0; i < size; i++) {
            builder.append(dorsaniaEntities.get(i).getId()).append("-");
        }
        if (builder.length() == 0) {
            return;
        }
        // Drops the trailing hyphen left by the loop.
        builder.deleteCharAt(builder.length() - 1); //删除最后一个“-”
        DorsaniaUtils.requestGiftStatuses(builder.toString(), new DorsaniaUtils.ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                // Statuses are applied onto the adapter's whole list, not only the ids sent, then
                // every row including the footer is rebound. On error, rows keep their previous
                // states.
                DorsaniaUtils.applyGiftStatuses((List) data, DorsaniaAdapter5.this.entities);
                notifyItemRangeChanged(0, getItemCount());
            }

            @Override
            public void onError(Throwable error) {
            }
        });
    }

    /**
     * The popup's delete option opens the same confirm dialog as a long press and closes the
     * popup.
     */
    private void onDeleteConfirmed(DorsaniaEntity entity, DrawablePopupWindow popup, View view2) {
        confirmDelete(entity);
        popup.dismiss();
    }


    public final void pruneEntities() {
        for (int i = 0; i < entities.size(); i++) {
            DorsaniaEntity item = entities.get(i);
            if (!item.isActive()) {
                // i-- makes up for the shift after a removal so the next element is still checked.
                // Example: with [A inactive, B inactive], i=0 removes A and goes to -1, the loop
                // raises it to 0, and B is checked and removed.
                entities.remove(i--);
            }
        }
        // After pruning, tells the listener whether the list is now empty, then redraws
        // everything.
        if (entities.size() == 0) {
            listener.onStop2();
        } else {
            listener.onClear();
        }
        notifyDataSetChanged();
    }

    public final void showPopupMenu(View v, DorsaniaEntity entity) {
        // Inflated without a parent because the view becomes the popup's content; the menu holds a
        // single delete option.
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_container, null);

        DrawablePopupWindow popupWindow = new DrawablePopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout container = popupView.findViewById(R.id.container);

        View item = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_option_icon_item, container, false);
        // The option row is 50dp tall, converted to pixels.
        container.addView(item, ViewGroup.LayoutParams.WRAP_CONTENT, ExtensionsKt.dpToPx(50.0F));
        ImageView icon = item.findViewById(com.gh.gamecenter.R.id.icon);
        TextView text = item.findViewById(R.id.hint_text);
        text.setText("删除");
        icon.setImageDrawable(ExtensionsKt.getDrawableRes(R.drawable.ic_dorsania_delete));
        item.setOnClickListener((view2) -> onDeleteConfirmed(entity, popupWindow, view2));

        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);

        // Shown directly below the tapped more icon with no offset.
        popupWindow.showAsDropDown(v, 0, 0);
    }

    public final void confirmDelete(DorsaniaEntity entity) {
        // Confirming runs deleteGift; cancel passes null, so it takes no extra action.
        DialogHelper.showConfirmCancelDialog(mContext,
                "删除礼包",
                Html.fromHtml(mContext.getString(R.string.dorsania_delete_dialog)),
                "取消",
                "确定删除",
                () -> deleteGift(entity), null);
    }

    public final void bindFooter(FooterViewHolder footer) {
        // Footer states by priority: failed first, then no more data, then loading. Padding is
        // reset before any of them.
        footer.resetPadding();

        if (loadFailed) {
            footer.getLoadingBar().setVisibility(View.GONE);
            footer.getHintView().setText(R.string.loading_failed_retry);
            footer.itemView.setClickable(true);
            footer.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears the flag and rebinds only the footer, which then shows the loading or
                    // no-more state; no request is made here.
                    loadFailed = false;
                    notifyItemChanged(getItemCount() - 1);
                }
            });
        } else if (noMore) {
            footer.getLoadingBar().setVisibility(View.GONE);
            footer.getHintView().setText(R.string.load_over_hint);
            footer.itemView.setClickable(false);
        } else {
            footer.getLoadingBar().setVisibility(View.VISIBLE);
            footer.getHintView().setText(R.string.loading);
            footer.itemView.setClickable(false);
        }
    }


    public boolean isLoading() {
        return loading;
    }

    public boolean isLoadFailed() {
        return loadFailed;
    }

    public boolean isNoMore() {
        return noMore;
    }

    @Override
    public int getItemCount() {
        // An empty list reports zero rows, so the footer is hidden too.
        if (entities.size() == 0) {
            return 0;
        }

        return entities.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        // Once entries exist, the last position is always the footer.
        if (position == getItemCount() - 1) {
            return 0;
        }

        return 1;
    }

    public void loadData() {
        if (loading) {
            return;//不重复加载
        }
        loading = true;
        // Without a token no request is sent, the listener gets onBind(null), and the page stays
        // unchanged.
        if (TextUtils.isEmpty(UserSession.getInstance().getToken())) {
            listener.onBind(null);
            loading = false;
            return;
        }

        // Page 1 clears the list before the request, so a refresh replaces entries instead of
        // appending to them.
        if (page == 1)
            entities.clear();

        // The request runs on an IO thread and the callbacks run on the main thread, so the list
        // and adapter are changed only on the UI thread.
        RetrofitManager.getInstance().getApi().getUserDorsaniaCodes(UserSession.getInstance().getUserId(), page, expireFilter)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<List<DorsaniaEntity>>() {
                    @Override
                    public void onResponse(List<DorsaniaEntity> dorsaniaEntities) {
                        super.onResponse(dorsaniaEntities);
                        // Copies each entity's code, status and time into a one-item list on a new
                        // MeEntity attached to that entity.
                        for (DorsaniaEntity entity : dorsaniaEntities) {
                            MeEntity me = new MeEntity();
                            ArrayList<UserDataDorsaniaEntity> list = new ArrayList<>();
                            list.add(new UserDataDorsaniaEntity(entity.getCode(), entity.getStatus(), entity.getTime()));
                            me.setUserDataDorsaniaList(list);
                            entity.setMe(me);
                        }
                        entities.addAll(dorsaniaEntities);
                        listener.onClear();
                        // Treats 20 as the page size. Example: 15 items mark the last page;
                        // exactly 20 leave noMore false, so the next call asks for page + 1.
                        if (dorsaniaEntities.size() < 20) {
                            noMore = true;
                        }

                        if (entities.size() == 0) {
                            listener.onStop2();
                        } else {
                            listener.onClear();
                        }

                        // Pruning covers the whole list, not just this page, and triggers the
                        // listener update and a full redraw.
                        pruneEntities();
                        // Only the ids of this page are sent for a status refresh.
                        if (dorsaniaEntities.size() > 0) {
                            refreshEntityStates(dorsaniaEntities);
                        }
                        // The page advances and loading clears only after a successful response.
                        page++;
                        loading = false;
                    }

                    @Override
                    public void onFailure(HttpException exception) {
                        super.onFailure(exception);
                        // A failure with nothing shown goes to the listener's full-screen state;
                        // otherwise the footer switches to retry. The page is not advanced, so the
                        // next load asks for the same page.
                        if (entities.isEmpty()) {
                            listener.onStart2();
                        } else {
                            loadFailed = true;
                            notifyItemChanged(getItemCount() - 1);
                        }
                        loading = false;
                    }
                });
    }
}
