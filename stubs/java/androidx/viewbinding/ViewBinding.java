// Replacement for androidx.databinding:viewbinding (served only outside Maven Central): the binding interface.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
