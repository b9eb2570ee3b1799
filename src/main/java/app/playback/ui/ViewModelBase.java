/*
 * Base component that keeps a ControlsContainer reference alongside ControlComponent's dispatcher.
 * release runs the parent release and then drops controllerRef, so subclasses that override
 * release must call super to clear it.
 */
package app.playback.ui;

import controls.ControlsContainer;
import app.event.dispatch.EventDispatcher;

public abstract class ViewModelBase extends ControlComponent {
    public ControlsContainer controllerRef;

    public ViewModelBase(EventDispatcher dispatcher, ControlsContainer controllerRef) {
        super(dispatcher);
        this.controllerRef = controllerRef;
    }

    @Override
    public void release() {
        super.release();
        this.controllerRef = null;
    }

    /**
     * Valid only between construction and release, which nulls controllerRef.
     */
    public final void releaseController() {
        this.controllerRef.release();
    }
}
