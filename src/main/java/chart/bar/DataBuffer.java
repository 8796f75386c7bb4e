/*
 * Abstract fixed-size float buffer that subclasses fill through feed, writing at index. phaseX and
 * phaseY scale what is fed in, and the from and to indices are clamped to zero or above. reset
 * rewinds the write position without clearing contents.
 */
package chart.bar;

public abstract class DataBuffer<T> {
    public final float[] buffer;
    public int index = 0;
    public float phaseX = 1f;
    public float phaseY = 1f;
    public int fromIndex = 0;
    public int toIndex = 0;

    public DataBuffer(int size) {
        index = 0;
        buffer = new float[size];
    }

    public void setFromIndex(int fromIndex){
        this.fromIndex = fromIndex < 0 ? 0 : fromIndex;
    }

    public void setToIndex(int toIndex){
        this.toIndex = toIndex < 0 ? 0 : toIndex;
    }

    public void reset() {
        index = 0;
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public int size() {
        return buffer.length;
    }

    public abstract void feed(T data);
}
