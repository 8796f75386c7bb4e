/*
 * Declares start() and stop() hooks, with no arguments or results.
 */
package app.bridge2;

public interface ServiceLifecycle {
    void start();

    void stop();
}
