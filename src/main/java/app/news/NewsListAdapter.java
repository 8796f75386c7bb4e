/*
 * Turns a list of news entities into RecyclerView rows of three image layouts plus one trailing
 * footer row. getItemViewType picks a code for each position from the thumbnail type and its URL
 * count. onCreateViewHolder inflates the binding that matches that code, and onBindViewHolder
 * sends each row to the bind method for its layout or refreshes the footer from the inherited
 * isLoading, isNetworkError and isOver flags. All holders report clicks through the single
 * ViewEventCallback passed to the constructor. recordArticleVisit posts a visit and, when the
 * reply's status is success, raises the entity's count, redraws its row and updates
 * ArticleViewCache.
 */
package app.news;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ArticleUiUtils;
import app.data.ArticleViewCache;
import app.paging.BaseListAdapter;
import app.utils.DensityUtils;
import app.utils.NumberFormatter;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.JSONObjectResponse;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.NewsImage1ItemBinding;
import com.gh.gamecenter.databinding.NewsImage2ItemBinding;
import com.gh.gamecenter.databinding.NewsImage3ItemBinding;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import ui.events.ViewEventCallback;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;

import viewholder.NewsImage1ViewHolder;
import viewholder.NewsImage2ViewHolder;
import viewholder.NewsImage3ViewHolder;

public class NewsListAdapter extends BaseListAdapter<NewsEntity> {

    /**
     * Handed to every holder built in onCreateViewHolder; the footer receives it as a method
     * reference to onViewEvent.
     */
    public ViewEventCallback listener;

