/*
 * Shows a list of user codes in a RecyclerView, one row per entity, each with a button that copies
 * that row's code to the clipboard. Each bind picks a format string by the entity's type, adds a
 * 1-based index when there are several codes, and renders the result as HTML in the row's text
 * view.
 */
package app.adapter3;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.DorsaniaCodeItemBinding;
import com.gh.gamecenter.feature.entity.UserDataDorsaniaEntity;

import java.util.List;

import app.analytics.DorsaniaUtils;

import com.fenvifen.adapter.BaseRecyclerAdapter;

import viewholder.DorsaniaCodeHolder;

public class DorsaniaCodeAdapter extends BaseRecyclerAdapter<DorsaniaCodeHolder> {

    /**
     * Backing list read directly for binding and counting; the adapter keeps the caller's
     * reference rather than its own copy.
     */
    public List<UserDataDorsaniaEntity> dorsaniaCodes;

    public DorsaniaCodeAdapter(Context context, List<UserDataDorsaniaEntity> dorsaniaCodes) {
        super(context);
        this.dorsaniaCodes = dorsaniaCodes;
    }

    private void copyCode(UserDataDorsaniaEntity dorsaniaCode, View view) {
        DorsaniaUtils.copyToClipboard(dorsaniaCode.getCode(), mContext);
    }

    @Override
    public void onBindViewHolder(DorsaniaCodeHolder holder, int position) {
        UserDataDorsaniaEntity item = dorsaniaCodes.get(position);
        // Reset on every bind so a recycled row always starts with the secondary text color.
        holder.binding.codeTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_secondary));
        // Types "ling" and "linged" use the linged_code format; any other type, including null,
        // falls through to taoed_code because equals is called on the literal.
        if ("ling".equals(item.getType()) || "linged".equals(item.getType())) {
            StringBuilder builder = new StringBuilder();
            // The index prefix appears only when there are at least two codes; for example,
            // position 0 in a list of three yields " 1 &nbsp " before the formatted code.
            if (dorsaniaCodes.size() > 1) {
                builder.append(" ");
                builder.append(position + 1);
                builder.append(" &nbsp ");
            }
            builder.append(mContext.getString(R.string.linged_code, item.getCode()));
            holder.binding.codeTv.setText(Html.fromHtml(builder.toString()));
        } else {
            StringBuilder builder = new StringBuilder();
            if (dorsaniaCodes.size() > 1) {
                builder.append(" ");
                builder.append(position + 1);
                builder.append(" &nbsp ");
            }
            builder.append(mContext.getString(R.string.taoed_code, item.getCode()));
            holder.binding.codeTv.setText(Html.fromHtml(builder.toString()));
        }
        // The listener captures this bind's item, so a recycled row copies the code it currently
        // shows.
        holder.binding.copyBtn.setOnClickListener(v -> copyCode(item, v));
    }

    @Override
    public DorsaniaCodeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DorsaniaCodeHolder(DorsaniaCodeItemBinding.inflate(mLayoutInflater, parent, false));
    }

    @Override
    public int getItemCount() {
        return dorsaniaCodes.size();
    }
}
