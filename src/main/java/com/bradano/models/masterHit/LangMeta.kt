/*
 * Serializable pair of state and category metadata sharing one type.
 */
package com.bradano.models.masterHit

import java.io.Serializable

data class LangMeta(val state_meta: StateCategoryMeta,
                    val category_meta: StateCategoryMeta):Serializable
