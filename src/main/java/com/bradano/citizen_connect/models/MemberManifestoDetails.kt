/*
 * Pairs a manifesto image string with a list of manifesto entries, and is Serializable.
 */
package com.bradano.citizen_connect.models

import java.io.Serializable

data class MemberManifestoDetails(
    val manifesto_image: String,
    val manifesto_list: List<String>
) : Serializable
