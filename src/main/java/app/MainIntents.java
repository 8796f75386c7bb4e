package app;

import android.content.Context;
import android.content.Intent;

import com.gh.gamecenter.MainActivity;

import app.bridge2.IntentProvider;

import annotations3.l_2;
import annotations3.m_2;

import za0.d0_2;
import za0.f0_2;

import zb0.l0_2;

public final class MainIntents {
    @l_2
    public static final MainIntents INSTANCE = new MainIntents();
    @l_2
    public static final d0_2 serviceLazy = f0_2.b(ServiceInitializer.INSTANCE);

    public final IntentProvider getService() {
        return (IntentProvider) serviceLazy.getValue();
    }

    // Bit 4 of mask makes the flag default to false.
    public static Intent createEntranceIntent$default(MainIntents mainIntents, Context context, String entrance, boolean flag, int mask, Object handler) {
        if ((mask & 4) != 0) {
            flag = false;
        }
        return mainIntents.createEntranceIntent(context, entrance, flag);
    }

    // Each builder falls back to a plain MainActivity intent when no provider is available or it returns null.
    @l_2
    public final Intent createEntranceIntent(@l_2 Context context, @l_2 String entrance, boolean flag) {
        l0_2.p(context, "context");
        l0_2.p(entrance, "entrance");
        IntentProvider service = getService();
        Intent intent = null;
        if (service != null) {
            intent = service.createDetailIntent(context, entrance, flag);
        }
        // The fallback ignores entrance and flag and simply opens MainActivity.
        return intent != null ? intent : new Intent(context, MainActivity.class);
    }

    @l_2
    public final Intent createHomeIntent(@m_2 Context context, boolean flag) {
        IntentProvider service = getService();
        Intent intent = null;
        if (service != null) {
            // Asks the provider for its settings intent.
            intent = service.createSettingsIntent(context, flag);
        }
        return intent != null ? intent : new Intent(context, MainActivity.class);
    }

    @l_2
    public final Intent createHomeIntentForContext(@l_2 Context context, boolean flag) {
        l0_2.p(context, "context");
        IntentProvider service = getService();
        Intent intent = null;
        if (service != null) {
            // Asks the provider for its main intent.
            intent = service.createMainIntent(context, flag);
        }
        return intent != null ? intent : new Intent(context, MainActivity.class);
    }

    @l_2
    public final Intent createIntentWithEntrance(@l_2 Context context, boolean flag, @l_2 String entrance) {
        l0_2.p(context, "context");
        l0_2.p(entrance, "entrance");
        IntentProvider service = getService();
        Intent intent = null;
        if (service != null) {
            intent = service.createLoginIntent(context, flag, entrance);
        }
        return intent != null ? intent : new Intent(context, MainActivity.class);
    }
}
