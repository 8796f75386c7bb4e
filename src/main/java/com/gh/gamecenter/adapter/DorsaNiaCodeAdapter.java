/*
 * Shows a list of code entries, one per row, and gives each row a copy button that copies that
 * entry's raw code. Each row's text is built from one of two string templates, chosen by the
 * entry's type. Item count and row numbering come from the list passed to the constructor, read as
 * it stands when each row is bound.
 */
package com.gh.gamecenter.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.DorsaNiaCodeViewHolder;
import com.gh.gamecenter.databinding.DorsaniaCodeItemBinding;
import com.gh.gamecenter.feature.entity.UserDataDorsaniaEntity;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import app.analytics.CommentUtils;

import java.util.List;

public class DorsaNiaCodeAdapter extends BaseRecyclerAdapter<DorsaNiaCodeViewHolder> {

    public List<UserDataDorsaniaEntity> dorsaniaList;

    public DorsaNiaCodeAdapter(Context context, List<UserDataDorsaniaEntity> dorsaniaList) {
        super(context);
        this.dorsaniaList = dorsaniaList;
    }

    /**
     * Only the entry's code value is copied, not the formatted row text, and the view argument
     * plays no part in it.
     */
    private void copyCode(UserDataDorsaniaEntity dorsaniaEntity, View view) {
        CommentUtils.copyText(dorsaniaEntity.getCode(), mContext);
    }

    @Override
    public int getItemCount() {
        return dorsaniaList.size();
    }

    @Override
    public void onBindViewHolder(final DorsaNiaCodeViewHolder holder, final int position) {
        final UserDataDorsaniaEntity langBaoEntity = dorsaniaList.get(position);

        // The text color is set on every bind, so a recycled row always gets the same color again.
        holder.binding.codeTv.setTextColor(ContextCompat.getColor(mContext, 2131100638));

        // Entries of type "ling" or "linged" use the linged_code template; any other type,
        // including null, falls through to taoed_code.
        if ("ling".equals(langBaoEntity.getType()) || "linged".equals(langBaoEntity.getType())) {
            StringBuilder stringBuffer = new StringBuilder();
            // Rows are numbered only when there is more than one code. For example, the second row
            // gets the prefix " 2 &nbsp ".
            if (dorsaniaList.size() > 1) {
                stringBuffer.append(" ");
                stringBuffer.append(position + 1);
                stringBuffer.append(" &nbsp ");
            }
            stringBuffer.append(mContext.getString(R.string.linged_code, langBaoEntity.getCode()));

            // Html.fromHtml parses the built string, so the number prefix and any markup in the
            // template are read as HTML rather than shown as literal text.
            holder.binding.codeTv.setText(Html.fromHtml(stringBuffer.toString()));
        } else {
            StringBuilder stringBuffer = new StringBuilder();
            if (dorsaniaList.size() > 1) {
                stringBuffer.append(" ");
                stringBuffer.append(position + 1);
                stringBuffer.append(" &nbsp ");
            }
            stringBuffer.append(mContext.getString(R.string.taoed_code, langBaoEntity.getCode()));

            holder.binding.codeTv.setText(Html.fromHtml(stringBuffer.toString()));
        }

        // The listener is set again on every bind and captures this row's entity, so a recycled
        // view copies the code it now shows.
        holder.binding.copyBtn.setOnClickListener(view -> copyCode(langBaoEntity, view));
    }

    @Override
    public DorsaNiaCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DorsaNiaCodeViewHolder(DorsaniaCodeItemBinding.inflate(mLayoutInflater, parent, false));
    }

}
