/*
 * Builds the tile behind a floating download button: a rounded image, a state label laid over it
 * at full size, and a small count badge pinned past the top-right corner. Callers push data in
 * through setDownloadIconUrl, setDownloadCount and setDownloadState. The URL and state setters
 * remember the last value and skip repeat updates. Taps are only handled by the state label, the
 * one child given a click listener. It stays hidden until the first state arrives, then passes
 * itself and the current state to the registered OnIconClickListener.
 */
package com.gh.ndownload.ellelio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.RadiusCardView;

import java.util.Objects;

import com.gh.gamecenter.common.utils.ImageUtils;

import state.DisplayState;

import kotlin.NoWhenBranchMatchedException;

/**
 * 悬浮按钮 icon 展示控件
 */
public final class NDownloadSuspendIconView extends FrameLayout {

    /// 展示图 控件
    @NonNull
    public final SimpleDraweeView icon;

    /// 状态 按钮
    @NonNull
    public final TextView stateView;

    /// icon 数量
    @NonNull
    public final TextView countBadge;

    /// 状态
    @Nullable
    public DisplayState state;

    /**
     * Last URL given to setDownloadIconUrl, kept so the same image is not loaded twice; null until
     * the first call.
     */
    @Nullable
    public String iconUrl;

    /**
     * The click lambda reads this field at tap time, so a listener set or swapped after
     * construction takes effect at once.
     */
    @Nullable
    public OnIconClickListener onIconClickListener;

    public NDownloadSuspendIconView(@NonNull Context context) {
        this(context, null, 0);
    }

