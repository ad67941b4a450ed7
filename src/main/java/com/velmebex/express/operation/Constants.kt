package com.velmebex.express.operation

/**
 * Action codes OperationDialog sends to its callback; the lists handle 1 (催件, reminder),
 * 2 (收件偏好, receipt preference) and 3 (改约, the delivery-time change, RevisionTimeFragment).
 */
object Constants {
    const val NotReceivePackage = 1
    const val ReceiptPreferences = 2
    const val ChangePackageStatusCall = 3
}
