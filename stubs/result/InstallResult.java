// Stand-in for the VA plug-in engine's install result (not served): the code (0 = installed) and
// crash message VPluginManager.install gives back.
package result;

public final class InstallResult {
    private final int code;
    private final String crashMessage;

    public InstallResult(int code, String crashMessage) {
        this.code = code;
        this.crashMessage = crashMessage;
    }

    public int getCode() {
        return code;
    }

    public String getCrashMessage() {
        return crashMessage;
    }
}
