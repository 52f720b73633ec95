package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play services API client (shortened name f). The sign-in service is not
 * rebuilt: connecting always succeeds at once and tells each connection listener.
 */
public class f {

    private final List<b> connectionListeners;
    private boolean connected;

    f(List<b> connectionListeners) {
        this.connectionListeners = connectionListeners;
    }

    /** Connects. */
    public void b() {
        connected = true;
        for (b listener : connectionListeners) {
            listener.a((Bundle) null);
        }
    }

    /** Disconnects. */
    public void c() {
        connected = false;
    }

    /** Is connected. */
    public boolean d() {
        return connected;
    }

    /** Connection listener. */
    public interface b {
        void a(Bundle connectionHint);

        void a_(int cause);
    }

    /** Connection failure listener. */
    public interface c {
        void a(b_2 result);
    }

    /** Builder. */
    public static class a_2 {

        private final List<b> connectionListeners = new ArrayList<>();

        public a_2(Context context) {
        }

        public a_2 a(b listener) {
            connectionListeners.add(listener);
            return this;
        }

        /** Failures never happen in the stand-in, so the listener is not kept. */
        public a_2 a(c listener) {
            return this;
        }

        /** An API or a scope; the stand-in serves them all. */
        public a_2 a(Object apiOrScope) {
            return this;
        }

        public f b() {
            return new f(connectionListeners);
        }
    }
}
