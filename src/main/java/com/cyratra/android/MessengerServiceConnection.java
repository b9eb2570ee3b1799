/*
 * Ties a ServiceMessenger's state to the bind lifecycle of an Android service. On connect it wraps
 * the binder in a Messenger, sends the messages queued while disconnected in FIFO order, and only
 * then marks the holder connected. On disconnect it drops the messenger and clears the flag,
 * leaving the pending queue untouched.
 */
package com.cyratra.android;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import messaging.ServiceMessenger;
import logging.Logger2;

import java.util.LinkedList;

public final class MessengerServiceConnection implements ServiceConnection {
    public final ServiceMessenger messengerHolder;

    public MessengerServiceConnection(ServiceMessenger messengerHolder) {
        this.messengerHolder = messengerHolder;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName className, IBinder service) {
        this.messengerHolder.messenger = new Messenger(service);
        ServiceMessenger serviceMessenger = this.messengerHolder;
        Logger2.info("q", "onServiceConnected");
        // Flush the messages queued while the service was not connected
        while (((LinkedList) serviceMessenger.pendingMessages).size() > 0) {
            try {
                ((Messenger) serviceMessenger.messenger).send((Message) ((LinkedList) serviceMessenger.pendingMessages).poll());
            } catch (RemoteException e6) {
                Log.e("q", "sendPendingMessages", e6);
            }
        }
        // connected turns true only after the backlog has been drained.
        serviceMessenger.connected = true;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName className) {
        Logger2.info("q", "onServiceDisconnected");
        ServiceMessenger serviceMessenger = this.messengerHolder;
        // Messages queued while disconnected stay queued until the next onServiceConnected.
        serviceMessenger.messenger = null;
        serviceMessenger.connected = false;
    }
}
