/*
 * Base type for banner bindings that passes the count, root view and component to the binding base
 * unchanged.
 */
package app.databinding;

import android.view.View;

import binding.BindingBase;

public abstract class BannerBinding extends BindingBase {
   public BannerBinding(int fieldCount, View view, Object component) {
      super(fieldCount, view, component);
   }
}
