// Stand-in for JW Player's LifecycleEventDispatcher (no artifact served); called members only.
package com.jwplayer.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import lifecycle.DestroyObserver;
import lifecycle.LifecycleEvent;
import lifecycle.PauseObserver;
import lifecycle.ResumeObserver;

/** Forwards the host's lifecycle to the observers registered for each event. */
public class LifecycleEventDispatcher implements DefaultLifecycleObserver {
    private final Map<LifecycleEvent, CopyOnWriteArraySet<Object>> observers = new EnumMap<>(LifecycleEvent.class);

    public LifecycleEventDispatcher(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    public void addObserver(LifecycleEvent event, Object observer) {
        CopyOnWriteArraySet<Object> set = observers.get(event);
        if (set == null) {
            set = new CopyOnWriteArraySet<>();
            observers.put(event, set);
        }
        set.add(observer);
    }

    public void removeObserver(LifecycleEvent event, Object observer) {
        CopyOnWriteArraySet<Object> set = observers.get(event);
        if (set != null) {
            set.remove(observer);
        }
    }

    private Iterable<Object> observersOf(LifecycleEvent event) {
        CopyOnWriteArraySet<Object> set = observers.get(event);
        return set != null ? set : new CopyOnWriteArraySet<>();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        for (Object o : observersOf(LifecycleEvent.ON_RESUME)) {
            if (o instanceof ResumeObserver) ((ResumeObserver) o).onResume();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        for (Object o : observersOf(LifecycleEvent.ON_PAUSE)) {
            if (o instanceof PauseObserver) ((PauseObserver) o).onPause();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        for (Object o : observersOf(LifecycleEvent.ON_DESTROY)) {
            if (o instanceof DestroyObserver) ((DestroyObserver) o).onDestroy();
        }
    }
}
