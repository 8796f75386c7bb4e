package app.bridge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.analytics.ImageGridBuilder;
import app.bridge2.ArticleProvider;
import com.gh.common.view.ImageContainerView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.RecyclerGameArticleBinding;
import com.gh.gamecenter.feature.view.GameIconView;

import java.util.ArrayList;
import java.util.List;

import zb0.r1_2;

@s60.j_2
@r1_2("SMAP\nConcernArticleUtilsProviderImpl.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ConcernArticleUtilsProviderImpl.kt\ncom/gh/common/provider/ConcernArticleUtilsProviderImpl\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,99:1\n1549#2:100\n1620#2,3:101\n*S KotlinDebug\n*F\n+ 1 ConcernArticleUtilsProviderImpl.kt\ncom/gh/common/provider/ConcernArticleUtilsProviderImpl\n*L\n67#1:100\n67#1:101,3\n*E\n")
public final class ArticleProviderImpl implements ArticleProvider {
    @sj0.l_2
    @Override
    public TextView getGameNameView(@sj0.l_2 f4.c_2 binding) {
        zb0.l0_2.p(binding, "binding");
        TextView textView = ((RecyclerGameArticleBinding) binding).gameNameText;
        zb0.l0_2.o(textView, "tvGameName");
        return textView;
    }

    @sj0.l_2
    @Override
    public TextView getTimeView(@sj0.l_2 f4.c_2 binding) {
        zb0.l0_2.p(binding, "binding");
        TextView textView = ((RecyclerGameArticleBinding) binding).timeText;
        zb0.l0_2.o(textView, "tvTime");
        return textView;
    }

    @sj0.l_2
    @Override
    public f4.c_2 inflateArticleBinding(@sj0.l_2 ViewGroup parent) {
        zb0.l0_2.p(parent, "parent");
        // attachToRoot is false, so the caller's adapter attaches the view to parent itself.
        RecyclerGameArticleBinding binding = RecyclerGameArticleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        zb0.l0_2.o(binding, "inflate(...)");
        return binding;
    }

    @sj0.l_2
    @Override
    public TextView getCommentView(@sj0.l_2 f4.c_2 binding) {
        zb0.l0_2.p(binding, "binding");
        TextView textView = ((RecyclerGameArticleBinding) binding).commentText;
        zb0.l0_2.o(textView, "tvComment");
        return textView;
    }

    @Override
    public void bindImages(@sj0.l_2 f4.c_2 binding, @sj0.l_2 List<String> img) {
        zb0.l0_2.p(binding, "binding");
        zb0.l0_2.p(img, "img");
        if (!(binding instanceof RecyclerGameArticleBinding)) {
            return;
        }
        // Builds one entry per URL, in the same order as img.
        ArrayList imageList = new ArrayList(cb0.x_2.b0(img, 10));
        for (String url : img) {
            imageList.add(new ImageContainerView.ImageContainerData.ImageInfo2(url, 3, 2));
        }

        // The flag after the list is true only when there is at least one image. An empty img
        // still binds, with that flag set to false.
        ImageContainerView.ImageContainerData imageContainerData = new ImageContainerView.ImageContainerData("", false, imageList, null, !imageList.isEmpty(), 8, null);
        ((RecyclerGameArticleBinding) binding).imagesContainer.bind(imageContainerData, new ArticleImageClickListener(binding));
    }

    @sj0.l_2
    @Override
    public TextView getTitleView(@sj0.l_2 f4.c_2 binding) {
        zb0.l0_2.p(binding, "binding");
        TextView textView = ((RecyclerGameArticleBinding) binding).titleText;
        zb0.l0_2.o(textView, "tvTitle");
        return textView;
    }

    @sj0.l_2
    @Override
    public TextView getDescriptionView(@sj0.l_2 f4.c_2 binding) {
        zb0.l0_2.p(binding, "binding");
        TextView textView = ((RecyclerGameArticleBinding) binding).descriptionText;
        zb0.l0_2.o(textView, "tvDescription");
        return textView;
    }

    @sj0.l_2
    @Override
    public TextView getShareView(@sj0.l_2 f4.c_2 binding) {
        zb0.l0_2.p(binding, "binding");
        TextView textView = ((RecyclerGameArticleBinding) binding).shareText;
        zb0.l0_2.o(textView, "tvShare");
        return textView;
    }

    @Override
    public void applyArticleTheme(@sj0.l_2 f4.c_2 binding) {
        zb0.l0_2.p(binding, "binding");
        if (!(binding instanceof RecyclerGameArticleBinding)) {
            return;
        }
        // Colors and the background are resolved from the row's own context on each call, so a
        // theme change applies on the next rebind.
        Context context = ((RecyclerGameArticleBinding) binding).getRoot().getContext();
        ((RecyclerGameArticleBinding) binding).getRoot().setBackground(ContextCompat.getDrawable(context, R.drawable.reuse_listview_item_style));
        ((RecyclerGameArticleBinding) binding).gameNameText.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
        ((RecyclerGameArticleBinding) binding).timeText.setTextColor(ContextCompat.getColor(context, R.color.text_tertiary));
        ((RecyclerGameArticleBinding) binding).titleText.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
        ((RecyclerGameArticleBinding) binding).descriptionText.setTextColor(ContextCompat.getColor(context, R.color.text_secondary));
        ((RecyclerGameArticleBinding) binding).commentText.setTextColor(ContextCompat.getColor(context, R.color.text_tertiary));
        ((RecyclerGameArticleBinding) binding).shareText.setTextColor(ContextCompat.getColor(context, R.color.text_tertiary));
    }

    @sj0.l_2
    @Override
    public View getIconView(@sj0.l_2 f4.c_2 binding) {
        zb0.l0_2.p(binding, "binding");
        GameIconView gameIconView = ((RecyclerGameArticleBinding) binding).iconView;
        zb0.l0_2.o(gameIconView, "ivIcon");
        return gameIconView;
    }

    @Override
    public void bindTags(@sj0.l_2 Context context, @sj0.l_2 LinearLayout linearLayout, @sj0.l_2 List<String> list, @sj0.l_2 String entrance, int spanCount) {
        zb0.l0_2.p(context, "context");
        zb0.l0_2.p(linearLayout, "linearLayout");
        zb0.l0_2.p(list, "list");
        zb0.l0_2.p(entrance, "entrance");
        ImageGridBuilder.populateImageGrid(context, linearLayout, list, entrance, spanCount);
    }
}
