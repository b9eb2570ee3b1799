/*
 * Thread whose run depends on kind. Kinds 0 and 2 set the thread priority to 9 or 10 before
 * running the runnable, and kind 3 from the name-and-runnable constructor just runs it. Kind 1
 * from the name-only constructor loops over a shared job queue.
 */
package app.threading;

import android.os.Process;

import java.util.concurrent.locks.ReentrantLock;

import jobs.JobQueue;
import jobs.JobSource;

public final class PriorityThread extends Thread {
    public final int kind;

    public PriorityThread(Runnable runnable, int i) {
        super(runnable);
        this.kind = i;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                Process.setThreadPriority(9);
                super.run();
                return;
            case 1:
                while (true) {
                    try {
                        while (true) {
                            // Each job is fetched under the queue lock but executed after
                            // unlocking, so the lock is not held while a job runs.
                            ReentrantLock reentrantLock = JobQueue.queueLock;
                            reentrantLock.lock();
                            JobQueue job;
                            try {
                                job = JobSource.next();
                                // The loop ends when next returns the current job, which is then
                                // cleared; for example, a null from next while no current job is
                                // set also ends it.
                                if (job == JobQueue.currentJob) {
                                    JobQueue.currentJob = null;
                                    return;
                                }
                            } finally {
                                reentrantLock.unlock();
                            }
                            if (job != null) {
                                job.execute();
                            }
                        }
                    } catch (InterruptedException ignored) {
                        // an interruption does not stop the loop
                    }
                }
            case 2:
                Process.setThreadPriority(10);
                super.run();
                return;
            default:
                super.run();
                return;
        }
    }

    public PriorityThread(String str) {
        super(str);
        this.kind = 1;
    }

    public PriorityThread(String str, Runnable runnable) {
        super(runnable, str);
        this.kind = 3;
    }
}
