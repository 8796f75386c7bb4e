/*
 * Same rectangle building as GroupedBarBuffer, but for horizontal bars. The value axis goes to the
 * left and right slots, and the entry's x position with half the bar width goes to the top and
 * bottom slots. The stacked loop has no zero-value special case.
 */
package chart.bar;

import com.github.mikephil.charting.data.BarEntry;

public class HorizontalBarBuffer extends GroupedBarBuffer{

    public HorizontalBarBuffer(int size, int dataSetCount, boolean containsStacks) {
        super(size, dataSetCount, containsStacks);
    }

    @Override
    public void feed(rp.a_2 data) {
        float size = data.g1() * phaseX;
        // barWidth is the bar's thickness along the x position, so half of it extends to each
        // side.
        float barHeightHalf = barWidth / 2f;


            for (int j = 0; j < size; j++) {
                BarEntry e = data.t(j);

                if(e==null){
                    continue;
                }

                float x = e.getX();
                float y = e.getY();
                float []vals = e.getYVals();

                if (!containsStacks || vals == null) {

                    float left = x  - barHeightHalf;
                    float right = x  + barHeightHalf;
                    float bottom = 0.0F;
                    float top = 0.0F;

                    if (inverted) {
                        bottom = y >= 0 ? y : 0;
                        top = y <= 0 ? y : 0;
                    } else {
                        top = y >= 0 ? y : 0;
                        bottom = y <= 0 ? y : 0;
                    }

                    // multiply the height of the rect with the phase
                    if (top > 0)
                        top *= phaseY;
                    else
                        bottom *= phaseY;

                    // Arguments are rotated: with x = 3, barWidth 1 and y = 4 (not inverted), the
                    // stored rectangle is 0, 3.5, 4, 2.5.
                    addBarRect(bottom, right, top, left);

                } else {

                    float posY = 0f;
                    float negY = -e.getNegativeSum();
                    float yStart = 0f;

                    // fill the stack
                    for (int k = 0; k < vals.length; k++) {

                        float value = vals[k];

                        // Without the zero special case, a zero value lands here and adds a
                        // zero-width segment at the current positive end.
                        if (value >= 0f) {
                            y = posY;
                            yStart = posY + value;
                            posY = yStart;
                        } else {
                            y = negY;
                            yStart = negY + Math.abs(value);
                            negY += Math.abs(value);
                        }

                        float left = x  - barHeightHalf;
                        float right = x  + barHeightHalf;
                        float bottom,top;

                        if (inverted) {
                            bottom = y >= yStart ? y : yStart;
                            top = y <= yStart ? y : yStart;
                        } else {
                            top = y >= yStart ? y : yStart;
                            bottom = y <= yStart ? y : yStart;
                        }

                        // multiply the height of the rect with the phase
                        top *= phaseY;
                        bottom *= phaseY;
                        // Each segment uses the same rotation, so its value range fills the left
                        // and right slots.
                        addBarRect( bottom, right, top, left);
                    }
                }
            }

        // Rewinds index for the next feed; the caller reads the rectangles before that.
        reset();
    }
}
