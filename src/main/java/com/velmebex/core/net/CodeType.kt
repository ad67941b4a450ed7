package com.velmebex.core.net

/**
 * Where a SpecifiedNetHandler's handleCode is looked for: NET in the code of an error response
 * (non-2xx), BIZ in the code of a successful response.
 */
enum class CodeType {
    NET,
    BIZ
}
