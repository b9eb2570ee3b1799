/*
 * Holds a card item binding whose views come from its caller. Its only binding state is one
 * dirty-flag word: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.BindingComponent;

final public class CardItemBinding extends BaseTitleItemBinding
{

	/**
	 * Static table, filled once when the class loads, that pairs three keys with slots 1, 2 and 3.
	 */
	public static final SparseIntArray VIEW_INDEX_MAP;

	static
	{
		VIEW_INDEX_MAP = new SparseIntArray();
		VIEW_INDEX_MAP.put(2131428240, 1);
		VIEW_INDEX_MAP.put(2131428864, 2);
		VIEW_INDEX_MAP.put(2131428866, 3);
	}
	/**
	 * Not initialised, so it starts at 0 and hasPendingBindings returns false until invalidateAll
	 * first runs.
	 */
	public long dirtyFlags;

	@Override
	public void executeBindings()
	{
		// CardItemBinding.this is the same monitor as the plain this used below, so all three
		// methods take one lock.
		synchronized (CardItemBinding.this)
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

	public CardItemBinding(BindingComponent bindingComponent, View root, LinearLayout aLinearLayout,
			ImageView aImageView, FrameLayout aFrameLayout, TextView aTextView)
	{
		super(bindingComponent, root, aLinearLayout, aImageView, aFrameLayout, aTextView);
	}
}
