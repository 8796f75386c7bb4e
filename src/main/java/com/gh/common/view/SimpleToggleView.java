/*
 * Builds a toggle row by inflating view_simple_toggle into this ConstraintLayout at the end of
 * construction. It then hands out three of its children (a CheckableImageView, a TextView and a
 * LottieAnimationView) through getters backed by lazy lookups. Each lookup runs findViewById only
 * on the first getter call and caches the result. The getters find the children because inflation
 * has already finished before any caller can reach them.
 */
package com.gh.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.R;
import com.fenvifen.view.CheckableImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.functions.Function0;

public final class SimpleToggleView extends ConstraintLayout {
    @NotNull
    public final Lazy switchIv$delegate;
    @NotNull
    public final Lazy hintTv$delegate;
    @NotNull
    public final Lazy lottieView$delegate;

    public final TextView getHintTv() {
        return (TextView) this.hintTv$delegate.getValue();
    }

    public final LottieAnimationView getLottieView() {
        return (LottieAnimationView) this.lottieView$delegate.getValue();
    }

    public final CheckableImageView getSwitchIv() {
        return (CheckableImageView) this.switchIv$delegate.getValue();
    }

    @JvmOverloads
    public SimpleToggleView(@NotNull Context context) {
        // Mask 6 sets bits 2 and 4, so the mask constructor passes null attrs and a defStyleAttr
        // of 0.
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    @JvmOverloads
    public SimpleToggleView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 keeps the given attrs and defaults only defStyleAttr to 0.
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    @JvmOverloads
    public SimpleToggleView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // The lambdas only capture this and look nothing up yet, which matters because no children
        // exist at this point.
        this.switchIv$delegate = LazyKt.lazy(new Function0<CheckableImageView>() {
            @Override
            public final CheckableImageView invoke() {
                return (CheckableImageView) SimpleToggleView.this.findViewById(R.id.switchIv);
            }
        });
        this.hintTv$delegate = LazyKt.lazy(new Function0<TextView>() {
            @Override
            public final TextView invoke() {
                return (TextView) SimpleToggleView.this.findViewById(R.id.hintTv);
            }
        });
        this.lottieView$delegate = LazyKt.lazy(new Function0<LottieAnimationView>() {
            @Override
            public final LottieAnimationView invoke() {
                return (LottieAnimationView) SimpleToggleView.this.findViewById(R.id.lottieView);
            }
        });
        // Attaches the inflated layout as children of this view; it runs after super() and
        // provides the views that the lazy lookups above later search.
        View.inflate(context, R.layout.view_simple_toggle, this);
    }

    // Applies the omitted-argument defaults selected by the mask bits.
    public SimpleToggleView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
