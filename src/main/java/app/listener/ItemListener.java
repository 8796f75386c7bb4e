package app.listener;

/**
 * 媒体项监听器接口。
 * 该接口结合了 {@link ItemRemoveListener} 和 {@link ItemUpdateListener} 两个接口，
 * 用于监听媒体项的移除和更新事件。
 *
 * @see ItemRemoveListener 媒体项移除监听器接口
 * @see ItemUpdateListener 媒体项更新监听器接口
 */
public interface ItemListener extends ItemRemoveListener, ItemUpdateListener {
}
