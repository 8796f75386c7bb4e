/*
 * Shows a one-button notice built on the shared default alert layout. It fills the title, content
 * and confirm text from the servers calendar subscription strings and hides the cancel button and
 * its divider. It dismisses itself when confirm is tapped.
 */
package servers.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.DialogAlertDefaultBinding;

import app.tracking.ExtensionsKt;

public final class ServerSubscribeDialog extends DialogFragment {
    public DialogAlertDefaultBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, with the transparent window theme applied on
        // top.
        setStyle(0, R.style.DialogWindowTransparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is set here and read in onViewCreated, which the framework calls afterwards, so
        // it is non-null there.
        binding = DialogAlertDefaultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.titleTv.setText(getString(R.string.servers_calendar_subscription_dialog_title));
        binding.contentTv.setText(getString(R.string.servers_calendar_subscription_dialog_content));
        binding.confirmTv.setText(getString(R.string.servers_calendar_subscription_dialog_confirm));
        binding.centerDivider.setVisibility(View.GONE);
        binding.cancelTv.setVisibility(View.GONE);

        TextView titleView = binding.titleTv;
        // Attaches the ic_reserve_success drawable to the title text; the other two arguments are
        // null.
        com.gh.gamecenter.common.utils.ExtensionsKt.setCompoundDrawableRes(titleView, R.drawable.ic_reserve_success, null, null);

        binding.confirmTv.setOnClickListener(v -> dismissOnClick(this, v));
    }

    public static final void dismissOnClick(ServerSubscribeDialog dialog, View v) {
        dialog.dismiss();
    }
}
