/*
 * Chart marker for MPAndroidChart that shows the highlighted entry's y value as a whole number in
 * a TextView, placed centred above the touched point.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import com.gh.gamecenter.R;

public final class CustomMarkerView extends MarkerView {

   public TextView markerView;


   public CustomMarkerView(Context context) {
      super(context, R.layout.custom_marker_view);
      View view = this.findViewById(R.id.marker_text);
      this.markerView = (TextView)view;
   }

   @Override
   public void refreshContent(Entry e, Highlight highlight) {
      // The int cast truncates toward zero, so 3.9 shows "3" and -2.7 shows "-2"; the text is set
      // before super.refreshContent so the marker is measured with the new content.
      this.markerView.setText(String.valueOf((int)e.getY()));
      super.refreshContent(e, highlight);
   }

   public final TextView getMarkerView() {
      return this.markerView;
   }

   @Override
   public MPPointF getOffset() {
      // Minus half the width centres the marker on the point, and minus the height minus 3dp puts
      // its bottom 3dp above it; a 120 by 40 px marker gives x -60 and y -40 minus 3dp in pixels.
      return new MPPointF(-(this.getWidth() / 2), (float) - this.getHeight() - ExtensionsKt.dpToPx(3.0F));
   }

   public final void setMarkerView(TextView markerView) {
      this.markerView = markerView;
   }
}
