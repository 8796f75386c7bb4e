// Stand-in for the virtual-game engine's manager (not served): the engine that runs games in the
// V space is not rebuilt here, so init() sets nothing up.
package vgame;

public final class VGameManager {
    public static final VGameManager INSTANCE = new VGameManager();

    private VGameManager() {
    }

    public void init() {
    }
}
