package app.playback.ui;

import app.controls.PlayerController;
import app.event.dispatch.EventDispatcher;

public abstract class ViewModelBase extends MediaHandler {
    public PlayerController controllerRef;

    public ViewModelBase(EventDispatcher dispatcher, PlayerController controllerRef) {
        super(dispatcher);
        this.controllerRef = controllerRef;
    }

    @Override
    public void destroy() {
        super.destroy();
        this.controllerRef = null;
    }

    /**
     * Valid only between construction and destroy, which nulls controllerRef.
     */
    public final void releaseController() {
        this.controllerRef.release();
    }
}
