// Stand-in for MPAndroidChart's ILineDataSet (com.github.mikephil.charting, not served).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getEntries();
}
