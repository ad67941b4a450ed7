package com.velmebex.common.evaluate

/**
 * Told by the evaluation screen that an evaluation was committed, with the position of the
 * evaluated item in the caller's list.
 */
interface CommitSuccess {
    fun commit(dataPosition: Int?)
}
