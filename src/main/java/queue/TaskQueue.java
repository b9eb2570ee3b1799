package queue;

import java.util.ArrayList;

/** Queued items (DAI ad requests waiting for init). */
public final class TaskQueue {
    public final ArrayList items = new ArrayList();
}
