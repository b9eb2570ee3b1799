/*
 * Keeps one CleverTapTask per config in a process-wide synchronized map keyed by the config's a
 * field, creating each task lazily on first request and rejecting a null config.
 */
package app.clevertap.tasks;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class TaskRegistry {
    public static final Map taskMap;

    static {
        taskMap = Collections.synchronizedMap(new HashMap());
    }

    public static CleverTapTask getTask(CleverTapInstanceConfig cleverTapInstanceConfig) {
        if (cleverTapInstanceConfig == null) {
            throw new IllegalArgumentException("Can't create task for null config");
        }
        CleverTapTask cleverTapTask = (CleverTapTask)taskMap.get(cleverTapInstanceConfig.a);
        if (cleverTapTask == null) {
            // Double-checked lookup: the unlocked get is cheap for keys already present, and
            // re-reading under the class lock stops two threads that both missed from creating two
            // tasks for one key.
            synchronized (TaskRegistry.class) {
                cleverTapTask = (CleverTapTask)taskMap.get(cleverTapInstanceConfig.a);
                if (cleverTapTask == null) {
                    cleverTapTask = new CleverTapTask(cleverTapInstanceConfig);
                    taskMap.put(cleverTapInstanceConfig.a, cleverTapTask);
                }
                return cleverTapTask;
            }
        }
        return cleverTapTask;
    }
}