    public NDownloadSuspendIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NDownloadSuspendIconView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 4dp converted with the screen density, e.g. 8px at density 2.0; every child sits this
        // far inside the frame edge.
        int imagePadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.getResources().getDisplayMetrics());
        setPadding(imagePadding, imagePadding, imagePadding, imagePadding);

        // 初始化 image
        SimpleDraweeView imageView = new SimpleDraweeView(context);
        LayoutParams imageParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The image is wrapped in a card with 4dp corners and no elevation so its corners are
        // clipped round.
        RadiusCardView card = new RadiusCardView(context);
        card.setCardElevation(0f);
        card.setRadiusDp(4f, 4f, 4f, 4f);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        card.addView(imageView, imageParams);
        addView(card, params);
        this.icon = imageView;

        // 初始化 state
        TextView label = new TextView(context);
        // The label fills the frame and is drawn above the card because it is added after it; it
        // stays GONE until setDownloadState first runs.
        ViewGroup.LayoutParams labelParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        label.setVisibility(View.GONE);
        label.setTextSize(10f);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        label.setBackgroundResource(R.drawable.shape_download_suspend_icon_mask);
        // With no listener set, a tap does nothing; otherwise the listener gets the label view and
        // the state field as it is at tap time.
        label.setOnClickListener(it -> {
            OnIconClickListener listener = onIconClickListener;
            if (listener != null) {
                listener.onIconClick(it, state);
            }
        });
        addView(label, labelParams);
        stateView = label;

        // 初始化数量 Badge
        TextView countLabel = new TextView(context);
        // 12dp serves as both fixed height and minimum width, so a one-digit count shows at least
        // a 12dp square and longer text only widens it.
        int countLabelSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, getResources().getDisplayMetrics());
        LayoutParams countLabelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, countLabelSize);
        countLabelParams.gravity = Gravity.END | Gravity.TOP;
        // Negative 4dp margins pull the badge back out through the 4dp frame padding, so it
        // overlaps the image's top-right corner.
        countLabelParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -4f, getResources().getDisplayMetrics());
        countLabelParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -4f, getResources().getDisplayMetrics());
        countLabel.setMinWidth(countLabelSize);
        countLabel.setTextSize(8f);
        countLabel.setGravity(Gravity.CENTER);
        countLabel.setVisibility(View.GONE);
        countLabel.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        countLabel.setBackgroundResource(R.drawable.shape_download_suspend_icon_badge);
        // Dropping font padding keeps the 8sp text centred inside the fixed 12dp height.
        countLabel.setIncludeFontPadding(false);
        int countLabelPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, getResources().getDisplayMetrics());
        countLabel.setPadding(countLabelPadding, 0, countLabelPadding, 0);
        addView(countLabel, countLabelParams);
        this.countBadge = countLabel;
    }

    /**
     * 设置下载数量，大于1时才展示
     */
    public final void setDownloadCount(int count) {
        // Example: 0, 1 or any negative count hides the badge and leaves its old text; 5 shows
        // "5"; 150 shows "99+".
        int newVisibility;
        if (count <= 1) {
            newVisibility = View.GONE;
        } else {
            // 最大值 99
            countBadge.setText(count > 99 ? "99+" : String.valueOf(count));
            newVisibility = View.VISIBLE;
        }
        countBadge.setVisibility(newVisibility);
    }

    /**
     * 设置下载图标地址
     */
    public final void setDownloadIconUrl(@NonNull String url) {
        // Objects.equals copes with a null iconUrl on the first call; an equal URL returns before
        // any reload.
        if (Objects.equals(iconUrl, url)) {
            return;
        }
        iconUrl = url;
        ImageUtils.display(icon, url);
    }

    /**
     * Shows the label with the text for newState and then records the state; this method never
     * hides the label again.
     */
    public final void setDownloadState(@NonNull DisplayState newState) {
        // 如果状态相同则忽略更新
        if (isSameState(newState)) {
            return;
        }

        // The label is built before anything changes, so if getStateLabel throws, the view and the
        // stored state stay as they were.
        String text = getStateLabel(newState);
        stateView.setVisibility(View.VISIBLE);
        stateView.setText(text);

        // 更新状态
        state = newState;
    }

    public final void setOnIconClickListener(@Nullable OnIconClickListener onIconClickListener) {
        this.onIconClickListener = onIconClickListener;
    }

    /**
     * Progress states give their progress and a "%" sign, e.g. 42 gives "42%". Installed, Empty,
     * InstalledState and Hidden each map to a string resource, and any other state throws
     * NoWhenBranchMatchedException.
     */
    public final String getStateLabel(DisplayState newState) {
        String text;
        if (newState instanceof DisplayState.DownloadProgressState) {
            // 进度状态
            text = ((DisplayState.DownloadProgressState) newState).getProgress() + "%";
        } else if (Objects.equals(newState, DisplayState.Installed.INSTANCE)) {
            // 展示完成
            text = getContext().getString(R.string.finish);
        } else if (Objects.equals(newState, DisplayState.Empty.INSTANCE)) {
            // 展示安装
            text = getContext().getString(R.string.install_1);
        } else if (Objects.equals(newState, DisplayState.InstalledState.INSTANCE)) {
            // 展示安装中
            text = getContext().getString(R.string.installing);
        } else {
            // Only Hidden gets past this check.
            if (!Objects.equals(newState, DisplayState.Hidden.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            text = getContext().getString(R.string.resume);
        }
        return text;
    }

    /**
     * Two progress states count as the same when their progress values match, whatever else they
     * hold; all other pairs go through equals. With no stored state yet, any non-null newState
     * compares unequal, so the first call always applies.
     */
    public final boolean isSameState(DisplayState newState) {
        DisplayState currentState = state;
        if (newState instanceof DisplayState.DownloadProgressState && currentState instanceof DisplayState.DownloadProgressState) {
            // 下载进度状态进行差异比较
            return ((DisplayState.DownloadProgressState) newState).getProgress()
                    == ((DisplayState.DownloadProgressState) currentState).getProgress();
        }
        // 其他状态按对象进行比较
        return Objects.equals(currentState, newState);
    }

    /**
     * Implemented by callers to receive taps on the state label.
     */
    public interface OnIconClickListener {

        /**
         * 点击事件回调，由状态 label 触发
         */
        void onIconClick(@NonNull View view, @Nullable DisplayState state);
    }
}
