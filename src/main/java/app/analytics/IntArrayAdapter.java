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
            // Returns the value itself cast to int, not its index in values; null or non-Integer
            // input gives -1.
            return (int) value;
        } catch (Exception e) {
            return -1;
        }
    }
}
