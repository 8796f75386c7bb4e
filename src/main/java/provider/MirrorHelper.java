package provider;

/**
 * Tells which mirror (1 or 2) a game uses, looked up through TheRouter; null when it uses none.
 */
public interface MirrorHelper {

    Integer getMirrorType(String gameId);
}
