/*
 * Mutable holder for one TBLNativeUnit, set to null when CachedNativePage.clear releases it.
 */
package app.taboola;

import com.cyratra.android.tblnative.TBLNativeUnit;

public abstract class NativeUnitHolder {

   public TBLNativeUnit unit;
}
