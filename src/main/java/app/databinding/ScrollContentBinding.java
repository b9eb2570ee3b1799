/*
 * Abstract base that passes 0 and the given component to BindingBase and keeps the caller's
 * NestedScrollView in the final scrollView field.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import binding.BindingBase;
import binding.BindingComponent;

abstract public class ScrollContentBinding extends BindingBase
{
	final public NestedScrollView scrollView;

	public ScrollContentBinding(BindingComponent bindingComponent, View root, NestedScrollView aNestedScrollView)
	{
		super(0, root, bindingComponent);
		scrollView = aNestedScrollView;
	}
}
