/*
 * Holds three optional, mutable banner strings, and is Serializable so Java serialization can
 * write it.
 */
package com.bradano.models.subscription

import java.io.Serializable

data class SubscriptionBanner(var banner_image:String?=null,var banner_title:String?=null,var image_sizes:String?=null):
    Serializable
