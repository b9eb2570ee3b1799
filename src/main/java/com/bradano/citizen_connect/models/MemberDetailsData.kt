/*
 * Holds a member's profile, party, place, average rating and feedback, with optional credit,
 * source link, manifesto and feedback list. Java serialization works only if any non-null
 * MemberManifestoDetails is Serializable too.
 */
package com.bradano.citizen_connect.models

import java.io.Serializable

/**
 * Numeric-looking fields such as age and average_rating are Strings and need parsing before
 * arithmetic; a null manifesto_details or feedback means the data is absent.
 */
data class MemberDetailsData(val id: String,
                             val member_name: String,
                             val age: String,
                             val member_image: String,
                             val credit_source: String?,
                             val source_link: String?,
                             val party_name: String,
                             val constituency: String,
                             val state: String,
                             val average_rating: String,
                             val view_type: String,
                             val provide_feedback: String,
                             val manifesto_details: MemberManifestoDetails?,
                             val feedback: List<FeedbackData>?
) : Serializable
