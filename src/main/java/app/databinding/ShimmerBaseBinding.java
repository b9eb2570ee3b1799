/*
 * Abstract base for a layout with one included shimmer child: it passes 1 to BindingBase and keeps
 * that child binding in a final field.
 */
package app.databinding;

import android.view.View;

import binding.BindingBase;
import binding.BindingComponent;

abstract public class ShimmerBaseBinding extends BindingBase
{
	final public BaseShimmerBinding shimmerBinding;

	public ShimmerBaseBinding(BindingComponent bindingComponent, View root, BaseShimmerBinding aBaseShimmerBinding)
	{
		super(1, root, bindingComponent);
		shimmerBinding = aBaseShimmerBinding;
	}
}
