package app.listener;

/**
 * 状态变化监听器接口。
 */
public interface StateListener {

    /**
     * 当状态发生变化时触发此回调方法。
     *
     * @param newState 当前状态。
     * @param oldState 之前的状态。
     */
    void onStateChanged(boolean newState, boolean oldState);
}
