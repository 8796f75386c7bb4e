package app.support;

/**
 * <p>
 * 可刷新
 */
public interface Refreshable {

    /**
     * Single abstract method, so a lambda or method reference can implement it.
     */
    void refresh();
}
