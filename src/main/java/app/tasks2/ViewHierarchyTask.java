/*
 * Serializes a JSON view hierarchy in the background, then on the main thread sends the text to
 * each registered view whose id is in a copied id set and whose state timestamp is not newer than
 * this task's. Mode 0 always serializes and marks matches with status 3, skipping those already at
 * 3. Other modes return null when the hierarchy equals the holder's lastState, and mark matches
 * with status 2 only for non-empty text.
 */
package app.tasks2;

import android.text.TextUtils;

import bridge.EventDispatcher;
import bridge.ViewRegistry;

import java.util.Collections;
import java.util.HashSet;

import jsonutil.JsonUtils;

import org.json.JSONObject;

import session.StateHolder;

import viewstate.ViewState;

import viewtree.ViewNode;

public final class ViewHierarchyTask extends CallbackTask {
    public final int mode;
    public final HashSet viewIds;
    public final JSONObject hierarchy;
    public final long timestamp;

    public ViewHierarchyTask(StateHolder holder, HashSet viewIds, JSONObject hierarchy, long timestamp, int mode) {
        super(holder);
        this.mode = mode;
        // Copied, so later changes to the caller's set do not change which views this task
        // updates.
        this.viewIds = new HashSet(viewIds);
        this.hierarchy = hierarchy;
        this.timestamp = timestamp;
    }

    @Override
    public final void onResult(String str) {
        switch (this.mode) {
            case 0:
                ViewRegistry registry = ViewRegistry.instance;
                if (registry != null) {
                    for (Object item : Collections.unmodifiableCollection(registry.views)) {
                        ViewNode node = (ViewNode) item;
                        if (this.viewIds.contains(node.id)) {
                            ViewState state = node.state;
                            // Example: task timestamp 100, state timestamp 90 and status 1 gives
                            // status 3 and a dispatch; a state timestamp of 120, or a status
                            // already at 3, is skipped.
                            if (this.timestamp >= state.timestamp && state.status != 3) {
                                state.status = 3;
                                EventDispatcher.instance.dispatch(state.getId(), "setNativeViewHierarchy", str);
                            }
                        }
                    }
                }
                // Runs whether or not the registry exists or any view matched.
                super.onResult(str);
                return;
            default:
                if (!TextUtils.isEmpty(str)) {
                    ViewRegistry currentRegistry = ViewRegistry.instance;
                    if (currentRegistry != null) {
                        for (Object item : Collections.unmodifiableCollection(currentRegistry.views)) {
                            ViewNode node = (ViewNode) item;
                            if (this.viewIds.contains(node.id)) {
                                ViewState state = node.state;
                                if (this.timestamp >= state.timestamp) {
                                    state.status = 2;
                                    EventDispatcher.instance.dispatch(state.getId(), "setNativeViewHierarchy", str);
                                }
                            }
                        }
                    }
                }
                super.onResult(str);
                return;
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0:
                return this.hierarchy.toString();
            default:
                StateHolder holder = this.holder;
                JSONObject previous = (JSONObject) holder.lastState;
                JSONObject current = this.hierarchy;
                String str = null;
                // An unchanged hierarchy returns null, which the other branch of onResult treats
                // as nothing to send.
                if (JsonUtils.isEqual(current, previous)) {
                    return null;
                }
                // Stored before the text is sent, so the next task compares against it;
                // ClearCallbackTask sets it back to null.
                holder.lastState = current;
                String json = current.toString();
                if (json != null) {
                    str = json;
                }
                return str;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.mode) {
            case 0:
                onResult((String) obj);
                return;
            default:
                onResult((String) obj);
                return;
        }
    }
}
