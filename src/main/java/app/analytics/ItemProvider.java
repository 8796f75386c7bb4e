package app.analytics;

import org.jetbrains.annotations.Nullable;

/**
 * getItem may return null for a position, so callers must handle that.
 */
public interface ItemProvider<T> {

    /**
     * 获取数据源指定下标数据，可能为空
     *
     * @param position 下标值
     */
    @Nullable
    T getItem(int position);

    /**
     * 选中指定下标的数据
     *
     * @param position 下标值
     */
    void select(int position);
}
