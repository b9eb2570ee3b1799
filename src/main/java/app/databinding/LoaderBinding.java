/*
 * Loader item binding with one mapped key and a flag-only lifecycle. Its constructor forwards
 * index, root and component to BaseItemBinding without reading any slot.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

final public class LoaderBinding extends BaseItemBinding
{

	public static final SparseIntArray VIEW_INDEX_MAP;

	static
	{
		VIEW_INDEX_MAP = new SparseIntArray();
		VIEW_INDEX_MAP.put(2131428353, 1);
	}
	/**
	 * Defaults to 0, so nothing is pending until invalidateAll stores 1.
	 */
	public long dirtyFlags;

	@Override
	public void executeBindings()
	{
		synchronized (LoaderBinding.this)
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

	public LoaderBinding(int index, View root, Object component)
	{
		super(index, root, component);
	}
}
