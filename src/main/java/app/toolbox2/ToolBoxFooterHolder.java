/*
 * Plain holder for the expand footer row; ToolBoxAdapter attaches its click listener.
 */
package app.toolbox2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ToolBoxFooterHolder extends RecyclerView.ViewHolder {

    public ToolBoxFooterHolder(@NonNull View itemView) {
        super(itemView);
    }

}
