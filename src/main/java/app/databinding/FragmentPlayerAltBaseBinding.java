/*
 * Abstract layer that passes its three arguments unchanged to BindingBase and adds nothing else.
 */
package app.databinding;

import android.view.View;

import binding.BindingBase;

public abstract class FragmentPlayerAltBaseBinding extends BindingBase {
   public FragmentPlayerAltBaseBinding(int localFieldCount, View root, Object bindingComponent) {
      super(localFieldCount, root, bindingComponent);
   }
}
