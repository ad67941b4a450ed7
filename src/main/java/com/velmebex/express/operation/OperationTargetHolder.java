package com.velmebex.express.operation;

/**
 * Holds one RevisionTimeFragment fixed at construction; it may be null.
 */
public final class OperationTargetHolder {
    public final RevisionTimeFragment target;

    public OperationTargetHolder(RevisionTimeFragment revisionTimeFragment) {
        this.target = revisionTimeFragment;
    }
}
