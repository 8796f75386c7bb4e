// Stand-in for Matisse's picker screen (com.zhihu.matisse, not served): a grid of the device's
// images and videos of the chosen types, newest first; tapping picks or drops an item within the
// limit and the filters; apply returns the picked uris and paths (after the interceptor, if one
// is set, lets the pick go on).
package com.zhihu.matisse.ui;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.model.AlbumMediaCollection;
import com.zhihu.matisse.internal.ui.MediaViews;
import com.zhihu.matisse.internal.ui.widget.MediaGridInset;
import com.zhihu.matisse.internal.utils.PathUtils;

import java.util.ArrayList;
import java.util.List;

public class MatisseActivity extends FragmentActivity implements AlbumMediaCollection.AlbumMediaCallbacks {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    private static final int SPAN = 3;
    private final SelectionSpec spec = SelectionSpec.getInstance();
    private final AlbumMediaCollection collection = new AlbumMediaCollection();
    private final List<Item> items = new ArrayList<>();
    private final ArrayList<Item> selected = new ArrayList<>();
    private TextView apply;
    private Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (spec.orientation != -1) setRequestedOrientation(spec.orientation);
        TextView back = new TextView(this);
        back.setText("返回");
        back.setOnClickListener(v -> finish());
        apply = new TextView(this);
        apply.setOnClickListener(v -> finishWithResult());
        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, SPAN));
        grid.addItemDecoration(new MediaGridInset(SPAN, MediaViews.dp(this, 4), false));
        adapter = new Adapter();
        grid.setAdapter(adapter);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(MediaViews.bar(this, back, apply));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        updateApply();
        collection.onCreate(this, this);
        // Only the all-media set is ever loaded; this stub has no album drop-down, no capture
        // entry and no preview screen, which Matisse's picker screen does have.
        collection.load(null);
    }

    @Override
    protected void onDestroy() {
        collection.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onAlbumMediaLoad(Cursor cursor) {
        items.clear();
        if (cursor != null) {
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                Item item = Item.valueOf(cursor);
                if (spec.accepts(item)) items.add(item);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAlbumMediaReset() {
        items.clear();
    }

    private void toggle(Item item) {
        if (selected.remove(item)) {
            adapter.notifyDataSetChanged();
            updateApply();
            return;
        }
        if (selected.size() >= spec.maxSelectable) {
            Toast.makeText(this, "最多可选 " + spec.maxSelectable + " 项", Toast.LENGTH_SHORT).show();
            return;
        }
        for (Filter filter : spec.filters) {
            IncapableCause cause = filter.filter(this, item);
            if (cause != null) {
                // Only the toast form is shown here, so a cause of the dialog form is dropped
                // silently; Matisse's IncapableCause.handleCause shows a dialog for that form.
                if (cause.form == 0 && cause.message != null) Toast.makeText(this, cause.message, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        selected.add(item);
        adapter.notifyDataSetChanged();
        updateApply();
    }

    private void updateApply() {
        apply.setText(selected.isEmpty() ? "确定" : "确定(" + selected.size() + ")");
        apply.setEnabled(!selected.isEmpty());
        apply.setAlpha(selected.isEmpty() ? 0.5f : 1f);
    }

    private void finishWithResult() {
        if (spec.interceptor != null) {
            spec.interceptor.intercept(this, new ArrayList<>(selected), this::deliverResult);
        } else {
            deliverResult();
        }
    }

    private void deliverResult() {
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (Item item : selected) {
            uris.add(item.getContentUri());
            paths.add(PathUtils.getPath(this, item.getContentUri()));
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris);
        result.putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths);
        setResult(RESULT_OK, result);
        finish();
    }

    private final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new MediaViews.Cell(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Item item = items.get(position);
            MediaViews.Cell cell = (MediaViews.Cell) holder.itemView;
            int size = (int) (getResources().getDisplayMetrics().widthPixels / SPAN * spec.thumbnailScale);
            spec.imageEngine.loadThumbnail(MatisseActivity.this, size, null, cell.image, item.getContentUri());
            int index = selected.indexOf(item);
            cell.setChecked(index >= 0, spec.countable ? String.valueOf(index + 1) : "✓");
            cell.setOnClickListener(v -> toggle(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