    public NewsListAdapter(Context context, ViewEventCallback listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Used by the response callback in recordArticleVisit to reach the inherited mContext that
     * ArticleViewCache.increaseViews needs.
     */
    public static Context getContext(NewsListAdapter adapter) {
        return adapter.mContext;
    }

    @Override
    public int getItemViewType(int position) {

        // Checked first: the last position is the footer added by getItemCount, so items.get is
        // never called with index size.
        if (position == getItemCount() - 1) {
            return 14;
        }

        NewsEntity item = items.get(position);

        // Thumbnail codes: a null thumbnail gives 8; type "4x3" with exactly three URLs gives 9;
        // type "3x1" gives 10; anything else gives 8. For example, a "4x3" thumbnail with two URLs
        // falls back to 8, the single-image row.
        if (item.getThumbnail() == null) {
            return 8;
        }

        if ("4x3".equals(item.getThumbnail().getType()) && item.getThumbnail().getUrl().size() == 3) {
            return 9;

        } else if ("3x1".equals(item.getThumbnail().getType())) {
            return 10;

        } else {
            return 8;
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rather than 1, so no footer appears until items arrive.
        // Otherwise one row is added for the footer, so 20 items give 21 rows.
        if (items == null || items.isEmpty()) {
            return 0;
        }
        return items.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is worked out again from the position, so each cast below matches the
        // holder that onCreateViewHolder built for the same code.
        switch (getItemViewType(position)) {
            case 8:
                bindSingleImage(((NewsImage1ViewHolder) holder), position);
                break;
            case 9:
                bindTripleImage(((NewsImage2ViewHolder) holder), position);
                break;
            case 10:
                bindLargeImage(((NewsImage3ViewHolder) holder), position);
                break;
            case 14:
                FooterViewHolder footerHolder = (FooterViewHolder) holder;
                footerHolder.resetPadding();
                // The footer state is read from the inherited flags on every bind, so notifying
                // the last row is enough to refresh it.
                footerHolder.showState(isLoading, isNetworkError, isOver);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 8:
                NewsImage1ItemBinding binding = NewsImage1ItemBinding.inflate(mLayoutInflater, parent, false);
                return new NewsImage1ViewHolder(binding, listener);
            case 9:
                NewsImage2ItemBinding binding2 = NewsImage2ItemBinding.inflate(mLayoutInflater, parent, false);
                return new NewsImage2ViewHolder(binding2, listener);
            case 10:
                NewsImage3ItemBinding binding3 = NewsImage3ItemBinding.inflate(mLayoutInflater, parent, false);
                return new NewsImage3ViewHolder(binding3, listener);
            case 14:
                View view = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false);
                return new FooterViewHolder(view, listener::onViewEvent);
            default:
                return null;
        }
    }

    @Override
    public boolean areContentsTheSame(NewsEntity bean1, NewsEntity bean2) {
        // Only the view count is compared. A new count, such as the one set in recordArticleVisit,
        // is what makes a row rebind.
        return bean1.getViews() == bean2.getViews();
    }

    @Override
    public boolean areItemsTheSame(NewsEntity bean1, NewsEntity bean2) {
        // An entity with a null or empty id never matches anything, so each such entity counts as
        // a distinct item.
        return !TextUtils.isEmpty(bean1.getId())
                && bean1.getId().equals(bean2.getId());
    }

    public final void bindSingleImage(NewsImage1ViewHolder holder, int position) {
        NewsEntity bean = items.get(position);
        holder.setItem(bean);
        if (bean.getThumbnail() != null && bean.getThumbnail().getUrl() != null) {
            // firstOrNull passes null to ImageUtils.display when the URL list is empty, instead of
            // throwing.
            ImageUtils.display(holder.binding.thumbView, CollectionsKt.firstOrNull(bean.getThumbnail().getUrl()));
        }
        holder.binding.titleTv.setText(bean.getTitle());
        holder.binding.titleTv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.title));
        int views = bean.getViews();
        // A zero count hides the read label. Any other count is shown after the fixed prefix,
        // formatted by NumberFormatter.formatCountWan. The other two bind methods follow the same
        // rule.
        if (views == 0) {
            holder.binding.readTv.setVisibility(View.GONE);
        } else {
            holder.binding.readTv.setVisibility(View.VISIBLE);
            holder.binding.readTv.setText(String.format(Locale.getDefault(), "阅读 %s", NumberFormatter.formatCountWan(views)));
        }
        holder.binding.readTv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.content));
        ArticleUiUtils.setTagStyle(holder.binding.typeTv, bean.getType(), bean.getPriority(), position);
        holder.itemView.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.reuse_listview_item_style));
    }

    public final void bindTripleImage(NewsImage2ViewHolder holder, int position) {
        NewsEntity bean = items.get(position);
        holder.setItem(bean);
        DisplayMetrics outMetrics = mContext.getResources().getDisplayMetrics();
        // The three thumbnails share the screen width less 56dp and take a height of 3/4 of their
        // width. At 1080px and density 3, if dip2px gives 168, each is (1080 − 168) / 3 = 304px
        // wide and 304 × 3 / 4 = 228px high.
        int width = (outMetrics.widthPixels - DensityUtils.dip2px(mContext, 56)) / 3;
        int height = (int) (width * 3 / 4F);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(width, height);
        holder.binding.thumb1View.setLayoutParams(params1);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(width, height);
        // Only the second and third thumbnails get an 8dp left margin, which spaces the three
        // images apart.
        params2.leftMargin = DensityUtils.dip2px(mContext, 8);
        holder.binding.thumb2View.setLayoutParams(params2);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(width, height);
        params3.leftMargin = DensityUtils.dip2px(mContext, 8);
        holder.binding.thumb3View.setLayoutParams(params3);
        holder.binding.titleTv.setText(bean.getTitle());
        holder.binding.titleTv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.title));
        if (bean.getThumbnail() != null && bean.getThumbnail().getUrl() != null) {
            // getOrNull handles lists shorter than three; a missing index passes null to
            // ImageUtils.display.
            ImageUtils.display(holder.binding.thumb1View, CollectionsKt.getOrNull(bean.getThumbnail().getUrl(), 0));
            ImageUtils.display(holder.binding.thumb2View, CollectionsKt.getOrNull(bean.getThumbnail().getUrl(), 1));
            ImageUtils.display(holder.binding.thumb3View, CollectionsKt.getOrNull(bean.getThumbnail().getUrl(), 2));
        }
        int views = bean.getViews();
        if (views == 0) {
            holder.binding.readTv.setVisibility(View.GONE);
        } else {
            holder.binding.readTv.setVisibility(View.VISIBLE);
            holder.binding.readTv.setText(String.format(Locale.getDefault(), "阅读 %s", NumberFormatter.formatCountWan(views)));
        }
        holder.binding.readTv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.content));
        ArticleUiUtils.setTagStyle(holder.binding.typeTv, bean.getType(), bean.getPriority(), position);
        holder.itemView.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.reuse_listview_item_style));
    }

    public final void bindLargeImage(NewsImage3ViewHolder holder, int position) {
        NewsEntity bean = items.get(position);
        holder.setItem(bean);
        holder.binding.titleTv.setText(bean.getTitle());
        holder.binding.titleTv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.title));
        if (bean.getThumbnail() != null && bean.getThumbnail().getUrl() != null) {
            // The large image is loaded at a fixed width of the screen width less 40dp, which is
            // 1080 − 120 = 960px at density 3.
            ImageUtils.loadImageWithFixedWidth(holder.binding.thumbView, CollectionsKt.firstOrNull(bean.getThumbnail().getUrl()), mContext.getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(mContext, 40));
        }
        int views = bean.getViews();
        if (views == 0) {
            holder.binding.readTv.setVisibility(View.GONE);
        } else {
            holder.binding.readTv.setVisibility(View.VISIBLE);
            holder.binding.readTv.setText(String.format(Locale.getDefault(), "阅读 %s", NumberFormatter.formatCountWan(views)));
        }
        holder.binding.readTv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.content));
        ArticleUiUtils.setTagStyle(holder.binding.typeTv, bean.getType(), bean.getPriority(), position);
        holder.itemView.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.reuse_listview_item_style));
    }

    /**
     * The request runs on the IO scheduler and its reply is handled on the main thread, where
     * notifyItemChanged has to run.
     */
    public void recordArticleVisit(final NewsEntity newsEntity, final int position) {
        RetrofitManager.getInstance().getApi()
                .postArticleVisit(newsEntity.getId()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new JSONObjectResponse() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // An empty response object is ignored. A missing "status" key throws a
                        // JSONException, which is only printed.
                        if (response.length() != 0) {
                            try {
                                if ("success".equals(response.getString("status"))) {
                                    // The count held in memory goes up by one, so the rebind
                                    // started by notifyItemChanged shows the new total at once.
                                    newsEntity.setViews(newsEntity.getViews() + 1);
                                    NewsListAdapter.this.notifyItemChanged(position);
                                    ArticleViewCache.increaseViews(getContext(NewsListAdapter.this), newsEntity.getId());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
