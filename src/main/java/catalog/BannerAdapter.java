/*
 * Feeds a pager with banner pages taken from the banner entity of one ItemData. Each page view is
 * inflated or reused, its image and title are bound, and a click is wired that logs through
 * SpecialCatalogViewModel and then opens the banner link. With more than one banner the adapter
 * reports a huge count and maps each pager position back with a modulo, so swiping seems endless.
 * Game links also get an exposure event, built from the caller's exposure sources plus one
 * carousel source and the previous page's data, and that event is handed on with the click.
 */
package catalog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.entity.SpecialCatalogEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapter3.RecyclingPagerAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.GameRouter;

/**
 * 获取轮播图 Adapter
 */
public final class BannerAdapter extends RecyclingPagerAdapter {

    @NotNull
    public final Context mContext;

    @NotNull
    public final SpecialCatalogViewModel mCatalogViewModel;

    @NotNull
    public ItemData mItemData;

    @Nullable
    public final HashMap<String, String> lastPageData;

    @NotNull
    public List<SpecialCatalogEntity.Banner> banners;
    /**
     * True only while there are two or more banners; getCount and toRealPosition both switch on
     * it.
     */
    public boolean loop;

    /**
     * Holds the caller's sources followed by one carousel source, and the same list goes to every
     * exposure event that createView builds.
     */
    @NotNull
    public ArrayList<ExposureSource> exposureSources;

    public BannerAdapter(@NotNull Context mContext,
                         @NotNull SpecialCatalogViewModel mCatalogViewModel,
                         @NotNull ItemData mItemData,
                         @NotNull List<ExposureSource> mExposureSource,
                         @Nullable HashMap<String, String> lastPageData) {
        this.mContext = mContext;
        this.mCatalogViewModel = mCatalogViewModel;
        this.mItemData = mItemData;
        this.lastPageData = lastPageData;

        SpecialCatalogEntity banner = mItemData.getBanner();
        this.banners = banner.getData();

        // Looping is turned off when there is at most one banner, so a single image does not
        // swipe endlessly.
        loop = getBannerCount() > 1;
        // A new list is filled, so appending the carousel source leaves the caller's list as it
        // was.
        exposureSources = new ArrayList<>();
        exposureSources.addAll(mExposureSource);
        exposureSources.add(new ExposureSource("精选页轮播图", null, 2, null));
    }

    public final int getBannerCount() {
        return banners.size();
    }

    /**
     * Maps a pager position to a banner index: with 3 banners and loop on, position 7 gives 7 % 3
     * = 1, and with loop off the position is returned unchanged.
     */
    public final int toRealPosition(int position) {
        return loop ? position % getBannerCount() : position;
    }

    @Override
    public int getCount() {
        // 循环轮播时返回极大值
        return loop ? 2147483647 : getBannerCount();
    }

    /**
     * 刷新 banners 数据
     */
    public final void updateBanners(@NotNull ItemData itemData) {
        SpecialCatalogEntity banner = itemData.getBanner();
        List<SpecialCatalogEntity.Banner> data = banner.getData();
        if (!Intrinsics.areEqual(banners, data)) {
            banners = data;
        }
        // Loop is worked out again even when the list reference did not change, and
        // notifyDataSetChanged together with POSITION_NONE from getItemPosition rebuilds every
        // page.
        loop = getBannerCount() > 1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NotNull Object object) {
        // POSITION_NONE，刷新时重建所有页面
        return -2;
    }

    @Override
    @NotNull
    public View createView(int position, @Nullable View convertView, @Nullable ViewGroup container) {
        // 判断 convertView 是否为空
        // 如果为空需要从布局文件中进行加载
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.banner_viewpager_item, null);
        }

        // 根据不同因子计算具体position
        int currentPosition = toRealPosition(position);
        // With loop off, a position at or past the banner count leaves the page unbound and
        // without a click listener.
        if (currentPosition >= getBannerCount()) {
            return convertView;
        }
        // 通过item或者bean实体类获得当前的数据
        SpecialCatalogEntity.Banner banner = banners.get(currentPosition);
        // 获取每个item布局中的控件
        SimpleDraweeView imageView = convertView.findViewById(R.id.image);
        TextView textView = convertView.findViewById(R.id.title);
        // 2.绑定数据
        ImageUtils.display(imageView, banner.getImage());
        textView.setText(banner.getTitle());
        // Stays empty for links that are not games, so the click then passes a null event to
        // GameRouter.openLink.
        Ref.ObjectRef<ExposureEvent> exposureEvent = new Ref.ObjectRef<>();
        if (Intrinsics.areEqual("game", banner.getLink().getType())) {
            GameEntity gameEntity = new GameEntity(banner.getLink().getTargetId(), banner.getLink().getText());
            // The sequence is the real banner index, not the pager position.
            gameEntity.setSequence(currentPosition);
            ExposureEvent event = ExposureEvent.Companion.createEvent(gameEntity, exposureSources, null, app.exposure2.ExposureAction.EXPOSURE);

            // Source page fields are copied from the previous page's map under the page_business_*
            // keys, and only when that map was supplied.
            if (lastPageData != null) {
                event.getPayload().setSourcePage(lastPageData.get("page_business_type"));
                event.getPayload().setSourcePageId(lastPageData.get("page_business_id"));
                event.getPayload().setSourcePageName(lastPageData.get("page_business_name"));
            }
            exposureEvent.element = event;
        }
        // The listener captures the real index and this page's event holder, and a reused view
        // gets a new listener on every bind.
        convertView.setOnClickListener(view -> onBannerClick(BannerAdapter.this, banner, currentPosition, exposureEvent, view));

        return convertView;
    }

    /**
     * A null link text is logged as an empty string, and the link is then opened with fixed
     * entrance labels and the game exposure event if there is one.
     */
    public static final void onBannerClick(BannerAdapter bannerAdapter, SpecialCatalogEntity.Banner banner, int currentPosition, Ref.ObjectRef<ExposureEvent> exposureEvent, View view) {
        String contentName = banner.getLink().getText();
        bannerAdapter.mCatalogViewModel.logBannerClick(banner.getTitle(), contentName == null ? "" : contentName, currentPosition);
        GameRouter.openLink(bannerAdapter.mContext, banner.getLink(), "新分类-精选分类", "轮播图", exposureEvent.element);
    }

}
