package callback;

import android.view.View;

/**
 * What the data-binding compiler generates for a layout's click expressions (the compiler does not
 * run in this build): a View.OnClickListener that hands each click to its binding with the number
 * of the expression that was clicked.
 */
public final class ClickListener implements View.OnClickListener {
    private final Handler handler;
    private final int sourceId;

    public ClickListener(Handler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId, view);
    }

    public interface Handler {
        void onClick(int sourceId, View view);
    }
}
