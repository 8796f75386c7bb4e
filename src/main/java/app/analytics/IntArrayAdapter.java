package app.analytics;

import com.contrarywind.adapter.WheelAdapter;

public class IntArrayAdapter implements WheelAdapter {
    public int[] values;

    public IntArrayAdapter(int[] values) {
        this.values = values;
    }

    @Override
    public int getItemsCount() {
        return values.length;
    }

    @Override
    public Object getItem(int index) {
        return values[index];
    }

    @Override
    public int indexOf(Object value) {
        try {
            // Returns the index of the value in values, or -1 if absent; null or non-Integer
            // input gives -1.
            int v = (int) value;
            for (int i = 0; i < values.length; i++) {
                if (values[i] == v) {
                    return i;
                }
            }
            return -1;
        } catch (Exception e) {
            return -1;
        }
    }
}
