/*
 * Mutable wrapper pairing a status flag and message with one VersionData; time is the only
 * nullable field, so every other field must be set.
 */
package com.bradano.models.version

data class VersionResponse(var status: Boolean,
                          var message: String,
                          var data: VersionData,
                          var time: Long?,
                          var interval:Long,
                          var limit:Long,
                          var cd_time:Long)
