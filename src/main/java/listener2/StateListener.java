/*
 * Callback contract reporting integer progress, integer state changes and completion.
 */
package listener2;

public interface StateListener {

    void onProgress(int i);

    void onStateChanged(int i);

    void onFinished();
}
