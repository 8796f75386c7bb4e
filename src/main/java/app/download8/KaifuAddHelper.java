/*
 * Builds and drives the data-bound rows of a server-opening entry form, where each row has a time,
 * a first-name and a server-name field. bindKaiFuView rebuilds a LinearLayout as a title row plus
 * one inflated row per ServerCalendarEntity, and attaches focus and text listeners to each row's
 * binding. Focusing an empty first-name field opens a popup beside that field listing six fixed
 * labels; picking one writes it back through FirstNameCallback and closes the popup. The latest
 * popup is kept in the shared static popupWindow so that typing into any row's first-name field
 * can close it. The remaining adapters format the opening time and choose text colours from an
 * error code and the row position.
 */
package app.download8;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.LayoutPopupContainerBinding;
import com.gh.gamecenter.databinding.KaifuAddItemBinding;
import com.gh.gamecenter.databinding.LayoutAddKaifuPopupBinding;
import com.gh.gamecenter.feature.entity.ServerCalendarEntity;

import ui.events.ViewItemCallback;

import app.tracking.ExtensionsKt;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.popup.KaifuPopupAdapter;

import app.ui.widget.DrawablePopupWindow;

/**
 * Stateless apart from the static popupWindow; every method is static, so INSTANCE carries no data
 * of its own.
 */
public final class KaifuAddHelper {
    /**
     * Set by every showServerPopup call, which replaces the previous reference, and read by the
     * first-name text watchers so they can close whichever popup was opened last.
     */
    @Nullable
    public static DrawablePopupWindow popupWindow;

    @NotNull
    public static final KaifuAddHelper INSTANCE = new KaifuAddHelper();

    public static final DrawablePopupWindow getPopupWindow() {
        return popupWindow;
    }

