/*
 * Binds a shimmer screen made of one RelativeLayout and one included shimmer layout, held in slots
 * 0 and 1 of a two-slot array. The dirty flag starts at -1, becomes 2 on invalidateAll and 0 on
 * executeBindings, and each of those calls also reaches shimmerBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;


import binding.BindingBase;

final public class HomeShimmerScreenBinding extends ShimmerBaseBinding
{

	public static final IncludedLayouts includedLayouts;

	static
	{
		// One include, registered under slot 0, with its binding read back from slot 1.
		includedLayouts = new IncludedLayouts(2);
		includedLayouts.setIncludes(0, new String[] { "item_home_shimmer" }, new int[] { 1 },
				new int[] { 2131624164 });
	}
	public long dirtyFlags = -1L;

	public HomeShimmerScreenBinding(View root)
	{
		this(root, BindingBase.mapBindings(root, 2, includedLayouts, null));
	}

	private HomeShimmerScreenBinding(View root, Object[] bindings)
	{
		super(null, root, (BaseShimmerBinding) bindings[1]);
		((RelativeLayout) bindings[0]).setTag((Object) null);
		if (this.shimmerBinding != null)
		{
			setContainedBinding(this.shimmerBinding);
		}
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public void executeBindings()
	{
		synchronized (HomeShimmerScreenBinding.this)
		{
			dirtyFlags = 0;
		}
		// Clears this binding's flag under the lock, then runs the child's bindings outside it.
		executeBindingsOn(this.shimmerBinding);
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (dirtyFlags != 0)
			{
				return true;
			}
		}
		if (this.shimmerBinding.hasPendingBindings())
		{
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			dirtyFlags = 2;
		}
		this.shimmerBinding.invalidateAll();
		requestRebind();
	}
}
