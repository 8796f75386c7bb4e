/*
 * Holder for a blank spacer row in the new game test list; it binds no data and only wraps the
 * binding's root view.
 */
package home.testv2;

import com.gh.gamecenter.databinding.ItemHomeGameTestV2ItemSpaceBinding;

import app.crash.ItemViewHolder;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SpaceViewHolder extends ItemViewHolder<Object> {

    public SpaceViewHolder(@NotNull ItemHomeGameTestV2ItemSpaceBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
    }
}
