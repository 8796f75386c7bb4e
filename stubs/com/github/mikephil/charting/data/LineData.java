// Stand-in for MPAndroidChart's LineData (com.github.mikephil.charting, not served): the data
// sets a LineChart draws. J() is the callers' obfuscated name for setDrawValues().
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;
    public boolean drawValues = true;

    public LineData(ILineDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    public void J(boolean enabled) {
        drawValues = enabled;
    }
}
