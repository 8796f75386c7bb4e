package home.testv2;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * 用于监听 ViewHolder 的可见性变化回调的接口
 */
public interface OnViewHolderVisibleChangeListener<T extends RecyclerView.ViewHolder> {
    /**
     *
     * @param position 是相对于整个列表的位置
     * @param viewHolder 是 RecyclerView.ViewHolder 的子类
     * @param isVisible 是否可见
     * @param visibleRatio 是可见比例
     */
    void onViewHolderVisibleChanged(int position, @NotNull T viewHolder, boolean isVisible, float visibleRatio);
}
