/*
 * Renders one tappable trapezoid card for a GameDetailViewModel.Item, inflated through a view
 * binding in the constructor. Its shape comes from the alignment field, read once from the first
 * styleable attribute. bind combines the alignment with the item's subtype: getBackgroundRes picks
 * the background, getTipResources the icon and hint text, and updateMargins anchors the icon to
 * the start or end edge. bind must run again for each new item, since it also replaces the click
 * listener that hands that item back to the caller.
 */
package com.gh.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.LayoutSpecialTrapezoidBinding;

import gamedetail.dialog.GameDetailViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import kotlin.Pair;
import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.functions.Function1;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@SourceDebugExtension({"SMAP\nSpecialTrapezoidView.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SpecialTrapezoidView.kt\ncom/gh/common/view/SpecialTrapezoidView\n+ 2 Context.kt\nandroidx/core/content/ContextKt\n*L\n1#1,126:1\n52#2,9:127\n*S KotlinDebug\n*F\n+ 1 SpecialTrapezoidView.kt\ncom/gh/common/view/SpecialTrapezoidView\n*L\n36#1:127,9\n*E\n"})
public final class SpecialTrapezoidView extends FrameLayout {
    // Inset in dp between the icon and the edge it is anchored to; updateMargins converts it to
    // pixels.
    public static final float offsetDp = 10.0f;
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @NotNull
    public LayoutSpecialTrapezoidBinding binding;
    @NotNull
    public Alignment alignment;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public enum Alignment {
        LEFT,
        CENTER,
        RIGHT;

        private static final EnumEntries<Alignment> $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries<Alignment> getEntries() {
            return $ENTRIES;
        }
    }

    @JvmOverloads
    public SpecialTrapezoidView(@NotNull Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    @JvmOverloads
    public SpecialTrapezoidView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    @JvmOverloads
    public SpecialTrapezoidView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflates and attaches in one step, so the binding's views are already children before
        // any bind call.
        LayoutSpecialTrapezoidBinding binding = LayoutSpecialTrapezoidBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;
        this.alignment = Alignment.LEFT;
        // With clipping off, child content can draw outside this view's bounds and padding.
        setClipChildren(false);
        setClipToPadding(false);
        // Without attrs, as for views built in code, alignment stays LEFT.
        if (attrs != null) {
            int[] styleable = R.styleable.SpecialTrapezoidView;
            Intrinsics.checkNotNullExpressionValue(styleable, "SpecialTrapezoidView");
            TypedArray array = context.obtainStyledAttributes(attrs, styleable, 0, 0);
            Intrinsics.checkNotNullExpressionValue(array, "obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes)");
            // Reads index 0 of the SpecialTrapezoidView styleable and defaults to 0 when it is
            // unset; 0 maps to LEFT, 1 to CENTER, 2 to RIGHT, and any other value also to LEFT.
            int alignmentValue = array.getInt(0, 0);
            this.alignment = alignmentValue != 0 ? alignmentValue != 1 ? alignmentValue != 2 ? Alignment.LEFT : Alignment.RIGHT : Alignment.CENTER : Alignment.LEFT;
            // Returns the TypedArray to the shared pool; it must not be read after this.
            array.recycle();
        }
    }

    // Applies the omitted-argument defaults selected by the mask bits.
    public SpecialTrapezoidView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    // Static target of the click lambda in bind; it forwards the item captured at bind time and
    // ignores the clicked view.
    public static final void handleClick(Function1 onClick, GameDetailViewModel.Item content, View view) {
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        Intrinsics.checkNotNullParameter(content, "$content");
        onClick.invoke(content);
    }

