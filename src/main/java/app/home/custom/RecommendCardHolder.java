/*
 * Binds a recommend-card section: a header with right-hand text, a title and a subtitle, plus a
 * horizontal list of cards fed through a lazily built RecommendCardAdapter that is handed the
 * caller's CardListener. bind sets the list up once and passes each header text to
 * setVisibleOrHide with its blankness and a setter callback. It then submits the cards and wires
 * the more-click. Finally it posts a check that sets the subtitle's visibility from where its
 * first line is ellipsized.
 */
package app.home.custom;

import android.content.Context;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import app.tracking.ExtensionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.RecyclerRecommendCardCustomBinding;
import com.gh.gamecenter.home.custom.adapter.RecommendCardAdapter;
import com.gh.gamecenter.home.custom.adapter.CustomBaseChildAdapter;

import java.util.List;

import kotlin.text.StringsKt;

import home.custom.CustomPageModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class RecommendCardHolder {
    @NotNull
    public final RecyclerRecommendCardCustomBinding binding;
    @NotNull
    public final CardListener listener;
    @NotNull
    public final Lazy adapter = LazyKt.lazy(new Function0() {
        @Override
        @NotNull
        public Object invoke() {
            return createCardAdapter();
        }

        private RecommendCardAdapter createCardAdapter() {
            return new RecommendCardAdapter(getContext(), listener);
        }
    });

    public RecommendCardHolder(@NotNull RecyclerRecommendCardCustomBinding binding, @NotNull CardListener listener) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding = binding;
        this.listener = listener;
    }

    public final RecommendCardAdapter getAdapter() {
        return (RecommendCardAdapter) adapter.getValue();
    }

    public final Context getContext() {
        Context context = binding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

        return context;
    }

    public final void bind(@NotNull String rightTop, @NotNull String title, @NotNull String subTitle, @NotNull List<CustomPageModel.RecommendCard> recommendCards) {
        Intrinsics.checkNotNullParameter(rightTop, "rightTop");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subTitle, "subTitle");
        Intrinsics.checkNotNullParameter(recommendCards, "recommendCards");

        // The layout manager and adapter are set only while the list has none, so repeated binds
        // reuse them.
        if (this.binding.cardsList.getAdapter() == null) {
            this.binding.cardsList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            this.binding.cardsList.setAdapter(getAdapter());
        }

        TextView rightView = this.binding.rightText;
        Intrinsics.checkNotNullExpressionValue(rightView, "tvRight");
        // The callback sets the fixed "all" string resource, not rightTop; rightTop only decides,
        // through its blankness, the flag passed to setVisibleOrHide.
        ExtensionsKt.setVisibleOrHide(rightView, StringsKt.isBlank(rightTop), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                updateText();
                return Unit.INSTANCE;
            }

            public final void updateText() {
                binding.rightText.setText(R.string.custom_home_text_all);
            }
        });

        TextView textView = this.binding.titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "tvTitle");
        ExtensionsKt.setVisibleOrHide(textView, StringsKt.isBlank(title), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                updateTitle();
                return Unit.INSTANCE;
            }

            public final void updateTitle() {
                binding.titleText.setText(title);
            }
        });

        TextView textView2 = this.binding.subTitle;
        Intrinsics.checkNotNullExpressionValue(textView2, "tvSubTitle");
        ExtensionsKt.setVisibleOrHide(textView2, StringsKt.isBlank(subTitle), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                updateSubTitle();
                return Unit.INSTANCE;
            }

            public final void updateSubTitle() {
                binding.subTitle.setText(subTitle);
            }
        });

        getAdapter().submitList(recommendCards, false);

        // Set on every bind; each call replaces the earlier click listener, so one tap fires
        // onMoreClick once.
        this.binding.rightText.setOnClickListener(view -> listener.onMoreClick());
        binding.backgroundView.setBackgroundResource(R.drawable.bg_img_recommend_card);
        // 布局完成后，根据副标题首行的省略位置更新其显示状态
        binding.getRoot().post(() -> {
            // Runs from the root view's message queue, after the header texts are set, when a
            // layout pass may have built the subtitle's Layout; a subtitle that is not VISIBLE is
            // left untouched.
            if (binding.subTitle.getVisibility() == View.VISIBLE) {
                Layout layout = binding.subTitle.getLayout();
                int ellipsisCount = layout != null ? layout.getEllipsisStart(0) : 0;
                TextView subTitleView = binding.subTitle;
                Intrinsics.checkNotNullExpressionValue(subTitleView, "tvSubTitle");
                com.gh.gamecenter.common.utils.ExtensionsKt.visibleIf(subTitleView, ellipsisCount == 0, null);
            }
        });
    }

    /**
     * The adapter receives this listener; this class itself calls only onMoreClick.
     */
    public interface CardListener {
        void onCardClick(int index, @NotNull CustomPageModel.RecommendCard card);

        void onMoreClick();
    }
}
