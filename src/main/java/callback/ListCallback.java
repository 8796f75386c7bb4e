package callback;

/**
 * Load events of a list page, and the item it shows.
 */
public interface ListCallback<T> {
    void onLoadStart();

    void onLoadComplete();

    void onLoadMore();

    void onRetry();

    void onItemSet(T data);
}
