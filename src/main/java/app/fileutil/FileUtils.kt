/*
 * Provides static precondition helpers: a runtime-permission check that requests whatever is
 * missing, and index and state checks that throw with formatted messages. checkPositionIndexes
 * builds its message with badPositionIndex. A negative size can make that call throw
 * IllegalArgumentException before the IndexOutOfBoundsException is created.
 */
@file:OptIn(kotlin.io.path.ExperimentalPathApi::class)

package app.fileutil

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.wildma.idcardcamera.camera.CameraActivity

object FileUtils {
    @JvmStatic
    fun requestMissingPermissions(activity: CameraActivity, permissions: Array<String>): Boolean {
        val missingPermissions = ArrayList<String>()
        //检测权限
        permissions.forEach {
            if (ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(it)
            }
        }
        if (missingPermissions.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                activity, missingPermissions.toTypedArray(),
                19
            )
            return false
        }
        return true
    }

    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        // Valid indexes are 0 until size. Index 5 with size 5 throws "index (5) must be less than
        // size (5)".
        if (index >= 0 && index < size) {
            return
        }
        val message = if (index >= 0) {
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            String.format("%s (%s) must be less than size (%s)", "index", index, size)
        } else {
            String.format("%s (%s) must not be negative", "index", index)
        }
        throw IndexOutOfBoundsException(message)
    }

    @JvmStatic
    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        // Accepts 0 <= start <= end <= size, so start == end, an empty range, passes. For example,
        // start 2, end 1, size 5 gives the "must not be less than start index" message.
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException(
                if (start < 0 || start > size) {
                    badPositionIndex(start, size, "start index")
                } else if (end < 0 || end > size) {
                    badPositionIndex(end, size, "end index")
                } else {
                    String.format("end index (%s) must not be less than start index (%s)", end, start)
                }
            )
        }
    }

    @JvmStatic
    fun badPositionIndex(index: Int, size: Int, msg: String): String {
        // Called only for an out-of-range index; a negative index is reported before size is
        // checked.
        return if (index < 0) {
            String.format("%s (%s) must not be negative", msg, index)
        } else if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        } else { // index > size
            String.format("%s (%s) must not be greater than size (%s)", msg, index, size)
        }
    }

    @JvmStatic
    fun checkState(expression: Boolean, errorMessageTemplate: String, vararg errorMessageArgs: Any?) {
        // check throws IllegalStateException, and the message is formatted only when expression is
        // false.
        check(expression) { String.format(errorMessageTemplate, *errorMessageArgs) }
    }
}
