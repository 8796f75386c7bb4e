package app.bridge;

import android.content.Intent;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.common.view.ImageContainerView;
import com.gh.gamecenter.ImageViewerActivity;
import com.gh.gamecenter.databinding.RecyclerGameArticleBinding;

import app.tracking.ExtensionsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the binding only to reach a context. The binding must be a RecyclerGameArticleBinding, or
 * every click throws.
 */
public final class ArticleImageClickListener implements ImageContainerView.ImageActionListener {
        public final f4.c_2 binding;

        public ArticleImageClickListener(f4.c_2 binding) {
            this.binding = binding;
        }

        @Override
        public void onImagesClick(@sj0.l_2 List<String> images, int imageIndex, @sj0.l_2 ArrayList<SimpleDraweeView> imageViewList) {
            zb0.l0_2.p(images, "images");
            zb0.l0_2.p(imageViewList, "imageViewList");
            ArrayList imageUrls = com.gh.gamecenter.common.utils.ExtensionsKt.toArrayList(images);
            // Opens the viewer from the row's context, passing the clicked index and the image
            // views.
            Intent intent = ImageViewerActivity.COMPANION.createIntentFromViews(
                    ((RecyclerGameArticleBinding) binding).getRoot().getContext(),
                    imageUrls,
                    imageIndex,
                    imageViewList,
                    ""
            );
            ((RecyclerGameArticleBinding) binding).getRoot().getContext().startActivity(intent);
        }

        @Override
        public void onImageClick(@sj0.l_2 String videoId) {
            // A single-image click does nothing beyond the argument check.
            zb0.l0_2.p(videoId, "videoId");
        }
    }
