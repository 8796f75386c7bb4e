/*
 * Declares a single refresh() callback, with no arguments or result.
 */
package app.bridge2;

public interface Refreshable {
    void refresh();
}
