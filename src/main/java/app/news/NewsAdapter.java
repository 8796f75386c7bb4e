/*
 * Binds paged NewsEntity items into three card layouts plus a trailing footer row. getItemViewType
 * picks a layout from the thumbnail type and image count, and onCreateViewHolder inflates the
 * matching binding. onBindViewHolder then dispatches to a bindImageItem method that fills the
 * title, thumbnails, read count and tag. For diffing, two items are the same when their non-empty
 * ids match, and unchanged when their view counts match. recordArticleVisit posts a visit and, on
 * success, raises the local count and the view cache.
 */
package app.news;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ArticleUiUtils;
import kotlin.collections.CollectionsKt;
import app.data.ArticleViewCache;
import app.paging.BaseListAdapter;
import app.utils.DensityUtils;
import app.utils.NumberFormatter;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.JSONObjectResponse;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.NewsImage1ItemBinding;
import com.gh.gamecenter.databinding.NewsImage2ItemBinding;
import com.gh.gamecenter.databinding.NewsImage3ItemBinding;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import ui.events.ViewEventCallback;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;

import viewholder.NewsImage1ViewHolder;
import viewholder.NewsImage2ViewHolder;
import viewholder.NewsImage3ViewHolder;

public class NewsAdapter extends BaseListAdapter<NewsEntity> {
  /**
   * Layout codes returned by getItemViewType. The footer row uses the literal 14 instead.
   */
  private static final int NEWS_IMAGE_1_ITEM = 8;
  private static final int NEWS_IMAGE_2_ITEM = 9;
  private static final int NEWS_IMAGE_3_ITEM = 10;

  /**
   * Handed to every card holder, so item clicks reach the owner's callback.
   */
  public ViewEventCallback itemListener;

