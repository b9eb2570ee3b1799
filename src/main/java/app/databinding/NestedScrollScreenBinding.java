/*
 * Binds a nested-scroll screen whose scroll view is supplied by the caller. The class keeps a
 * three-entry key table and a dirty flag: invalidateAll sets it to 1, executeBindings resets it to
 * 0 and hasPendingBindings compares it with 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import binding.BindingComponent;

final public class NestedScrollScreenBinding extends ScrollContentBinding
{

	public static final SparseIntArray VIEW_INDEX_MAP;

	static
	{
		VIEW_INDEX_MAP = new SparseIntArray();
		VIEW_INDEX_MAP.put(2131427667, 1);
		VIEW_INDEX_MAP.put(2131428551, 2);
		VIEW_INDEX_MAP.put(2131428615, 3);
	}
	/**
	 * Left at its default 0, unlike the -1 start of the bindings that map their own views.
	 */
	public long dirtyFlags;

	@Override
	public void executeBindings()
	{
		synchronized (NestedScrollScreenBinding.this)
		{
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (dirtyFlags == 0)
			{
				return false;
			}
		}
		return true;
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	public NestedScrollScreenBinding(BindingComponent bindingComponent, View root, NestedScrollView aNestedScrollView)
	{
		super(bindingComponent, root, aNestedScrollView);
	}
}
