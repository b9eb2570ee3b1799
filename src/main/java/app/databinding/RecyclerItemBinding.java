/*
 * Binds a layout holding one RecyclerView. mapBindings returns two slots: slot 1 is type-checked
 * as a RecyclerView, and the RelativeLayout in slot 0 has its tag cleared before setRootTag and
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;

final public class RecyclerItemBinding extends BaseItemBinding
{

	public static final SparseIntArray VIEW_INDEX_MAP;

	static
	{
		VIEW_INDEX_MAP = new SparseIntArray();
		VIEW_INDEX_MAP.put(2131428353, 1);
	}
	/**
	 * -1 marks the binding pending from the start; the constructor's invalidateAll replaces it
	 * with 1.
	 */
	public long dirtyFlags = -1L;

	public RecyclerItemBinding(View root)
	{
		// 2 slots: 0 for the container and 1 for the single mapped key.
		this(root, BindingBase.mapBindings(root, 2, null, VIEW_INDEX_MAP));
	}

	private RecyclerItemBinding(View root, Object[] bindings)
	{
		super(0, root, null);
		// Type check of a mapped view that is not kept in a field
		RecyclerView aRecyclerView = (RecyclerView) bindings[1];
		((RelativeLayout) bindings[0]).setTag((Object) null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public void executeBindings()
	{
		synchronized (RecyclerItemBinding.this)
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
}
