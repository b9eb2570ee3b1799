/*
 * Abstract base for a layout with an included shimmer child. It passes 1 as BindingBase's first
 * argument, where ScrollContentBinding and CardViewBinding pass 0, and keeps the root
 * RelativeLayout and the child binding in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import binding.BindingBase;
import binding.BindingComponent;

abstract public class IncludedBaseBinding extends BindingBase
{
	final public RelativeLayout rootLayout;
	final public BaseShimmerBinding shimmerBinding;

	public IncludedBaseBinding(BindingComponent bindingComponent, View root, RelativeLayout aRelativeLayout,
			BaseShimmerBinding aBaseShimmerBinding)
	{
		super(1, root, bindingComponent);
		rootLayout = aRelativeLayout;
		shimmerBinding = aBaseShimmerBinding;
	}
}
