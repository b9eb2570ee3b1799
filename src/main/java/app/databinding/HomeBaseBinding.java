/*
 * Abstract base that hands its index, root and component unchanged to BindingBase.
 */
package app.databinding;

import android.view.View;

import binding.BindingBase;

abstract public class HomeBaseBinding extends BindingBase
{

	public HomeBaseBinding(int index, View root, Object component)
	{
		super(index, root, component);
	}
}
