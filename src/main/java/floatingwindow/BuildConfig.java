package floatingwindow;

public final class BuildConfig {

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.gh.gamecenter.floatingwindow";


    public static final String BUILD_TYPE = "release";


    public static final String BASE_URL = "https://api.example/v5d5d0/";


}
