// Stand-in for the VA host engine's runtime channel (not served): the engine is not rebuilt here,
// so there is no engine to take the JSON sendJson / sendMap are given (it is dropped). getContext is the
// context HostCore holds, getGameConfig the configs VaCore keeps.
package runtime;

import android.content.Context;

import com.elrozo.virtual.remote.GameConfigEntity;

import org.json.JSONObject;

import vacore.VaCore;

public final class RuntimeManager {
    private static final RuntimeManager INSTANCE = new RuntimeManager();

    private RuntimeManager() {
    }

    public static RuntimeManager get() {
        return INSTANCE;
    }

    public void sendJson(JSONObject json) {
    }

    public void sendMap(java.util.Map<String, String> values) {
    }

    public Context getContext() {
        return HostCore.getInstance().getContext();
    }

    public GameConfigEntity getGameConfig(String packageName) {
        return VaCore.get().getGameConfig(packageName);
    }
}
