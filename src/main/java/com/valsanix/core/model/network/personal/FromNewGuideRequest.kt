/*
 * Holds an optional reference image and an optional text prompt, either of which may be null.
 */
package com.valsanix.core.model.network.personal

data class FromNewGuideRequest(val referenced_image: String?, val text_prompt: String?)
