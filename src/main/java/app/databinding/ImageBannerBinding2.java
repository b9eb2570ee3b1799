/*
 * Binds a two-slot layout. Slot 1 is passed to AvatarItemBinding as the ImageView and slot 0 as
 * the ConstraintLayout. The constructor then clears avatarLayout's tag, tags the root and marks
 * the binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingBase;

final public class ImageBannerBinding2 extends AvatarItemBinding
{

	public static final SparseIntArray VIEW_INDEX_MAP;

	static
	{
		VIEW_INDEX_MAP = new SparseIntArray();
		VIEW_INDEX_MAP.put(2131428270, 1);
	}
	/**
	 * The initial -1 is nonzero, so the binding is pending from construction; invalidateAll then
	 * sets 1 and executeBindings sets 0.
	 */
	public long dirtyFlags = -1L;

	public ImageBannerBinding2(View root)
	{
		this(root, BindingBase.mapBindings(root, 2, null, VIEW_INDEX_MAP));
	}

	private ImageBannerBinding2(View root, Object[] bindings)
	{
		super(null, root, (ImageView) bindings[1], (ConstraintLayout) bindings[0]);
		this.avatarLayout.setTag((Object) null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public void executeBindings()
	{
		synchronized (ImageBannerBinding2.this)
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
