/*
 * Turns bar entries into rectangles stored as left, top, right, bottom quadruples in the float
 * buffer. feed loops j from 0 while j is below data.g1() scaled by phaseX. It skips null entries
 * and adds one rectangle per plain bar, or one per segment when stacks are enabled and yVals
 * exist. feed then rewinds index, so the caller must read the buffer after each feed and before
 * the next one.
 */
package chart.bar;

import com.github.mikephil.charting.data.BarEntry;

public class GroupedBarBuffer extends DataBuffer<rp.a_2> {
    public int dataSetIndex = 0;
    public int dataSetCount = 1;
    public boolean containsStacks = false;
    public boolean inverted = false;
    public float barWidth = 1f;

    public GroupedBarBuffer(int size, int dataSetCount, boolean containsStacks) {
        super(size);
        this.dataSetCount = dataSetCount;
        this.containsStacks = containsStacks;
    }

    /**
     * Writes four floats at index and advances it by 4; a buffer sized too small throws
     * ArrayIndexOutOfBoundsException.
     */
    public void addBarRect(float left,float top,float right,float bottom){
        buffer[index++] = left;
        buffer[index++] = top;
        buffer[index++] = right;
        buffer[index++] = bottom;
    }

    @Override
    public void feed(rp.a_2 data){
        // The bound is a float, so with data.g1() at 10 and phaseX at 0.5 the loop covers j from 0
        // to 4.
        float size = data.g1() * phaseX;
        float barWidthHalf = barWidth / 2f;

            for (int j = 0; j < size; j++) {
                BarEntry e = data.t(j);
                if (e == null) {
                    continue;
                }

                float x = e.getX();
                float y = e.getY();
                float[] vals = e.getYVals();

                if (!containsStacks || vals == null) {

                    float left = x  - barWidthHalf;
                    float right = x  + barWidthHalf;
                    float bottom = 0.0F;
                    float top = 0.0F;

                    // For y = 4, the normal layout gives top 4 and bottom 0; inverted gives bottom
                    // 4 and top 0.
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
                    addBarRect(left, top, right, bottom);

                } else {

                    float posY = 0f;
                    // Negative segments stack upward from -e.getNegativeSum(). With a negative sum
                    // of 5 and a value of -3, the segment spans -5 to -2, and -2 becomes the next
                    // start.
                    float negY = -e.getNegativeSum();
                    float yStart = 0f;

                    // fill the stack
                    for (int k = 0; k < vals.length; k++) {

                        float value = vals[k];

                        // Such a zero produces a zero-height rectangle at 0; a zero with both
                        // sides already started falls into the positive branch instead.
                        if (value == 0f && (posY == 0f || negY == 0f)) {
                            // zero value while one side of the stack is still empty
                            y = value;
                            yStart = y;
                        } else if (value >= 0f) {
                            y = posY;
                            yStart = posY + value;
                            posY = yStart;
                        } else {
                            y = negY;
                            yStart = negY + Math.abs(value);
                            negY += Math.abs(value);
                        }

                        float left = x  - barWidthHalf;
                        float right = x  + barWidthHalf;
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
                        addBarRect(left, top, right, bottom);

                    }
                }
            }

        // Rewinds index only; the rectangles just written stay in the buffer.
        reset();
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public void setDataSetIndex(int dataSetIndex) {
        this.dataSetIndex = dataSetIndex;
    }

    public void setInverted(boolean inverted){
        this.inverted = inverted;
    }
}
