/*
 * Carries a single content access value as a plain string.
 */
package com.bradano.models.home

data class ContentAccess(val content_access: String)
