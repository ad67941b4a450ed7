// Stand-in for HMS's task failure listener (not served).
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
