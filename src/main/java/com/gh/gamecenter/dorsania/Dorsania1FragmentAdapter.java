/*
 * Shows a paged list of dorsania entries fetched through RetrofitManager, either by keyword or
 * unfiltered, and keeps load state for the fragment that owns it. loadDorsania starts a fetch, and
 * the Func1 filters the result. onSuccess then appends the page, reports through
 * OnCallBackListener and posts the new ids so that loadDorsaniaDetails can update rows in place.
 * The loading, noMore and loadFailed flags are shared by the fetch callbacks, the footer binding
 * and the public getters. Tapping a row or its status button stores the entity in AppController
 * and starts DorsaniaDetailActivity through the fragment.
 */
package com.gh.gamecenter.dorsania;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.gh.base.AppController;
import com.gh.common.util.ImageUtils;
import com.gh.common.util.DorsaniaUtils;
import com.gh.common.util.PlatformUtils;
import com.gh.common.util.Utils;
import com.gh.gamecenter.DorsaniaDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.BaseRecyclerAdapter;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.adapter.viewholder.DorsaniaNormalViewHolder;
import com.gh.gamecenter.adapter.viewholder.DorsaniaSearchViewHolder;
import com.gh.gamecenter.db.DorsaniaDao;
import com.gh.gamecenter.entity.DorsaniaEntity;
import com.gh.gamecenter.listener.OnCallBackListener;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Rows: position 0 is the search header, then one row per entry of dorsaniaList (row n shows entry
 * n-1), then a footer showing load state. An empty list shows only the header.
 */
