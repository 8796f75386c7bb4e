// Stand-in for Matisse's SelectedPreviewActivity (com.zhihu.matisse, not served): pages through
// the picked items of "extra_default_bundle"; each page's badge drops or re-picks its item.
// Apply returns the kept items in "extra_result_bundle" with "extra_result_apply" true; back
// returns them with it false.
package com.zhihu.matisse.internal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import java.util.ArrayList;

public class SelectedPreviewActivity extends FragmentActivity {
    public static final String EXTRA_DEFAULT_BUNDLE = "extra_default_bundle";
    public static final String EXTRA_RESULT_BUNDLE = "extra_result_bundle";
    public static final String EXTRA_RESULT_APPLY = "extra_result_apply";
    public static final String STATE_SELECTION = "state_selection";
    public static final String STATE_COLLECTION_TYPE = "state_collection_type";
    private final ArrayList<Item> items = new ArrayList<>();
    private final ArrayList<Item> kept = new ArrayList<>();
    private int collectionType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(EXTRA_DEFAULT_BUNDLE);
        if (bundle != null) {
            ArrayList<Item> selection = bundle.getParcelableArrayList(STATE_SELECTION);
            if (selection != null) items.addAll(selection);
            collectionType = bundle.getInt(STATE_COLLECTION_TYPE, 0);
        }
        kept.addAll(items);
        TextView back = new TextView(this);
        back.setText("返回");
        back.setOnClickListener(v -> finishWith(false));
        TextView apply = new TextView(this);
        apply.setText("确定");
        apply.setOnClickListener(v -> finishWith(true));
        RecyclerView pager = new RecyclerView(this);
        pager.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(pager);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                MediaViews.Cell cell = new MediaViews.Cell(parent.getContext());
                cell.setLayoutParams(new RecyclerView.LayoutParams(parent.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Item item = items.get(position);
                MediaViews.Cell cell = (MediaViews.Cell) holder.itemView;
                // Each page, image or video, shows only a still thumbnail in this stub; Matisse's
                // preview pages can zoom images and show a play button for videos.
                SelectionSpec.getInstance().imageEngine.loadThumbnail(SelectedPreviewActivity.this,
                        getResources().getDisplayMetrics().widthPixels, null, cell.image, item.getContentUri());
                cell.setChecked(kept.contains(item), "✓");
                cell.check.setOnClickListener(v -> {
                    // In this stub, picking an item again skips the limit and filter checks; in
                    // Matisse, the preview's check box first runs the selection's acceptability
                    // test and shows the cause when it fails.
                    if (!kept.remove(item)) kept.add(item);
                    notifyItemChanged(holder.getBindingAdapterPosition());
                });
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(MediaViews.bar(this, back, apply));
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        finishWith(false);
    }

    private void finishWith(boolean apply) {
        ArrayList<Item> result = new ArrayList<>();
        // Kept items come back in their first order, even after being dropped and picked again;
        // Matisse's selection is an insertion-ordered set, so an item picked again goes last.
        for (Item item : items) if (kept.contains(item)) result.add(item);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(STATE_SELECTION, result);
        bundle.putInt(STATE_COLLECTION_TYPE, collectionType);
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT_BUNDLE, bundle);
        data.putExtra(EXTRA_RESULT_APPLY, apply);
        setResult(RESULT_OK, data);
        finish();
    }
}
