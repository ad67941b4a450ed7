package com.velmebex.express.deliver

import androidx.annotation.Keep

@Keep
data class Prompt(
    val type: String,
    val message: String,
    val en_message: String,
    val cn_message: String
)

/** What the prompt endpoint answers: its list of prompts. */
typealias PromptData = List<Prompt>