class Dorsania1FragmentAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Grows only by appending each fetched page; its size is what a retry passes as the page
     * argument.
     */
    private List<DorsaniaEntity> dorsaniaList;
    private OnCallBackListener callback;
    private OnSearchCallBackListener searchCallback;
    /**
     * Selects the keyword fetch in the constructor and on retry, shows the back button and picks
     * the footer's end text.
     */
    private boolean showBack;
    /**
     * Set when a fetch starts and cleared on success or failure; while it is set, loadDorsania
     * does nothing.
     */
    private boolean loading;
    /**
     * Set once a page arrives with fewer than 20 entries; nothing in this class clears it.
     */
    private boolean noMore;
    private boolean loadFailed;
    private String keyword;
    private DorsaniaDao dorsaniaDao;
    private Dorsania1Fragment fragment;
    private String entrance;
    /**
     * Adapter position of the last tapped row, counting the header row, or -1 before any tap or
     * after the caller resets it.
     */
    private int selectedPosition;

    /**
     * isSearch is true with the typed keyword from the search button, and false with the current
     * field text from the back button.
     */
    public interface OnSearchCallBackListener {
        void onSearch(boolean isSearch, String keyword);
    }

    /**
     * With showBack set, the keyword search starts at once from offset 0. Otherwise nothing loads
     * until the caller calls loadDorsania.
     */
    Dorsania1FragmentAdapter(Dorsania1Fragment fragment, boolean showBack, String keyword, String entrance) {
        super(fragment.i());
        this.fragment = fragment;
        this.callback = fragment;
        this.searchCallback = fragment;
        this.showBack = showBack;
        this.keyword = keyword;
        this.entrance = entrance;
        dorsaniaList = new ArrayList<>();
        dorsaniaDao = new DorsaniaDao(mContext);
        selectedPosition = -1;

        if (showBack) {
            loadDorsania(true, 0);
        }
    }



    @Override
    public int getItemCount() {
        // search header + items + footer; only the header while the list is empty
        return dorsaniaList.size() == 0 ? 1 : dorsaniaList.size() + 1 + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is tested first, so with an empty list (count 1, footerPosition 0) the header
        // wins and no footer shows; with 3 entries the count is 5, rows 1 to 3 are entries and 4
        // is the footer.
        int footerPosition = getItemCount() - 1;
        if (position == 0) {
            return 12;
        } else if (position == footerPosition) {
            return 14;
        } else {
            return 15;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {
            case 12:
                view = mInflater.inflate(R.layout.dorsania_item_search, parent, false);
                viewHolder = new DorsaniaSearchViewHolder(view);
                break;

            case 14:
                view = mInflater.inflate(R.layout.refresh_footerview, parent, false);
                viewHolder = new FooterViewHolder(view);
                break;

            // Any unknown view type falls through to the normal entry row.
            default:
            case 15:
                view = mInflater.inflate(R.layout.dorsania_item, parent, false);
                viewHolder = new DorsaniaNormalViewHolder(view);
                break;
        }

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DorsaniaNormalViewHolder) {
            bindNormalViewHolder((DorsaniaNormalViewHolder) holder, position);
        } else if (holder instanceof DorsaniaSearchViewHolder) {
            bindSearchViewHolder((DorsaniaSearchViewHolder) holder);
        } else if (holder instanceof FooterViewHolder) {
            bindFooterViewHolder((FooterViewHolder) holder);
        }
    }

    private void bindFooterViewHolder(FooterViewHolder holder) {
        // Failure takes precedence over noMore, and noMore over the loading spinner.
        if (loadFailed) {
            holder.loading.setVisibility(View.GONE);
            holder.hint.setText("加载失败，点击重试");
            holder.itemView.setClickable(true);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is cleared before reloading so the footer's next bind shows loading
                    // rather than the retry hint; the retry reuses showBack to pick the fetch and
                    // passes the current entry count as the page.
                    loadFailed = false;
                    c(getItemCount() - 1);
                    loadDorsania(showBack, dorsaniaList.size());
                }
            });
        } else if (noMore) {
            holder.loading.setVisibility(View.GONE);
            holder.itemView.setClickable(false);
            if (showBack) {
                holder.hint.setText("加载完毕");
            } else {
                holder.hint.setText("上拉查看历史礼包");
            }
        } else {
            holder.loading.setVisibility(View.VISIBLE);
            holder.hint.setText(R.string.loading);
            holder.itemView.setClickable(false);
        }
    }

    private void bindNormalViewHolder(DorsaniaNormalViewHolder holder, final int position) {
        // Row 0 is the header, so row 1 shows entry 0.
        final DorsaniaEntity dorsania = dorsaniaList.get(position - 1);
        holder.dorsaniaName.setText(dorsania.getName());
        // The platform name is appended after " - " only when the entity has a non-empty platform.
        if (TextUtils.isEmpty(dorsania.getPlatform())) {
            holder.dorsaniaGameName.setText(dorsania.getGame().getName());
        } else {
            holder.dorsaniaGameName.setText(dorsania.getGame().getName() + " - " + PlatformUtils.getInstance(mContext).getPlatformName(dorsania.getPlatform()));
        }
        ImageUtils.display(holder.dorsaniaGameIcon, dorsania.getIcon());
        String dorsaniaDes;
        // Every "<br/>" becomes a space so the description reads as one line.
        if (dorsania.getContent().contains("<br/>")) {
            dorsaniaDes = dorsania.getContent().replaceAll("<br/>", " ");
        } else {
            dorsaniaDes = dorsania.getContent();
        }
        holder.dorsaniaDes.setText(dorsaniaDes);

        // The button is bound only for a non-null status and only when the context is an Activity;
        // the text checked next is whatever that binding left on the button.
        if (dorsania.getStatus() != null) {
            if (mContext instanceof Activity) {
                DorsaniaUtils.bindDorsaniaButton((Activity) mContext, holder.dorsaniaBtnStatus, dorsania, dorsaniaDao, false, null, "(礼包中心-最新)");
            }
            String statusText = holder.dorsaniaBtnStatus.getText().toString();
            // For these two status texts this method only makes the button clickable and adds no
            // detail-opening listener; any other text makes the button open the detail page just
            // as a row tap does.
            if ("已结束".equals(statusText) || "已领光".equals(statusText)) {
                holder.dorsaniaBtnStatus.setClickable(true);
            } else {
                holder.dorsaniaBtnStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tapped row stays readable through getSelectedPosition. The entity is
                        // handed over through AppController under "dorsaniaEntity".
                        selectedPosition = position;
                        AppController.putData("dorsaniaEntity", dorsania);
                        Intent intent = new Intent(mContext, DorsaniaDetailActivity.class);
                        intent.putExtra("entrance", entrance + "+(礼包中心-最新)");
                        fragment.a(intent, 291);
                    }
                });
            }
        }

        // A tap anywhere on the row records its adapter position, not the list index, and tags the
        // entrance with the same suffix as the status button.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                AppController.putData("dorsaniaEntity", dorsania);
                Intent intent = new Intent(mContext, DorsaniaDetailActivity.class);
                intent.putExtra("entrance", entrance + "+(礼包中心-最新)");
                fragment.a(intent, 291);
            }
        });

    }

    private void bindSearchViewHolder(final DorsaniaSearchViewHolder holder) {
        // A null keyword leaves the field's current text untouched.
        if (keyword != null) {
            holder.searchEt.setText(keyword);
        }
        if (showBack) {
            holder.backTv.setVisibility(View.VISIBLE);
        } else {
            holder.backTv.setVisibility(View.GONE);
        }
        holder.backTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchCallback.onSearch(false, holder.searchEt.getText().toString());
            }
        });
        holder.searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input only shows a toast, and the callback is not called.
                if (TextUtils.isEmpty(holder.searchEt.getText().toString())) {
                    Utils.showToast(mContext, "请输入关键字");
                } else {
                    searchCallback.onSearch(true, holder.searchEt.getText().toString());
                }
            }

        });

        holder.searchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On losing focus, the soft keyboard is hidden using the window token of the decor
                // view reached through the fragment.
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(fragment.j().getWindow().getDecorView().getWindowToken(), 0);
                }
            }
        });

    }

    /**
     * search picks the keyword endpoint with the current keyword field, and page is passed through
     * unchanged; a call made while a fetch is running is dropped, not queued.
     */
    void loadDorsania(boolean search, final int page) {
        if (!loading) {
            loading = true;
            Observable<List<DorsaniaEntity>> observable;
            if (search) {
                observable = RetrofitManager.getDorsania().getDorsaniaBySearch(keyword, page);
            } else {
                observable = RetrofitManager.getDorsania().getDorsania(page);
            }
            observable.c(new Func1<List<DorsaniaEntity>, List<DorsaniaEntity>>() {
                @Override
                public List<DorsaniaEntity> call(List<DorsaniaEntity> dorsaniaEntities) {
                    // Each fetched list is filtered against the current dorsaniaList before onSuccess
                    // appends it.
                    return DorsaniaUtils.filterDorsaniaList(dorsaniaList, dorsaniaEntities);
                }
            })
                    .b(Schedulers.io())
                    .a(AndroidSchedulers.mainThread())
                    .b(new Response<List<DorsaniaEntity>>() {

                        @Override
                        public void onResponse(List<DorsaniaEntity> response) {
                            onSuccess(response);
                        }

                        public void onSuccess(List<DorsaniaEntity> response) {
                            // The page is appended and every row redraws, not just the new ones.
                            dorsaniaList.addAll(response);
                            notifyDataSetChanged();
                            // A short page ends paging: 12 entries set noMore and call onResult,
                            // exactly 20 leave paging open, and an empty page also ends it.
                            if (response.size() < 20) {
                                noMore = true;
                                callback.onResult("TAG");
                            }

                            // This is judged on the whole list, so an empty second page after 20
                            // entries still reports onDataLoaded.
                            if (dorsaniaList.size() == 0) {
                                callback.onDataEmpty();
                            } else {
                                callback.onDataLoaded();
                            }

                            // The flags are cleared only after the callbacks, so a loadDorsania
                            // call made from inside them is ignored because loading is still set.
                            loading = false;
                            loadFailed = false;

                            // Only a non-empty page triggers the detail request.
                            if (response.size() != 0) {
                                loadDorsaniaDetails(response);
                            }
                        }

                        @Override
                        public void onFailure(HttpException exception) {
                            // The loaded entries are kept, and the footer shows the retry hint on
                            // its next bind.
                            callback.onLoadFailed();
                            loadFailed = true;
                            loading = false;
                        }
                    });

        }
    }

    /**
     * Joins the page's ids with "-", so ids a, b and c are posted as "a-b-c" once the trailing
     * dash is removed.
     */
    private void loadDorsaniaDetails(List<DorsaniaEntity> allLibaos) {
        StringBuilder builder = new StringBuilder();
        int size = allLibaos.size();
        for (int i = 0; i < size; i++) {
            builder.append(allLibaos.get(i).getId());
            builder.append("-");
        }
        // An empty list leaves the builder empty, so nothing is posted.
        if (builder.length() != 0) {
            builder.deleteCharAt(builder.length() - 1);
            DorsaniaUtils.postDorsaniaIds(builder.toString(), new DorsaniaUtils.PostDorsaniaListener() {

                @Override
                public void onSuccess(Object o) {
                    // The returned entries update dorsaniaList through the dao, then every row
                    // redraws. Errors are ignored, which leaves the rows as first loaded.
                    final List<DorsaniaEntity> response = (List<DorsaniaEntity>) o;
                    DorsaniaUtils.updateDorsaniaList(dorsaniaDao, response, dorsaniaList, mContext);
                    notifyDataSetChanged();
                }

                @Override
                public void onError(Throwable throwable) {
                }
            });

        }
    }

    public boolean isLoadFailed() {
        return loadFailed;
    }

    public boolean isNoMore() {
        return noMore;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Counts entries only, without the header and footer rows.
     */
    public int getDorsaniaCount() {
        return dorsaniaList.size();
    }
    /**
     * Includes the header offset, so the tapped entry is dorsaniaList index value minus 1.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }
}
