package provider;

/**
 * The download manager, looked up through TheRouter: the state of the download of one game.
 */
public interface DownloadService {

    int getDownloadState(String gameId);
}
