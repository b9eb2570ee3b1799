/*
 * Binds a screen layout with six mapped views. The public constructor asks BindingBase.mapBindings
 * for a seven-slot array. The private one type-checks the slots, clears the tag of the
 * RelativeLayout in slot 0, registers the root and marks the binding dirty. The dirty state is a
 * single long guarded by the instance monitor, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;

final public class HomeListScreenBinding extends HomeBaseBinding
{

	public static final SparseIntArray VIEW_INDEX_MAP;

	static
	{
		VIEW_INDEX_MAP = new SparseIntArray();
		VIEW_INDEX_MAP.put(2131428883, 1);
		VIEW_INDEX_MAP.put(2131428258, 2);
		VIEW_INDEX_MAP.put(2131428253, 3);
		VIEW_INDEX_MAP.put(2131427441, 4);
		VIEW_INDEX_MAP.put(2131427603, 5);
		VIEW_INDEX_MAP.put(2131428992, 6);
	}
	/**
	 * Starts at -1 so the binding counts as pending even before the constructor's invalidateAll
	 * sets it to 1.
	 */
	public long dirtyFlags = -1L;

	public HomeListScreenBinding(View root)
	{
		// 7 slots: slot 0 for the root container plus the six keys mapped to slots 1 to 6.
		this(root, BindingBase.mapBindings(root, 7, null, VIEW_INDEX_MAP));
	}

	private HomeListScreenBinding(View root, Object[] bindings)
	{
		super(0, root, null);
		// Type checks of mapped views that are not kept in fields
		ImageView aImageView = (ImageView) bindings[4];
		RecyclerView aRecyclerView = (RecyclerView) bindings[5];
		TextView aTextView = (TextView) bindings[3];
		RelativeLayout aRelativeLayout = (RelativeLayout) bindings[2];
		ConstraintLayout aConstraintLayout = (ConstraintLayout) bindings[1];
		RecyclerView aRecyclerView1 = (RecyclerView) bindings[6];
		((RelativeLayout) bindings[0]).setTag((Object) null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public void executeBindings()
	{
		synchronized (HomeListScreenBinding.this)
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
