package app.ui.watcher

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher that reacts only where a subclass overrides: every callback does nothing by
 * default.
 */
abstract class SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
