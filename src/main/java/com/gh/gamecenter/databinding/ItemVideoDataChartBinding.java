/*
 * Binds item_video_data_chart: a ConstraintLayout root holding a title TextView and a LineChart
 * from the MPAndroidChart library. inflate builds the tree and passes it to bind. bind finds both
 * children and builds the binding, or throws naming the first missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.github.mikephil.charting.charts.LineChart;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemVideoDataChartBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView chartTitleTv;

    /**
     * Typed as the charting library's LineChart, so the view under lineChart must be that class or
     * a subclass. Otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LineChart lineChart;

    public ItemVideoDataChartBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView chartTitleTv, @NonNull LineChart lineChart) {
        this.rootView = rootView;
        this.chartTitleTv = chartTitleTv;
        this.lineChart = lineChart;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoDataChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoDataChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here. Attaching is done below, so root remains
        // the inflated ConstraintLayout.
        View root = inflater.inflate(R.layout.item_video_data_chart, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoDataChartBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        missingId: {
            // Worked case: with chartTitleTv present and lineChart absent, id holds lineChart when
            // the block is left, so lineChart is the name that goes into the message.
            id = R.id.chartTitleTv;
            TextView chartTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (chartTitleTv == null) {
                break missingId;
            }

            id = R.id.lineChart;
            LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            // Reached only when both children exist. A root that is not a ConstraintLayout then
            // throws ClassCastException at this cast.
            return new ItemVideoDataChartBinding((ConstraintLayout) rootView, chartTitleTv,
                    lineChart);
        }
        // getResourceName returns package:type/entry, for example <package>:id/chartTitleTv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
