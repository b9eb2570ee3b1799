package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A pending bind request to the messaging service; {@link #b} completes when it is handled. */
public final class C_2 {
    public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();
}
