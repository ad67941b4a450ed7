package web

/**
 * How a web page is shown (title bar, back button, title, zoom), as the web fragment hands it to the scheme interceptor.
 */
class WebMetadata {
    var titleBarVisible = true
    var backVisible = true
    var titleText = ""
    var zoomEnabled = false
    var builtInZoomEnabled = false
}