  public NewsAdapter(Context context, ViewEventCallback itemListener) {
    super(context);
    this.itemListener = itemListener;
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof NewsImage1ViewHolder) {
      bindImageItem1((NewsImage1ViewHolder) holder, position);
    } else if (holder instanceof NewsImage2ViewHolder) {
      bindImageItem2((NewsImage2ViewHolder) holder, position);
    } else if (holder instanceof NewsImage3ViewHolder) {
      bindImageItem3((NewsImage3ViewHolder) holder, position);
    } else if (holder instanceof FooterViewHolder) {
      // The footer shows the base adapter's isLoading, isNetworkError and isOver flags.
      FooterViewHolder progressStateView = (FooterViewHolder) holder;
      progressStateView.resetPadding();
      progressStateView.showState(isLoading, isNetworkError, isOver);
    }
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case NEWS_IMAGE_1_ITEM:
        return new NewsImage1ViewHolder(NewsImage1ItemBinding.inflate(inflater, parent, false), itemListener);
      case NEWS_IMAGE_2_ITEM:
        return new NewsImage2ViewHolder(NewsImage2ItemBinding.inflate(inflater, parent, false), itemListener);
      case NEWS_IMAGE_3_ITEM:
        return new NewsImage3ViewHolder(NewsImage3ItemBinding.inflate(inflater, parent, false), itemListener);
      case 14:
        View footerView = inflater.inflate(R.layout.refresh_footerview, parent, false);
        return new FooterViewHolder(footerView);
    }

    // Unknown types return null. getItemViewType only yields 8, 9, 10 or 14.
    return null;
  }

  @Override
  public boolean areContentsTheSame(NewsEntity oldItem, NewsEntity newItem) {
    // Only the view count is compared, so an item with the same id but a new title or thumbnail is
    // not seen as changed.
    return oldItem.getViews() == newItem.getViews();
  }

  @Override
  public boolean areItemsTheSame(NewsEntity oldItem, NewsEntity newItem) {
    // A null or empty id never matches, so such items always count as different items.
    return !TextUtils.isEmpty(oldItem.getId()) && oldItem.getId().equals(
        newItem.getId());
  }

  public final void bindImageItem1(NewsImage1ViewHolder holder, int position) {
    final NewsEntity news = items.get(position);
    holder.setItem(news);
    // Shows the first URL. With an empty list, firstOrNull passes null.
    if (news.getThumbnail() != null && news.getThumbnail().getUrl() != null) {
      ImageUtils.display(holder.binding.thumbView,
          CollectionsKt.firstOrNull(news.getThumbnail().getUrl()));
    }

    holder.binding.titleTv.setText(news.getTitle());
    holder.binding.titleTv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.title));

    int views = news.getViews();
    // A count of 0 is what the view models are still looking up, so the label stays hidden until a
    // real count arrives.
    if (views == 0) {
      holder.binding.readTv.setVisibility(View.GONE);
    } else {
      holder.binding.readTv.setVisibility(View.VISIBLE);
      holder.binding.readTv.setText(String
          .format(Locale.getDefault(), "阅读 %s", NumberFormatter.formatCountWan(views)));
    }
    holder.binding.readTv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.content));
  // The tag style depends on the position as well as on the type and priority.
  ArticleUiUtils.setTagStyle(holder.binding.typeTv, news.getType(), news.getPriority(), position);

    holder.itemView.setBackground(
        ContextCompat.getDrawable(holder.itemView.getContext(),
            R.drawable.reuse_listview_item_style));
  }

  public final void bindImageItem2(NewsImage2ViewHolder holder, int position) {
    final NewsEntity news = items.get(position);
    holder.setItem(news);

    holder.binding.titleTv.setText(news.getTitle());
    holder.binding.titleTv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.title));

    // getOrNull passes null for slots that have no URL, so a list of two leaves thumb3View with
    // null.
    if (news.getThumbnail() != null && news.getThumbnail().getUrl() != null) {
      ImageUtils.display(holder.binding.thumb1View,
          CollectionsKt.getOrNull(news.getThumbnail().getUrl(), 0));
      ImageUtils.display(holder.binding.thumb2View,
          CollectionsKt.getOrNull(news.getThumbnail().getUrl(), 1));
      ImageUtils.display(holder.binding.thumb3View,
          CollectionsKt.getOrNull(news.getThumbnail().getUrl(), 2));
    }

    int views = news.getViews();
    if (views == 0) {
      holder.binding.readTv.setVisibility(View.GONE);
    } else {
      holder.binding.readTv.setVisibility(View.VISIBLE);
      holder.binding.readTv.setText(String
          .format(Locale.getDefault(), "阅读 %s", NumberFormatter.formatCountWan(views)));
    }
    holder.binding.readTv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.content));
  ArticleUiUtils.setTagStyle(holder.binding.typeTv, news.getType(), news.getPriority(), position);

    holder.itemView.setBackground(
        ContextCompat.getDrawable(holder.itemView.getContext(),
            R.drawable.reuse_listview_item_style));
  }

  public final void bindImageItem3(NewsImage3ViewHolder holder, int position) {
    final NewsEntity news = items.get(position);
    holder.setItem(news);

    holder.binding.titleTv.setText(news.getTitle());
    holder.binding.titleTv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.title));

    if (news.getThumbnail() != null && news.getThumbnail().getUrl() != null) {
      // Uses the screen width less 40dp. On a 1080px-wide screen at density 3 that is 1080 - 120 =
      // 960px.
      int thumbnailWidth = mContext.getResources().getDisplayMetrics().widthPixels
          - DensityUtils.dp2px(mContext, 40F);
      ImageUtils.loadImageWithFixedWidth(holder.binding.thumbView,
          CollectionsKt.firstOrNull(news.getThumbnail().getUrl()),
          thumbnailWidth);
    }

    int views = news.getViews();
    if (views == 0) {
      holder.binding.readTv.setVisibility(View.GONE);
    } else {
      holder.binding.readTv.setVisibility(View.VISIBLE);
      holder.binding.readTv.setText(String
          .format(Locale.getDefault(), "阅读 %s", NumberFormatter.formatCountWan(views)));
    }
    holder.binding.readTv.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.content));
  ArticleUiUtils.setTagStyle(holder.binding.typeTv, news.getType(), news.getPriority(), position);

    holder.itemView.setBackground(
        ContextCompat.getDrawable(holder.itemView.getContext(),
            R.drawable.reuse_listview_item_style));
  }

  @SuppressWarnings("WeakerAccess")
  public void recordArticleVisit(NewsEntity article, int position) {
    RetrofitManager.getInstance().getApi().postArticleVisit(article.getId())
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new JSONObjectResponse() {
          @Override public void onResponse(JSONObject response) {
            if (response.length() != 0) {
              try {
                if ("success".equals(response.getString("status"))) {
                  //更新资讯的浏览数
                  article.setViews(article.getViews() +
                      1);
                  NewsAdapter.this.notifyItemChanged(position);

                  ArticleViewCache.increaseViews(mContext, article.getId());
                }
              } catch (JSONException e) {
                e.printStackTrace();
              }
            }
          }
        });
  }

  @Override public int getItemCount() {
    // An empty list gives 0 rows, so no lone footer appears. Otherwise one extra footer row is
    // added: 3 items give 4 rows, with the footer at 3.
    return items == null || items.isEmpty() ? 0 : items.size() + 1;
  }

  @Override
  public int getItemViewType(int position) {
    // The position just past the last item is the footer.
    if (position == items.size()) return 14;

    NewsEntity news = items.get(position);
    // A missing thumbnail falls back to the single-image card.
    if (news.getThumbnail() == null) return NEWS_IMAGE_1_ITEM;
    // A "4x3" thumbnail needs a non-null image list here. One with any count other than three
    // falls through to the later checks.
    if ("4x3".equals(news.getThumbnail().getType()) &&
        news.getThumbnail().getUrl().size() == 3) {
      return NEWS_IMAGE_2_ITEM;
    }

    // "3x1" takes the wide fixed-width card. A "4x3" thumbnail with, say, 2 URLs fails both checks
    // and gets type 8.
    if ("3x1".equals(news.getThumbnail().getType())) {
      return NEWS_IMAGE_3_ITEM;
    }

    return NEWS_IMAGE_1_ITEM;
  }
}
