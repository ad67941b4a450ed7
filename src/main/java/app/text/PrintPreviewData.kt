package app.text

import com.velmebex.express.printer.data.PrintSetting

/**
 * The print preview and its settings dialog hold the label printer's settings under this name.
 */
typealias PrintPreviewData = PrintSetting
