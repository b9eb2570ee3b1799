/*
 * Settles the TaskCompletionSource in target when used as a completion listener, optionally after
 * a bounded wait on a helper thread, and forwards all four fields to DefaultTrackSelector.a when
 * used as a track-info factory. Each path casts the untyped fields differently, so constructor
 * arguments must suit the role used.
 */
package trackselection;

import listeners.CompletionListener;

import app.tasks.TaskRunnable;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import results.ArticleClickHandler;
import results.TrackSelectionResult;

public final class TrackSelectionTask implements CompletionListener, DefaultTrackSelector.TrackInfo.Factory {
    public final Object owner;
    public final Object target;
    public final boolean flag;
    public final Object value;

    @Override
    public void onComplete(Exception exception) {
        Object t = this.owner;
        // owner must be a DialogButtonHandler here, while create casts it to DefaultTrackSelector.
        DialogButtonHandler factory = ((DialogButtonHandler) t);
        TaskCompletionSource callback = (TaskCompletionSource) target;
        if (exception != null) {
            // An error settles the task at once; the try variant leaves an already completed task
            // unchanged.
            callback.trySetException(exception);
            return;
        }
        if (flag) {
            CountDownLatch latch = new CountDownLatch(1);
            // The runnable receives the latch; the wait below ends early only when the count
            // reaches zero.
            new Thread(new TaskRunnable(7, factory, latch)).start();
            TimeUnit unit0 = TimeUnit.SECONDS;
            ExecutorService exec = ArticleClickHandler.EXECUTOR;
            long initialNanos = unit0.toNanos(2L);
            // The deadline is fixed once, so after an interrupt the loop waits only for what
            // remains; interrupted at 0.5 s, the next await gets about 1.5 s.
            long deadline = System.nanoTime() + initialNanos;
            boolean isInterruptedObs = false;
            // Waits up to two seconds without giving up on interrupts, then restores the interrupt flag.
            try {
                for(long remainingNanos = initialNanos;; remainingNanos = deadline - System.nanoTime()) {
                    try {
                        latch.await(remainingNanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch(InterruptedException e) {
                        isInterruptedObs = true;
                    }
                }
            } finally {
                if(isInterruptedObs) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        // Reached both when the latch opened and after the two-second timeout, since await's
        // return value is ignored.
        callback.trySetResult((TrackSelectionResult)this.value);
    }

    public TrackSelectionTask(Object owner, boolean flag, Object target, Object value) {
        this.owner = owner;
        this.target = target;
        this.flag = flag;
        this.value = value;
    }
    @Override
    public List create(int rendererIndex, TrackGroup trackGroups, int[] formatSupport) {
        return DefaultTrackSelector.a(
                (DefaultTrackSelector) owner,
                (DefaultTrackSelector.Parameters) target,
                flag,
                (int[]) value,
                rendererIndex,
                trackGroups,
                formatSupport
        );
    }
}
