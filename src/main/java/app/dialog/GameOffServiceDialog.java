/*
 * Shows a dismissible dialog for a game that is going off service. The title and HTML content come
 * from a GameEntity.Dialog passed as a parcelable argument, and each site with non-blank text
 * becomes an underlined, tappable TextView appended to the container. Build instances with
 * newInstance or Companion.create: these put the entity in the arguments bundle and store the
 * dismiss callback on the field. onCreate then reads the entity back before onViewCreated fills
 * the views. The OK button runs the callback and dismisses, while a site link opens its URL and
 * dismisses without running the callback.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.GameRouter;
import app.fragment.tabs.BaseDialogFragment;
import androidx.core.text.HtmlCompat;
import app.tracking.ExtensionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.DialogGameOffServiceBinding;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class GameOffServiceDialog extends BaseDialogFragment {
    /**
     * Read from the arguments in onCreate. When it is null, onViewCreated leaves the inflated
     * layout unfilled and adds no links.
     */
    public @Nullable GameEntity.Dialog dialog;
    /**
     * Bundle key under which the entity is stored. Companion.create writes the same literal, so
     * the two must stay equal.
     */
    public final static @NonNull String dialogKey = "dialog";
    /**
     * Held only in this field and not in the arguments bundle, so a fragment re-created from its
     * arguments has no callback. Only the OK-button handler invokes it.
     */
    public @Nullable Function0<Unit> dismissCallback;
    public @Nullable DialogGameOffServiceBinding binding;
    public static final @NonNull Companion companion = new Companion();

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Tapping outside the dialog closes it.
        Dialog createdDialog = super.onCreateDialog(savedInstanceState);
        createdDialog.setCanceledOnTouchOutside(true);
        return createdDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when no bundle was set, so the fragment
        // must be built through create or newInstance.
        this.dialog = (GameEntity.Dialog)this.requireArguments().getParcelable(dialogKey);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogGameOffServiceBinding inflated;
        // Inflated without a parent, so no container supplies layout params for the root.
        inflated = DialogGameOffServiceBinding.inflate(inflater);
        this.binding = inflated;
        return inflated.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DialogGameOffServiceBinding binding = this.binding;
        if (binding != null) {
            GameEntity.Dialog dialog = this.dialog;
            if (dialog != null) {
                binding.titleTv.setText(dialog.getTitle());
                // Flag 0 is HtmlCompat's legacy mode, so the content string may carry HTML markup
                // that is rendered as styled text.
                binding.contentTv.setText(HtmlCompat.fromHtml(dialog.getContent(), 0));
                binding.okTv.setOnClickListener(v -> onClick(this, v));

                // Only sites with a non-blank name get a link
                Iterable allSites = dialog.getSites();
                ArrayList filteredSites = new ArrayList<>();

                for(Object element : allSites) {
                    GameEntity.Dialog.Site it = (GameEntity.Dialog.Site)element;
                    if (!StringsKt.isBlank(it.getText())) {
                        filteredSites.add(element);
                    }
                }

                int index = 0;

                // Example with three kept sites: each gets a 24dp top margin, and only the one at
                // index 2 also gets an 8dp bottom margin.
                for(Object item : filteredSites) {
                    // Guards against the counter wrapping negative past Integer.MAX_VALUE items.
                    // The Kotlin helper throws rather than continuing with a bad index.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }

                    GameEntity.Dialog.Site bean = (GameEntity.Dialog.Site)item;
                    TextView text = new TextView(this.getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = ExtensionsKt.dpToPxFloat(24.0F);
                    if (index == filteredSites.size() - 1) {
                        layoutParams.bottomMargin = ExtensionsKt.dpToPxFloat(8.0F);
                    }

                    text.setLayoutParams(layoutParams);
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                    // The theme text colour is resolved against this fragment's context, which
                    // must be attached or requireContext throws.
                    Context requiredContext = this.requireContext();
                    
                    text.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_theme, requiredContext));
                    text.setText(bean.getText());
                    // Underline the link text
                    text.setPaintFlags(text.getPaintFlags() | 8);
                    text.setOnClickListener(v -> onClick(this, bean, v));
                    binding.container.addView(text);
                    ++index;
                }
            }
        }
    }

    /**
     * OK-button handler. It runs the optional callback first, then dismisses with state loss
     * allowed, so the dismissal does not throw if the activity's state was already saved.
     */
    public static final void onClick(GameOffServiceDialog fragment, View it)
    {
        Function0<Unit> callback = fragment.dismissCallback;
        if (callback != null) {
            callback.invoke();
        }

        fragment.dismissAllowingStateLoss();
    }

    /**
     * Site-link handler. It opens the site's URL through GameRouter with a fixed label string,
     * then dismisses. dismissCallback is not run on this path.
     */
    public static final void onClick(GameOffServiceDialog fragment, GameEntity.Dialog.Site bean, View it)
    {
        Context context = fragment.requireContext();
        GameRouter.openWebPage(context, bean.getUrl(), "(\u5173\u95ed\u4e0b\u8f7d\u5f39\u7a97)");
        fragment.dismissAllowingStateLoss();
    }

    public static final @NonNull GameOffServiceDialog newInstance(@NonNull GameEntity.Dialog dialog, @Nullable Function0<Unit> dismissCallback) {
        return companion.create(dialog, dismissCallback);
    }

    public static final void setDismissCallback(GameOffServiceDialog fragment, Function0<Unit> callback) {
        fragment.dismissCallback = callback;
    }

    public static final class Companion {
        public Companion() {
        }

        @NonNull
        public final GameOffServiceDialog create(@NonNull GameEntity.Dialog dialog, @Nullable Function0<Unit> callBack) {
            GameOffServiceDialog fragment = new GameOffServiceDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("dialog", dialog);
            fragment.setArguments(bundle);
            GameOffServiceDialog.setDismissCallback(fragment, callBack);
            return fragment;
        }
    }

    public GameOffServiceDialog() {
    }

}
