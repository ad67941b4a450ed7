package imaging

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object ImageUriResolver {
    /** The file path in the DATA column of the first row [uri] matches, or null when there is none. */
    @JvmStatic
    fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        val column = MediaStore.MediaColumns.DATA
        context.contentResolver.query(uri ?: return null, arrayOf(column), selection, selectionArgs, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(column)
                if (index > -1) {
                    return cursor.getString(index)
                }
            }
        }
        return null
    }
}