    @JvmStatic
    @BindingAdapter({"addKaiFuTime", "addKaiFuPosition"})
    public static final void bindKaiFuTime(@NotNull EditText editText, long editTime, int position) {
        // Zero means no time has been chosen: show the hint and clear the text so a value from an
        // earlier binding of the same view does not remain.
        if (editTime == 0L) {
            editText.setHint("点击选择");
            editText.setText("");
            return;
        }
        // editTime is in seconds and the formatter takes milliseconds, so it is scaled by 1000;
        // for example 1 becomes 1000 ms.
        editText.setText(new SimpleDateFormat("yyy-MM-dd HH:mm", Locale.CHINA).format(Long.valueOf(editTime * 1000)));
        // Only the row at position 0 gets a coloured "+" appended after the date; the two branches
        // differ only in using the flags overload of fromHtml, which exists from API 24 (N) on.
        if (position == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                editText.append(Html.fromHtml(String.format("<font color='#2496FF'>%1$s</font>", Arrays.copyOf(new Object[]{"&nbsp+"}, 1)), 0));
            } else {
                editText.append(Html.fromHtml(String.format("<font color='#2496FF'>%1$s</font>", Arrays.copyOf(new Object[]{"&nbsp+"}, 1))));
            }
        }
    }

    @JvmStatic
    @BindingAdapter({"addKaiFuView", "clickListener"})
    public static final void bindKaiFuView(@NotNull LinearLayout layout, @Nullable List<ServerCalendarEntity> data, @Nullable ViewItemCallback<?> viewItemCallback) {
        // A null list leaves whatever rows are already in the layout untouched.
        if (data == null) {
            return;
        }
        // Clearing first means a rebind rebuilds the whole list instead of appending a second set
        // of rows under the old ones.
        layout.removeAllViews();
        layout.addView(LayoutInflater.from(layout.getContext()).inflate(R.layout.kaifu_new_add_item_title, (ViewGroup) null));
        int size = data.size();
        for (int i = 0; i < size; i++) {
            View addView = LayoutInflater.from(layout.getContext()).inflate(R.layout.kaifu_add_item, (ViewGroup) null);
            final KaifuAddItemBinding binding = KaifuAddItemBinding.bind(addView);
            binding.setCallback(viewItemCallback);
            binding.setServerCalendar(data.get(i));
            binding.setIndex(i);
            // flag is true for the last row only, e.g. for three entries indices 0 and 1 get false
            // and index 2 gets true.
            binding.setFlag(i == data.size() - 1);
            layout.addView(addView);
            // Each listener captures this row's own binding, so focus changes act on the fields of
            // the row that fired them.
            binding.firstNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public final void onFocusChange(View view, boolean hasFocus) {
                    KaifuAddHelper.onFirstNameFocusChange(binding, view, hasFocus);
                }
            });
            binding.serverNameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public final void onFocusChange(View view, boolean hasFocus) {
                    KaifuAddHelper.onServerNameFocusChange(binding, view, hasFocus);
                }
            });
            binding.firstNameEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(@Nullable CharSequence text, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(@Nullable CharSequence text, int start, int before, int count) {
                    boolean notEmpty = false;
                    if (!(text == null || text.length() == 0)) {
                        notEmpty = true;
                    }
                    // Typing a name by hand closes the suggestion popup
                    if (notEmpty) {
                        PopupWindow popupWindow = KaifuAddHelper.getPopupWindow();
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    }
                }

                @Override
                public void afterTextChanged(@Nullable Editable editable) {
                }
            });
            // The last row gets the bottom-left and bottom-right backgrounds on its outer time and
            // server-name fields, closing off the form's corners.
            if (i == data.size() - 1) {
                EditText timeEdit = binding.timeEdit;
                Context context = layout.getContext();
                timeEdit.setBackground(ExtensionsKt.getDrawableWithContext(R.drawable.bg_add_kaifu_bottom_left, context));
                EditText serverNameEdit = binding.serverNameEdit;
                Context serverNameContext = layout.getContext();
                serverNameEdit.setBackground(ExtensionsKt.getDrawableWithContext(R.drawable.bg_add_kaifu_bottom_right, serverNameContext));
            }
        }
    }

    /**
     * Gaining focus clears the hint and, only when the field is still empty, opens the label popup
     * whose choice FirstNameCallback writes back; losing focus restores the hint whatever the
     * field holds.
     */
    public static final void onFirstNameFocusChange(KaifuAddItemBinding binding, View view, boolean hasFocus) {
        if (hasFocus) {
            binding.firstNameEdit.setHint("");
            Editable text = binding.firstNameEdit.getText();
            if (text == null || text.length() == 0) {
                EditText editText = binding.firstNameEdit;
                showServerPopup(editText, new FirstNameCallback(binding));
                return;
            }
            return;
        }
        binding.firstNameEdit.setHint("点击填写");
    }

    /**
     * Unlike the first-name field, gaining focus here only clears the hint and opens no popup.
     */
    public static final void onServerNameFocusChange(KaifuAddItemBinding binding, View view, boolean hasFocus) {
        if (hasFocus) {
            binding.serverNameEdit.setHint("");
        } else {
            binding.serverNameEdit.setHint("点击填写");
        }
    }

    @JvmStatic
    @BindingAdapter({"kaiFuTextColor", "kaiFuTextPosition"})
    public static final void bindKaiFuTextColor(@NotNull EditText editText, int error, int position) {
        // error selects which field turns red: 1 the time field, 2 the first-name field, 3 the
        // server-name field, and 4 every field bound through this adapter regardless of its id.
        if ((error == 1 && editText.getId() == R.id.kaifu_add_time) || (error == 2 && editText.getId() == R.id.kaifu_add_first_name) || ((error == 3 && editText.getId() == R.id.kaifu_add_server_name) || error == 4)) {
            editText.setTextColor(ContextCompat.getColor(editText.getContext(), R.color.secondary_red));
            editText.setHintTextColor(ContextCompat.getColor(editText.getContext(), R.color.secondary_red));
        } else if (position == 0) {
            editText.setTextColor(ContextCompat.getColor(editText.getContext(), R.color.hint));
            editText.setHintTextColor(ContextCompat.getColor(editText.getContext(), R.color.hint));
        } else {
            editText.setTextColor(ContextCompat.getColor(editText.getContext(), R.color.text_primary));
            editText.setHintTextColor(ContextCompat.getColor(editText.getContext(), R.color.hint));
        }
    }

    @JvmStatic
    public static final void showServerPopup(View inputView, Function1<? super String, Unit> callback) {
        LayoutInflater inflater = LayoutInflater.from(inputView.getContext());
        LayoutPopupContainerBinding containerBinding = LayoutPopupContainerBinding.inflate(inflater);
        FrameLayout root = containerBinding.getRoot();
        // -2 is WRAP_CONTENT for both width and height, so the popup takes its size from the
        // measured content.
        popupWindow = new DrawablePopupWindow(root, -2, -2);
        int[] popupLocation = new int[2];
        int[] inputLocation = new int[2];
        inputView.getLocationOnScreen(inputLocation);
        int height = inputView.getHeight();
        int screenHeight = inputView.getContext().getResources().getDisplayMetrics().heightPixels;
        DrawablePopupWindow drawablePopupWindow = popupWindow;
        if (drawablePopupWindow != null) {
            LayoutAddKaifuPopupBinding popupBinding = LayoutAddKaifuPopupBinding.inflate(inflater, containerBinding.container, false);
            ViewGroup popupRoot = popupBinding.getRoot();
            ViewGroup.LayoutParams layoutParams = popupBinding.getRoot().getLayoutParams();
            // The list is 16dp wider than the input it belongs to.
            layoutParams.width = inputView.getWidth() + ExtensionsKt.dpToPxFloat(16.0f);
            popupRoot.setLayoutParams(layoutParams);
            RecyclerView recyclerView = popupBinding.recyclerView;
            Context context = popupBinding.getRoot().getContext();
            // Selecting a label first hands it to the caller's callback and then dismisses this
            // popup.
            KaifuPopupAdapter adapter = new KaifuPopupAdapter(context, CollectionsKt.arrayListOf("安卓混服", "硬核专服", "官方专服", "官方渠道服", "腾讯QQ服", "腾讯微信服"), new Function1<String, Unit>() {
                @Override
                public Unit invoke(@NotNull String it) {
                    callback.invoke(it);
                    drawablePopupWindow.dismiss();
                    return Unit.INSTANCE;
                }
            });
            recyclerView.setAdapter(adapter);
            RecyclerView layoutRecyclerView = popupBinding.recyclerView;
            Context layoutContext = popupBinding.getRoot().getContext();
            layoutRecyclerView.setLayoutManager(new LinearLayoutManager(layoutContext));
            containerBinding.container.addView(popupBinding.getRoot());
            // measure(0, 0) passes UNSPECIFIED specs, so measuredHeight is the content's natural
            // height, needed below to decide whether it fits under the input.
            drawablePopupWindow.getContentView().measure(0, 0);
            int measuredHeight = drawablePopupWindow.getContentView().getMeasuredHeight();
            // Show above the input when there is not enough room below it
            boolean showAbove = screenHeight - inputLocation[1] - height < measuredHeight;
            // E.g. screen 2000px, input top at 1800 and 100px tall leaves 100px below; a 300px
            // popup does not fit, so its top goes to 1800 - 300 = 1500.
            if (showAbove) {
                popupLocation[1] = inputLocation[1] - measuredHeight;
            } else {
                popupLocation[1] = inputLocation[1] + height;
            }
            drawablePopupWindow.setTouchable(true);
            // Mode 1 is INPUT_METHOD_NEEDED, so the popup can sit alongside the soft keyboard that
            // the focused field keeps open.
            drawablePopupWindow.setInputMethodMode(1);
            // Outside touches dismiss the popup, so leaving without picking a label simply closes
            // it.
            drawablePopupWindow.setOutsideTouchable(true);
            drawablePopupWindow.setAnimationStyle(R.style.popwindow_option_anim_style);
            // The final position is moved 12dp up and 11dp left of the computed point, whichever
            // side of the input was chosen.
            popupLocation[1] = popupLocation[1] - ExtensionsKt.dpToPxFloat(12.0f);
            popupLocation[0] = inputLocation[0] - ExtensionsKt.dpToPxFloat(11.0f);
            drawablePopupWindow.showAtLocation(inputView, Gravity.TOP | Gravity.START, popupLocation[0], popupLocation[1]);
        }
    }

    /**
     * Bound to one row's binding, so the chosen label lands in the first-name field of the row
     * whose focus opened the popup.
     */
    public static final class FirstNameCallback extends Lambda<Unit> implements Function1<String, Unit> {
        public final KaifuAddItemBinding binding;

        public FirstNameCallback(KaifuAddItemBinding kaifuAddItemBinding) {
            super(1);
            this.binding = kaifuAddItemBinding;
        }

        @Override
        public Unit invoke(@NotNull String name) {
            this.binding.firstNameEdit.setText(name);
            // Moving the cursor to the end of the inserted label lets further typing continue
            // after it.
            this.binding.firstNameEdit.setSelection(name.length());
            return Unit.INSTANCE;
        }
    }
}
