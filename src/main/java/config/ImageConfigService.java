package config;

/**
 * Image settings that ImageUtils reads through TheRouter: the OSS resize, format, crop and video
 * snapshot parameters appended to image URLs, and the memory cache size. Each getter may return
 * null, and ImageUtils then falls back to its own default.
 */
public interface ImageConfigService {
    String getDefaultFormat();

    String getFormatParams();

    String getResizeParams();

    String getResizePrefix();

    String getResizeSuffix();

    String getOssProcessParam();

    String getCropParams();

    Long getMaxCacheSize();

    String getVideoParams();
}
