/*
 * Opens the full-screen image viewer when a picture in an article row's image grid is tapped.
 * ArticleProviderImpl.bindImages creates one instance per bind and hands it to the image container
 * along with the row's binding. The binding's root view supplies the Context that both builds and
 * starts the viewer Intent.
 */
package app.bridge;

import android.content.Intent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.common.view.ImageContainerView;
import com.gh.gamecenter.ImageViewerActivity;
import com.gh.gamecenter.databinding.RecyclerGameArticleBinding;

import app.tracking.ExtensionsKt;

import java.util.ArrayList;
import java.util.List;

public final class ArticleImageClickListener implements ImageContainerView.ImageActionListener {
        /**
         * Every tap casts this to RecyclerGameArticleBinding, so it must be that type. bindImages
         * only constructs the listener after checking the type.
         */
        public final androidx.viewbinding.ViewBinding binding;

        public ArticleImageClickListener(androidx.viewbinding.ViewBinding binding) {
            this.binding = binding;
        }

        @Override
        public void onImagesClick(@org.jetbrains.annotations.NotNull List<String> images, int imageIndex, @org.jetbrains.annotations.NotNull ArrayList<SimpleDraweeView> imageViewList) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(images, "images");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageViewList, "imageViewList");
            ArrayList imageUrls = com.gh.gamecenter.common.utils.ExtensionsKt.toArrayList(images);
            // The viewer receives a copy of the URL list, the tapped index, the grid's image views
            // and an empty string as the last argument.
            Intent intent = ImageViewerActivity.createIntentFromViews(
                    ((RecyclerGameArticleBinding) binding).getRoot().getContext(),
                    imageUrls,
                    imageIndex,
                    imageViewList,
                    ""
            );
            ((RecyclerGameArticleBinding) binding).getRoot().getContext().startActivity(intent);
        }

        @Override
        public void onImageClick(@org.jetbrains.annotations.NotNull String videoId) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoId, "videoId");
        }
    }
