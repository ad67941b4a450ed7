/*
 * Android activity with no UI of its own that closes as soon as its creation runs.
 */
package app.di;

import android.app.Activity;
import android.os.Bundle;

/**
 * Finishes itself right after creation.
 */
public final class PlaceholderActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
