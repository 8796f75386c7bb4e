/*
 * show() packs its arguments into the fragment's Bundle and onCreateDialog reads them back from
 * there, so the dialog can be rebuilt from its arguments alone. Picking a row closes the dialog
 * and starts acceleration for that zone. Cancel just closes it.
 */
package com.gh.gamecenter.gamedetail.accelerator.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.entity.AcctGameInfo;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.search.GameDetailLinkBinder;

import java.util.ArrayList;

/**
 * The zone picker before an acceleration: lists the game's zones with the selected one checked;
 * the picked zone is accelerated through GameDetailLinkBinder.openAccelerator.
 */
public final class AcceleratorZoneDialogFragment extends DialogFragment {

    /**
     * Bundle keys shared by show and onCreateDialog.
     */
    private static final String KEY_SELECTED_ZONE_ID = "selected_zone_id";
    private static final String KEY_ZONES = "zones";
    private static final String KEY_GAME = "game";
    private static final String KEY_ENTRANCE = "entrance";

    /**
     * Needs a FragmentActivity context; with another context or no zones nothing is shown.
     */
    public static void show(@NonNull Context context, @Nullable Integer selectedZoneId,
                            @NonNull ArrayList<AcctGameInfo.ZoneInfo> zones, @NonNull GameEntity game,
                            @NonNull String entrance) {
        if (!(context instanceof FragmentActivity) || zones.isEmpty()) {
            return;
        }
        Bundle args = new Bundle();
        // With no selected zone the key is left out altogether, which onCreateDialog tells apart
        // from a zone whose id is 0.
        if (selectedZoneId != null) {
            args.putInt(KEY_SELECTED_ZONE_ID, selectedZoneId);
        }
        args.putParcelableArrayList(KEY_ZONES, zones);
        args.putParcelable(KEY_GAME, game);
        args.putString(KEY_ENTRANCE, entrance);
        AcceleratorZoneDialogFragment fragment = new AcceleratorZoneDialogFragment();
        fragment.setArguments(args);
        // The class name serves as the fragment tag.
        fragment.show(((FragmentActivity) context).getSupportFragmentManager(), AcceleratorZoneDialogFragment.class.getName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        ArrayList<AcctGameInfo.ZoneInfo> zones = args.getParcelableArrayList(KEY_ZONES);
        // A missing list is treated as an empty one, giving an empty dialog.
        if (zones == null) {
            zones = new ArrayList<>();
        }
        GameEntity game = args.getParcelable(KEY_GAME);
        String entrance = args.getString(KEY_ENTRANCE, "");
        String[] names = new String[zones.size()];
        // -1 leaves every row unchecked, which happens when no zone was selected or the selected
        // id matches none of the zones.
        int checked = -1;
        for (int i = 0; i < zones.size(); i++) {
            AcctGameInfo.ZoneInfo zone = zones.get(i);
            names[i] = zone.getCnName() != null ? zone.getCnName() : "";
            // Example: zones with ids 5, 7 and 9 and a selected id of 7 give checked = 1.
            if (args.containsKey(KEY_SELECTED_ZONE_ID) && zone.getId() == args.getInt(KEY_SELECTED_ZONE_ID)) {
                checked = i;
            }
        }
        FragmentActivity activity = requireActivity();
        // An effectively final copy for the click lambda, since zones itself is reassigned above.
        ArrayList<AcctGameInfo.ZoneInfo> zoneList = zones;
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.accelerator_zone_title)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    // The dialog closes before openAccelerator runs; with no game in the arguments
                    // it closes and nothing else happens.
                    dialog.dismiss();
                    if (game != null) {
                        // The next-to-last argument is true only when the list had more than one
                        // zone.
                        GameDetailLinkBinder.openAccelerator(game, activity, zoneList.get(which), zoneList.size() > 1, entrance);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
