/*
 * Wraps a detail-top item binding in a list view holder, exposing the binding publicly so adapters
 * can fill its views.
 */
package viewholder;

import app.crash.ItemViewHolder;
import com.gh.gamecenter.databinding.LibaodetailItemTopBinding;

public class DorsaniaDetailTopHolder extends ItemViewHolder {

    public LibaodetailItemTopBinding binding;

    public DorsaniaDetailTopHolder(LibaodetailItemTopBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
