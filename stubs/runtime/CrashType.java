// Stand-in for the VA host engine's crash kinds (not served): the engine's server process or the
// game's main process died; getCrashType gives the kind's own name.
package runtime;

public enum CrashType {
    SERVER_DEAD,
    PROCESS_DEAD;

    public String getCrashType() {
        return name();
    }
}
