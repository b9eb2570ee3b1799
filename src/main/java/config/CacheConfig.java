package config;

/** Size of the image memory cache. */
public final class CacheConfig {
    private CacheConfig() {
    }

    /** An eighth of the memory the app may use, in kilobytes. */
    public static int getCacheSize() {
        return (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
    }
}
