package eventstore;

import com.cyratra.android.global_components.network.TBLNetworkManager;

import java.util.ArrayList;

/**
 * The Taboola events manager's request store: its network manager, the requests waiting to be sent
 * and whether a send is running (set up by TaboolaImpl, held by EventSender).
 */
public final class EventStore {
    public TBLNetworkManager networkManager;
    public ArrayList pendingRequests;
    public boolean sending;
}
