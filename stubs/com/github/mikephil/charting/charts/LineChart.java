// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting, not served): a view that
// draws its data sets as lines (straight or horizontal bezier) with optional fill, circles, grid,
// axis labels through the axes' formatters, and a marker at the touched entry; animateXY() animates
// the lines in.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * MPAndroidChart draws the legend below the chart by default, but this stub keeps the object
     * and never draws it.
     */
    private final Legend legend = new Legend();
    private Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF content = new RectF();
    private final float density;
    private LineData data;
    private MarkerView marker;
    private Highlight highlight;
    private String noDataText = "No chart data available.";
    private float extraBottomOffsetDp;
    private boolean drawBorders;
    private float phase = 1f;
    private float minX, maxX, minY, maxY;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /** This chart never zooms, so there is nothing to turn on or off. */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setExtraBottomOffset(float offsetDp) {
        extraBottomOffsetDp = offsetDp;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** Drops the data and the highlight. */
    public void clear() {
        data = null;
        highlight = null;
        invalidate();
    }

    /** Draws the lines in from left to right over the longer of the two durations. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // The library instead grows the values up from the bottom over the Y duration and reveals
        // entries over the X duration, with a separate phase for each.
        animator.setDuration(Math.max(durationMillisX, durationMillisY));
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float dp(float value) {
        return value * density;
    }

    private boolean hasEntries() {
        if (data == null) return false;
        for (ILineDataSet set : data.getDataSets()) if (!set.getEntries().isEmpty()) return true;
        return false;
    }

    private void computeRange() {
        minX = Float.MAX_VALUE;
        maxX = -Float.MAX_VALUE;
        minY = Float.MAX_VALUE;
        maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (axisLeft.minimum != null) minY = axisLeft.minimum;
        // A set maximum only widens the range here, while the library fixes the top of the axis at
        // it. The library also pads both ends of the Y range by 10 percent by default, and this
        // stub does not.
        if (axisLeft.maximum != null) maxY = Math.max(maxY, axisLeft.maximum);
        if (maxX == minX) maxX = minX + 1;
        if (maxY == minY) maxY = minY + 1;
    }

    private float px(float x) {
        return content.left + (x - minX) / (maxX - minX) * content.width();
    }

    private float py(float y) {
        return content.bottom - (y - minY) / (maxY - minY) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The library shows this text only when the data is null, and it draws the axes for data
        // whose sets are all empty.
        if (!hasEntries()) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        computeRange();
        paint.setTextSize(dp(axisLeft.textSizeDp));
        float yLabelWidth = axisLeft.enabled ? paint.measureText(axisLeft.label(maxY)) + dp(axisLeft.xOffsetDp) : 0;
        float xLabelHeight = xAxis.enabled ? dp(xAxis.textSizeDp) + dp(xAxis.yOffsetDp) : 0;
        boolean xBottom = xAxis.position == XAxis.XAxisPosition.BOTTOM;
        content.set(getPaddingLeft() + yLabelWidth + dp(4), getPaddingTop() + dp(8) + (xBottom ? 0 : xLabelHeight),
                getWidth() - getPaddingRight() - dp(8),
                getHeight() - getPaddingBottom() - dp(extraBottomOffsetDp) - (xBottom ? xLabelHeight : 0));
        drawYAxis(canvas);
        drawXAxis(canvas, xBottom);
        for (ILineDataSet set : data.getDataSets()) drawSet(canvas, set);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            // The library draws its border 1 dp wide, while this line sets 1 pixel.
            paint.setStrokeWidth(1);
            canvas.drawRect(content, paint);
        }
        drawHighlight(canvas);
        if (description != null && description.isEnabled()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(description.textColor);
            paint.setTextSize(dp(description.textSizeDp));
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - dp(description.xOffsetDp), getHeight() - dp(description.yOffsetDp), paint);
        }
    }

    private void drawYAxis(Canvas canvas) {
        int count = axisLeft.labelCount;
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < count; i++) {
            float value = minY + (maxY - minY) * i / (count - 1);
            if (axisLeft.granularity > 0 && !axisLeft.forceLabels) value = Math.round(value / axisLeft.granularity) * axisLeft.granularity;
            float y = py(value);
            if (axisLeft.drawGridLines) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(axisLeft.gridColor);
                paint.setStrokeWidth(dp(axisLeft.gridLineWidth));
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (axisLeft.enabled) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(axisLeft.textColor);
                paint.setTextSize(dp(axisLeft.textSizeDp));
                canvas.drawText(axisLeft.label(value), content.left - dp(axisLeft.xOffsetDp), y + dp(axisLeft.textSizeDp) / 3, paint);
            }
        }
        if (axisLeft.enabled && axisLeft.drawAxisLine) drawAxisLine(canvas, axisLeft, content.left, content.top, content.left, content.bottom);
        // The right axis gets only its line here, while the library also draws its labels and grid
        // lines by default.
        if (axisRight.enabled && axisRight.drawAxisLine) drawAxisLine(canvas, axisRight, content.right, content.top, content.right, content.bottom);
    }

    private void drawXAxis(Canvas canvas, boolean bottom) {
        float lineY = bottom ? content.bottom : content.top;
        if (xAxis.enabled && xAxis.drawAxisLine) drawAxisLine(canvas, xAxis, content.left, lineY, content.right, lineY);
        int count = xAxis.labelCount;
        float step = Math.max(xAxis.granularity, (maxX - minX) / Math.max(1, count - 1));
        paint.setTextAlign(Paint.Align.CENTER);
        for (float value = minX; value <= maxX + step / 1000; value += step) {
            float x = px(value);
            if (xAxis.drawGridLines) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(xAxis.gridColor);
                paint.setStrokeWidth(dp(xAxis.gridLineWidth));
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            if (xAxis.enabled) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(xAxis.textColor);
                paint.setTextSize(dp(xAxis.textSizeDp));
                float y = bottom ? content.bottom + dp(xAxis.yOffsetDp) + dp(xAxis.textSizeDp) : content.top - dp(xAxis.yOffsetDp);
                canvas.drawText(xAxis.label(value), x, y, paint);
            }
        }
    }

    private void drawAxisLine(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(axis.axisLineColor);
        paint.setStrokeWidth(dp(axis.axisLineWidth));
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    private void drawSet(Canvas canvas, ILineDataSet dataSet) {
        List<Entry> entries = dataSet.getEntries();
        if (entries.isEmpty()) return;
        LineDataSet set = dataSet instanceof LineDataSet ? (LineDataSet) dataSet : new LineDataSet(entries, "");
        int shown = Math.max(1, (int) Math.ceil(entries.size() * phase));
        path.reset();
        for (int i = 0; i < shown; i++) {
            float x = px(entries.get(i).getX());
            float y = py(entries.get(i).getY());
            if (i == 0) {
                path.moveTo(x, y);
            } else if (set.mode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float prevX = px(entries.get(i - 1).getX());
                float prevY = py(entries.get(i - 1).getY());
                float midX = (prevX + x) / 2;
                path.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        if (set.drawFilled && shown > 1) {
            Path fill = new Path(path);
            fill.lineTo(px(entries.get(shown - 1).getX()), content.bottom);
            fill.lineTo(px(entries.get(0).getX()), content.bottom);
            fill.close();
            int saved = canvas.save();
            canvas.clipPath(fill);
            if (set.fillDrawable != null) {
                set.fillDrawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                set.fillDrawable.draw(canvas);
            } else {
                // The library fills with the data set's own fill color and fill alpha, not the
                // line color.
                canvas.drawColor((set.color & 0x00FFFFFF) | 0x55000000);
            }
            canvas.restoreToCount(saved);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.color);
        paint.setStrokeWidth(dp(set.lineWidth));
        canvas.drawPath(path, paint);
        for (int i = 0; i < shown; i++) {
            float x = px(entries.get(i).getX());
            float y = py(entries.get(i).getY());
            if (set.drawCircles) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.color);
                canvas.drawCircle(x, y, dp(set.circleRadius), paint);
                if (set.drawCircleHole) {
                    paint.setColor(set.circleHoleColor);
                    canvas.drawCircle(x, y, dp(Math.min(set.circleHoleRadius, set.circleRadius)), paint);
                }
            }
            if (set.drawValues && data.drawValues) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.DKGRAY);
                paint.setTextSize(dp(9));
                paint.setTextAlign(Paint.Align.CENTER);
                // The library formats these values with the data set's value formatter, not with
                // the left axis's formatter.
                canvas.drawText(axisLeft.label(entries.get(i).getY()), x, y - dp(set.circleRadius + 3), paint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (highlight == null) return;
        ILineDataSet dataSet = data.getDataSets().get(highlight.getDataSetIndex());
        float x = px(highlight.getX());
        float y = py(highlight.getY());
        if (dataSet instanceof LineDataSet) {
            LineDataSet set = (LineDataSet) dataSet;
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.highlightColor);
            paint.setStrokeWidth(dp(set.highlightLineWidth));
            paint.setPathEffect(set.highlightDash == null ? null
                    : new DashPathEffect(new float[]{set.highlightDash[0], set.highlightDash[1]}, set.highlightDash[2]));
            // The library also draws a horizontal highlight line through the entry by default.
            canvas.drawLine(x, content.top, x, content.bottom, paint);
            paint.setPathEffect(null);
        }
        if (marker != null) {
            for (Entry e : dataSet.getEntries()) {
                if (e.getX() == highlight.getX() && e.getY() == highlight.getY()) {
                    marker.refreshContent(e, highlight);
                    marker.draw(canvas, x, y);
                    break;
                }
            }
        }
    }

    /** A tap or drag highlights the entry nearest to the finger on the x axis. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!hasEntries() || content.isEmpty()) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
            Highlight nearest = null;
            float best = Float.MAX_VALUE;
            List<ILineDataSet> sets = data.getDataSets();
            for (int s = 0; s < sets.size(); s++) {
                for (Entry e : sets.get(s).getEntries()) {
                    float distance = Math.abs(px(e.getX()) - event.getX());
                    if (distance < best) {
                        best = distance;
                        nearest = new Highlight(e.getX(), e.getY(), s);
                    }
                }
            }
            highlight = nearest;
            invalidate();
        }
        return true;
    }
}
