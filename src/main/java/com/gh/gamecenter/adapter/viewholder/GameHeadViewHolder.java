/*
 * Renders the header strip above a SubjectEntity block. bindSubject either shows the title, a link
 * with an optional arrow and an ad label, or shrinks the strip to a short invisible spacer. The
 * link text comes first from the subject's more action and can then be replaced by the button
 * mode. The link's final visibility and text decide whether the arrow appears.
 */
package com.gh.gamecenter.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.GameHeadItemBinding;
import com.gh.gamecenter.entity.SubjectEntity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class GameHeadViewHolder extends BaseRecyclerViewHolder<Object> {

    @NotNull
    public GameHeadItemBinding binding;

    public GameHeadViewHolder(@NotNull GameHeadItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bindSubject(@NotNull SubjectEntity subject) {
        ViewGroup.LayoutParams layoutParams = this.binding.headContainer.getLayoutParams();
        if (subject.isHeaderVisible()) {
            // -2 is WRAP_CONTENT, which undoes the fixed spacer height a recycled holder may carry
            // from the hidden branch below.
            layoutParams.height = -2;
            this.binding.headContainer.setLayoutParams(layoutParams);
            this.binding.headContainer.setVisibility(View.VISIBLE);

            this.binding.headTitle.setText(subject.getName());
            // The hint and arrow are hidden on every bind, and the arrow is shown again only once
            // the link's final text and visibility are known.
            this.binding.headHint.setVisibility(View.GONE);
            this.binding.headMoreArrow.setVisibility(View.GONE);
            String moreStr;
            // Maps the more action to link text: "change" gives "换一批", "hide" gives an empty
            // string, "more" gives "更多" and "game_list_square" gives "游戏单广场". Anything else,
            // including null, gives "全部". The hash comparisons only narrow the candidates, and
            // equals decides.
            if (Intrinsics.areEqual("change", subject.getMoreAction())) {
                moreStr = "换一批";
            } else {
                String type = subject.getMoreAction();
                if (type != null) {
                    int hashCode = type.hashCode();
                    if (hashCode != 3202370) {
                        if (hashCode != 3357525) {
                            if (hashCode == 157132561 && type.equals("game_list_square")) {
                                moreStr = "游戏单广场";
                            } else {
                                moreStr = "全部";
                            }
                        } else if (type.equals("more")) {
                            moreStr = "更多";
                        } else {
                            moreStr = "全部";
                        }
                    } else if (type.equals("hide")) {
                        moreStr = "";
                    } else {
                        moreStr = "全部";
                    }
                } else {
                    moreStr = "全部";
                }
            }
            this.binding.headMore.setText(moreStr);
            // 设置了按钮模式时优先按其显示，否则再判断是否隐藏
            if (subject.getMoreButtonMode() != null && !Intrinsics.areEqual(subject.getMoreButtonMode(), "none")) {
                this.binding.headMore.setVisibility(View.VISIBLE);
                if (Intrinsics.areEqual(subject.getMoreButtonMode(), "all")) {
                    this.binding.headMore.setText("全部");
                } else {
                    this.binding.headMore.setText("更多");
                }
            } else if (Intrinsics.areEqual(moreStr, "全部") && subject.getGames() != null && subject.getGames().size() >= (subject.getDisplayCount() == null ? 0 : subject.getDisplayCount()) && !Intrinsics.areEqual(subject.getType(), "column_collection") && !Intrinsics.areEqual(subject.getType(), "gallery_slide") && !Intrinsics.areEqual(subject.getType(), "game_list_collection") && !Intrinsics.areEqual(subject.getType(), "top_game_comment")) {
                this.binding.headMore.setVisibility(View.GONE);
            } else {
                // This branch is reached for other texts or when games is null. Only a "hide"
                // action hides the link here, so a "换一批" link stays visible.
                if (Intrinsics.areEqual(subject.getMoreAction(), "hide")) {
                    this.binding.headMore.setVisibility(View.GONE);
                } else {
                    this.binding.headMore.setVisibility(View.VISIBLE);
                }
            }
            // The arrow only accompanies the three listed texts. For example, a visible "换一批" link
            // leaves the arrow hidden.
            if (this.binding.headMore.getVisibility() == View.VISIBLE) {
                if (Intrinsics.areEqual(this.binding.headMore.getText(), "更多") || Intrinsics.areEqual(this.binding.headMore.getText(), "全部") || Intrinsics.areEqual(this.binding.headMore.getText(), "游戏单广场")) {
                    this.binding.headMoreArrow.setVisibility(View.VISIBLE);
                }

            }
            GameHeadItemBinding gameHeadItemBinding = this.binding;
            TextView textView = gameHeadItemBinding.headTitle;
            Context context = this.binding.getRoot().getContext();
            textView.setTextColor(ExtensionsKt.resolveColor(2131100636, context));
            TextView textView2 = this.binding.adLabelTv;
            ExtensionsKt.goneIf(textView2, !subject.isAd());
        } else {
            // A hidden header keeps a toPx(8.0f) height and uses INVISIBLE rather than GONE, so
            // the strip still occupies that space.
            layoutParams.height = ExtensionsKt.toPx(8.0f);
            this.binding.headContainer.setLayoutParams(layoutParams);
            this.binding.headContainer.setVisibility(View.INVISIBLE);
        }
    }

    @NotNull
    public final GameHeadItemBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(@NotNull GameHeadItemBinding gameHeadItemBinding) {
        this.binding = gameHeadItemBinding;
    }
}
