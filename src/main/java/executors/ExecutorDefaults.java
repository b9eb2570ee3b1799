package executors;

/** Pool sizes of the image download executor. */
public final class ExecutorDefaults {
    public static final int corePoolSize = Math.max(2, Runtime.getRuntime().availableProcessors());
    public static final int maxPoolSize = corePoolSize * 2;

    private ExecutorDefaults() {
    }
}
