package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play services API client. The sign-in service is not rebuilt: connecting
 * always succeeds at once and tells each connection listener.
 */
public class GoogleApiClient {

    private final List<ConnectionCallbacks> connectionListeners;
    private boolean connected;

    GoogleApiClient(List<ConnectionCallbacks> connectionListeners) {
        this.connectionListeners = connectionListeners;
    }

    public void connect() {
        connected = true;
        // Calls each listener at once, inside connect, even when already connected; the library
        // connects asynchronously and reports afterwards.
        for (ConnectionCallbacks listener : connectionListeners) {
            listener.onConnected(null);
        }
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {

        private final List<ConnectionCallbacks> connectionListeners = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks listener) {
            connectionListeners.add(listener);
            return this;
        }

        /** Failures never happen in the stand-in, so the listener is not kept. */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        /** The stand-in serves every API. */
        public Builder addApi(Object api) {
            return this;
        }

        /** The stand-in grants every scope. */
        public Builder addScope(Object scope) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(connectionListeners);
        }
    }
}
