/*
 * Holds a single non-null prompt string.
 */
package com.valsanix.core.model.network.personal

data class PromptRequest(val prompt: String)
