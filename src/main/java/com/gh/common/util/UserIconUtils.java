package com.gh.common.util;

import android.net.Uri;

import com.gh.gamecenter.R;

/**
 * The eight avatars that the quick-transfer screens show for a user: the number (1 to 8) travels
 * in a hotspot's name and in the handshake.
 */
public class UserIconUtils {

    private static final int[] USER_ICONS = {
            R.drawable.user_icon_1, R.drawable.user_icon_2, R.drawable.user_icon_3, R.drawable.user_icon_4,
            R.drawable.user_icon_5, R.drawable.user_icon_6, R.drawable.user_icon_7, R.drawable.user_icon_8
    };

    /**
     * The avatar with the given number, as a Fresco resource uri; a number outside 1 to 8 gives
     * the first.
     */
    public static Uri getUserIcon(int number) {
        int index = number >= 1 && number <= USER_ICONS.length ? number - 1 : 0;
        return Uri.parse("res:///" + USER_ICONS[index]);
    }

    public static Uri getDefaultUserIconUri(int number) {
        return getUserIcon(number);
    }
}
