/*
 * A content observer whose mode is fixed at construction and picks how it reacts to a change. Mode
 * 1 sets a shared flag and mode 2 increments a shared counter. Mode 0 and any other value only run
 * the base behavior, and mode 0 also logs the URI form.
 */
package com.velmebex.express.web.screenshot;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.v2_2;

/**
 * 截屏监听类
 */
public final class UriObserver extends ContentObserver {

    public final int mode;

    public UriObserver(Handler handler, int i) {
        super(handler);
        this.mode = i;
    }

    @Override
    public void onChange(boolean z) {
        switch (this.mode) {
            case 0:
                super.onChange(z);
                return;
            case 1:
                v2_2.d.set(true);
                return;
            case 2:
                f3_2.i.incrementAndGet();
                return;
            default:
                super.onChange(z);
                return;
        }
    }

    @Override
    public void onChange(boolean z, Uri uri) {
        switch (this.mode){
            case 0:
                super.onChange(z, uri);
                Log.e("CaptureScreenHelper","UriObserver==="+z +",  "+uri);
                break;

            // The base URI callback forwards to onChange(boolean), so modes 1 and 2 still set the
            // flag or bump the counter here.
            default:
                super.onChange(z, uri);
                break;
        }

    }
}
