// Stand-in for the PAL platform signal collector (library not served): called members only.
package com.google.ads.interactivemedia.pal;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.ExecutorService;

public interface PlatformSignalCollector {
    Task<Bundle> collectSignals(Context context, ExecutorService executorService);
}
