/*
 * Supplies the game-article list row to a shared article module. It inflates a
 * RecyclerGameArticleBinding, exposes that binding's text and icon views through the
 * ViewBinding-typed interface, binds the image grid and applies the theme colors. Every method
 * receives the binding made by inflateArticleBinding and casts it back. The view getters cast
 * without checking, while bindImages and applyArticleTheme check the type first and return
 * silently on a mismatch. bindTags does not use the binding and forwards straight to
 * ImageGridBuilder.
 */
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

import kotlin.jvm.internal.SourceDebugExtension;

/**
 * Registers this class as the ArticleProvider implementation for TheRouter's service lookup.
 */
@com.therouter.inject.ServiceProvider
@SourceDebugExtension("SMAP\nConcernArticleUtilsProviderImpl.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ConcernArticleUtilsProviderImpl.kt\ncom/gh/common/provider/ConcernArticleUtilsProviderImpl\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,99:1\n1549#2:100\n1620#2,3:101\n*S KotlinDebug\n*F\n+ 1 ConcernArticleUtilsProviderImpl.kt\ncom/gh/common/provider/ConcernArticleUtilsProviderImpl\n*L\n67#1:100\n67#1:101,3\n*E\n")
public final class ArticleProviderImpl implements ArticleProvider {
    @org.jetbrains.annotations.NotNull
    @Override
    public TextView getGameNameView(@org.jetbrains.annotations.NotNull androidx.viewbinding.ViewBinding binding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        // This cast is unchecked, as in every getter below. A binding that did not come from
        // inflateArticleBinding throws ClassCastException here.
        TextView textView = ((RecyclerGameArticleBinding) binding).tvGameName;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tvGameName");
        return textView;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public TextView getTimeView(@org.jetbrains.annotations.NotNull androidx.viewbinding.ViewBinding binding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        TextView textView = ((RecyclerGameArticleBinding) binding).tvTime;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tvTime");
        return textView;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public androidx.viewbinding.ViewBinding inflateArticleBinding(@org.jetbrains.annotations.NotNull ViewGroup parent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false, so the inflater does not add the root to parent and the caller
        // attaches it. The parent is still passed so the row's layout params are resolved against
        // it.
        RecyclerGameArticleBinding binding = RecyclerGameArticleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public TextView getCommentView(@org.jetbrains.annotations.NotNull androidx.viewbinding.ViewBinding binding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        TextView textView = ((RecyclerGameArticleBinding) binding).tvComment;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tvComment");
        return textView;
    }

    @Override
    public void bindImages(@org.jetbrains.annotations.NotNull androidx.viewbinding.ViewBinding binding, @org.jetbrains.annotations.NotNull List<String> img) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(img, "img");
        // Unlike the getters, any other binding type is ignored instead of failing.
        if (!(binding instanceof RecyclerGameArticleBinding)) {
            return;
        }
        // The list is presized to the input size. collectionSizeOrDefault falls back to 10 only
        // for iterables that are not Collections, and a List always is one.
        ArrayList imageList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(img, 10));
        for (String url : img) {
            // Every URL gets the same fixed 3 and 2 arguments, so no per-image value comes from
            // the input.
            imageList.add(new ImageContainerView.ImageContainerData.ImageInfo(url, 3, 2));
        }

        // The last flag is true exactly when at least one URL was given, so an empty list binds
        // with it false. Each bind creates a new ArticleImageClickListener that holds this
        // binding, so taps open the viewer from this row's context.
        ImageContainerView.ImageContainerData imageContainerData = new ImageContainerView.ImageContainerData("", false, imageList, null, !imageList.isEmpty());
        ((RecyclerGameArticleBinding) binding).ivImagesContainer.bind(imageContainerData, new ArticleImageClickListener(binding));
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public TextView getTitleView(@org.jetbrains.annotations.NotNull androidx.viewbinding.ViewBinding binding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        TextView textView = ((RecyclerGameArticleBinding) binding).tvTitle;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tvTitle");
        return textView;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public TextView getDescriptionView(@org.jetbrains.annotations.NotNull androidx.viewbinding.ViewBinding binding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        TextView textView = ((RecyclerGameArticleBinding) binding).tvDescription;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tvDescription");
        return textView;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public TextView getShareView(@org.jetbrains.annotations.NotNull androidx.viewbinding.ViewBinding binding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        TextView textView = ((RecyclerGameArticleBinding) binding).tvShare;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "tvShare");
        return textView;
    }

    @Override
    public void applyArticleTheme(@org.jetbrains.annotations.NotNull androidx.viewbinding.ViewBinding binding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        if (!(binding instanceof RecyclerGameArticleBinding)) {
            return;
        }
        // The colors and the background drawable are looked up through the row's own context on
        // every call. Calling this again therefore re-applies whatever those resources currently
        // resolve to.
        Context context = ((RecyclerGameArticleBinding) binding).getRoot().getContext();
        ((RecyclerGameArticleBinding) binding).getRoot().setBackground(ContextCompat.getDrawable(context, R.drawable.reuse_listview_item_style));
        ((RecyclerGameArticleBinding) binding).tvGameName.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
        ((RecyclerGameArticleBinding) binding).tvTime.setTextColor(ContextCompat.getColor(context, R.color.text_tertiary));
        ((RecyclerGameArticleBinding) binding).tvTitle.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
        ((RecyclerGameArticleBinding) binding).tvDescription.setTextColor(ContextCompat.getColor(context, R.color.text_secondary));
        ((RecyclerGameArticleBinding) binding).tvComment.setTextColor(ContextCompat.getColor(context, R.color.text_tertiary));
        ((RecyclerGameArticleBinding) binding).tvShare.setTextColor(ContextCompat.getColor(context, R.color.text_tertiary));
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public View getIconView(@org.jetbrains.annotations.NotNull androidx.viewbinding.ViewBinding binding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        // This returns a plain View even though the field is a GameIconView, so callers that need
        // icon methods must cast.
        GameIconView gameIconView = ((RecyclerGameArticleBinding) binding).ivIcon;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(gameIconView, "ivIcon");
        return gameIconView;
    }

    @Override
    public void bindTags(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull LinearLayout linearLayout, @org.jetbrains.annotations.NotNull List<String> list, @org.jetbrains.annotations.NotNull String entrance, int spanCount) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(linearLayout, "linearLayout");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entrance, "entrance");
        // All five arguments pass through unchanged, and no article binding is involved.
        ImageGridBuilder.populateImageGrid(context, linearLayout, list, entrance, spanCount);
    }
}
