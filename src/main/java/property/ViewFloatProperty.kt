package property

/** The view whose float property AppUrlHelper's getFloat/setFloat read and write. */
typealias ViewFloatProperty = android.view.View