    // Picks from a 3×2 table: alignment chooses the left, center or right shape, and a Placeholder
    // item selects its own drawable variant instead of the plain trapezoid; e.g. CENTER with a
    // ServerItem gives bg_trapezoid_center.
    public final int getBackgroundRes(GameDetailViewModel.Item content) {
        boolean isPlaceholder = content instanceof GameDetailViewModel.Item.Placeholder;
        switch (this.alignment) {
            case LEFT:
                return isPlaceholder ? R.drawable.bg_trapezoid_add_work_wechat_left : R.drawable.bg_trapezoid_left;
            case CENTER:
                return isPlaceholder ? R.drawable.bg_trapezoid_add_work_wechat_center : R.drawable.bg_trapezoid_center;
            case RIGHT:
                return isPlaceholder ? R.drawable.bg_trapezoid_add_work_wechat_right : R.drawable.bg_trapezoid_right;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // Maps each of five Item subtypes to an (icon drawable, hint string) pair; any other subtype
    // throws NoWhenBranchMatchedException, so bind fails for it.
    public final Pair<Integer, Integer> getTipResources(GameDetailViewModel.Item content) {
        if (content instanceof GameDetailViewModel.Item.ZoneItem) {
            return TuplesKt.to(Integer.valueOf(R.drawable.ic_special_download_text_game_stretegy), Integer.valueOf(R.string.special_download_tips_head_to_immediately));
        }
        if (content instanceof GameDetailViewModel.Item.DorsaniaHeaderItem) {
            return TuplesKt.to(Integer.valueOf(R.drawable.ic_special_download_text_gift), Integer.valueOf(R.string.special_download_tips_collect_immediately));
        }
        if (content instanceof GameDetailViewModel.Item.ServerItem) {
            return TuplesKt.to(Integer.valueOf(R.drawable.ic_special_download_text_server_canlendar), Integer.valueOf(R.string.special_download_tips_check_detail));
        }
        if (content instanceof GameDetailViewModel.Item.NetworkErrorItem) {
            return TuplesKt.to(Integer.valueOf(R.drawable.ic_special_download_text_enable_fast_download), Integer.valueOf(R.string.special_download_tips_click_to_enable));
        }
        if (content instanceof GameDetailViewModel.Item.Placeholder) {
            return TuplesKt.to(Integer.valueOf(R.drawable.ic_special_download_text_add_work_wechat), Integer.valueOf(R.string.special_download_tips_add));
        }
        throw new NoWhenBranchMatchedException();
    }

    public final void updateMargins(GameDetailViewModel.Item content) {
        ViewGroup.LayoutParams layoutParams = this.binding.titleIv.getLayoutParams();
        ConstraintLayout.LayoutParams params = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
        if (params != null) {
            int margin = ExtensionsKt.dpToPxFloat(offsetDp);
            // Every case except a Placeholder in RIGHT alignment anchors the icon to the parent's
            // start with the inset; that one case mirrors it to the parent's end.
            if (!(content instanceof GameDetailViewModel.Item.Placeholder) || this.alignment != Alignment.RIGHT) {
                // -1 is ConstraintLayout.LayoutParams.UNSET and 0 is PARENT_ID; the opposite
                // constraint is cleared because the same view may have been anchored the other way
                // by an earlier bind.
                params.endToEnd = -1;
                params.startToStart = 0;
                params.setMarginStart(margin);
                // Zeroing the other margin removes an inset left behind by an earlier bind with
                // the opposite anchoring.
                params.setMarginEnd(0);
            } else {
                params.startToStart = -1;
                params.endToEnd = 0;
                params.setMarginEnd(margin);
                params.setMarginStart(0);
            }
            // Reassigning the params makes the view pick up the changed constraints and request a
            // new layout.
            this.binding.titleIv.setLayoutParams(params);
        }
    }

    public final void bind(@NotNull GameDetailViewModel.Item content, @NotNull Function1<? super GameDetailViewModel.Item, Unit> onClick) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.binding.backgroundView.setBackgroundResource(getBackgroundRes(content));
        Pair<Integer, Integer> tipResources = getTipResources(content);
        int iconRes = ((Number) tipResources.component1()).intValue();
        int hintRes = ((Number) tipResources.component2()).intValue();
        this.binding.titleIv.setImageResource(iconRes);
        // Margins depend on both alignment and content type, so they are recalculated on every
        // bind.
        updateMargins(content);
        this.binding.hintTv.setText(hintRes);
        // Replaces any earlier listener, so a reused view reports only the most recently bound
        // item.
        this.binding.backgroundView.setOnClickListener(view -> handleClick(onClick, content, view));
    }
}
