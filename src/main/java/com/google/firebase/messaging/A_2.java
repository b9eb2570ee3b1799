package com.google.firebase.messaging;

import android.content.Intent;

/** Completion of a wakeful intent once its task is done (releases the library's wake lock). */
public final class A_2 {
    private A_2() {
    }

    public static void a(Intent intent) {
        WakeLockHolder.completeWakefulIntent(intent);
    }
}
