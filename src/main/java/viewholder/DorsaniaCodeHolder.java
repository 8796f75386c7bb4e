/*
 * Wraps a generated item binding in a list view holder so adapters can reach its views through the
 * public binding field.
 */
package viewholder;

import app.crash.ItemViewHolder;
import com.gh.gamecenter.databinding.DorsaniaCodeItemBinding;

public class DorsaniaCodeHolder extends ItemViewHolder {

    public DorsaniaCodeItemBinding binding;

    public DorsaniaCodeHolder(DorsaniaCodeItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
