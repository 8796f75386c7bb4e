/*
 * Supplies the current time as a long through one method.
 */
package app.bridge2;

public interface TimeProvider {
    long getCurrentTime();
}
