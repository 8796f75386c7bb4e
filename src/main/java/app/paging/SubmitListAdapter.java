package app.paging;

import android.content.Context;

import java.util.List;

import annotations3.l_2;

public abstract class SubmitListAdapter<DataType> extends BaseListAdapter<DataType> {

    public SubmitListAdapter(@l_2 Context context) {
        super(context);
    }

    /**
     * Accepts lists of any subtype; the unchecked cast only widens the static type, and the
     * elements are unchanged.
     */
    public final void submitList(@l_2 List<? extends DataType> dataList) {
        submitDataList((List<DataType>) dataList);
    }
}
