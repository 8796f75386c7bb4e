/*
 * Adds a submitList entry that accepts a list of any DataType subtype and hands it, through an
 * unchecked cast, to the inherited submitDataList.
 */
package app.paging;

import android.content.Context;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class SubmitListAdapter<DataType> extends BaseListAdapter<DataType> {

    public SubmitListAdapter(@NotNull Context context) {
        super(context);
    }

    public final void submitList(@NotNull List<? extends DataType> dataList) {
        submitDataList((List<DataType>) dataList);
    }
}
