package paging

import com.facebook.internal.FeatureManager

/** A feature check waiting for its answer: [callback] is told whether [key] is enabled. */
class DefaultSpanLookup(
    @JvmField val key: FeatureManager.Feature,
    @JvmField val callback: FeatureManager.Callback,
)
