package com.google.android.gms.common.api;

/** Stand-in for the Play services result callback (shortened name j). */
public interface j<R> {
    void a(R result);
}
