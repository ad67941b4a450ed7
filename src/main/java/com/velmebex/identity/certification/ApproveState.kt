package com.velmebex.identity.certification

/**
 * A profile's identity approval states. The profile stores approve_state as the ordinal: 0 nothing
 * uploaded, 1 set once the identity is uploaded, 2 approved, 3 rejected.
 */
enum class ApproveState {
    TO_BE_UPLOAD,
    UPLOADED,
    ADOPT,
    REJECT,
}
