/*
 * Declares one method to inject a PrintPreviewSeniorFragment's dependencies.
 */
package com.velmebex.express.printer.ui.preview;

public interface PrintPreviewSeniorFragment_GeneratedInjector {
  void injectPrintPreviewSeniorFragment(PrintPreviewSeniorFragment printPreviewSeniorFragment);
}
