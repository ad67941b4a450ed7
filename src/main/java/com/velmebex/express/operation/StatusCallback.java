/*
 * Callback that receives a ProcessingStatus together with an enabled flag.
 */
package com.velmebex.express.operation;

import com.velmebex.enterpriseuser.record.ProcessingStatus;

public interface StatusCallback {

    void operation(ProcessingStatus processingStatus, boolean enabled);
}
