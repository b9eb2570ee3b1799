/*
 * Binds a premium screen with the same 17-slot shape as the list variant: slot 0 is the root, slot
 * 1 the include container, slot 2 the PremiumIconLayoutBinding child, and slots 3 to 16 come from
 * the key table. Dirty state is one long under the instance monitor, and each operation on it is
 * also passed to premiumIconBinding: marking, the pending query and execution.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;

final public class PremiumScreenBinding3 extends BasePremiumBinding
{

	public static final IncludedLayouts includedLayouts;
	public static final SparseIntArray VIEW_INDEX_MAP;

	static
	{
		includedLayouts = new IncludedLayouts(17);
		// A single include under slot 1; its binding is stored in slot 2 and read there by the
		// private constructor.
		includedLayouts.setIncludes(1, new String[] { "premium_icon_layout" }, new int[] { 2 },
				new int[] { 2131624340 });
		VIEW_INDEX_MAP = new SparseIntArray();
		VIEW_INDEX_MAP.put(2131428883, 3);
		VIEW_INDEX_MAP.put(2131428258, 4);
		VIEW_INDEX_MAP.put(2131428253, 5);
		VIEW_INDEX_MAP.put(2131428884, 6);
		VIEW_INDEX_MAP.put(2131428882, 7);
		VIEW_INDEX_MAP.put(2131428528, 8);
		VIEW_INDEX_MAP.put(2131428227, 9);
		VIEW_INDEX_MAP.put(2131428226, 10);
		VIEW_INDEX_MAP.put(2131428228, 11);
		VIEW_INDEX_MAP.put(2131428867, 12);
		VIEW_INDEX_MAP.put(2131428552, 13);
		VIEW_INDEX_MAP.put(2131428856, 14);
		VIEW_INDEX_MAP.put(2131427603, 15);
		VIEW_INDEX_MAP.put(2131428992, 16);
	}
	/**
	 * -1 at construction counts as pending until invalidateAll sets 1 and executeBindings sets 0.
	 */
	public long dirtyFlags = -1L;
	/**
	 * Read from slot 2. executeBindings, hasPendingBindings and invalidateAll all forward to it.
	 */
	public final PremiumIconLayoutBinding premiumIconBinding;

	public PremiumScreenBinding3(View root)
	{
		// mapBindings gets a size of 17 so that the highest mapped slot, 16, fits.
		this(root, BindingBase.mapBindings(root, 17, includedLayouts, VIEW_INDEX_MAP));
	}

	private PremiumScreenBinding3(View root, Object[] bindings)
	{
		super(null, root, (RelativeLayout) bindings[1]);
		((RelativeLayout) bindings[0]).setTag((Object) null);
		// Assigned before invalidateAll below, which calls premiumIconBinding.invalidateAll and so
		// needs the field set.
		this.premiumIconBinding = (PremiumIconLayoutBinding) bindings[2];
		// Type checks of mapped views that are not kept in fields
		RecyclerView aRecyclerView = (RecyclerView) bindings[15];
		ImageView aImageView = (ImageView) bindings[10];
		LinearLayout aLinearLayout = (LinearLayout) bindings[9];
		TextView aTextView = (TextView) bindings[11];
		TextView aTextView1 = (TextView) bindings[5];
		RelativeLayout aRelativeLayout = (RelativeLayout) bindings[4];
		ImageView aImageView1 = (ImageView) bindings[8];
		TextView aTextView2 = (TextView) bindings[13];
		TextView aTextView3 = (TextView) bindings[14];
		TextView aTextView4 = (TextView) bindings[12];
		ImageView aImageView2 = (ImageView) bindings[7];
		ConstraintLayout aConstraintLayout = (ConstraintLayout) bindings[3];
		ConstraintLayout aConstraintLayout1 = (ConstraintLayout) bindings[6];
		RecyclerView aRecyclerView1 = (RecyclerView) bindings[16];
		if (this.premiumIconBinding != null)
		{
			setContainedBinding(this.premiumIconBinding);
		}
		this.rootLayout.setTag((Object) null);
		this.setRootTag(root);
		// Last step, so the flag and the child are marked only once every slot has been read and
		// cast.
		this.invalidateAll();
	}

	@Override
	public void executeBindings()
	{
		synchronized (PremiumScreenBinding3.this)
		{
			dirtyFlags = 0;
		}
		executeBindingsOn(this.premiumIconBinding);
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
		// Reached only when this binding's own flag is 0; the child's answer then decides the
		// result.
		if (this.premiumIconBinding.hasPendingBindings())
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
			dirtyFlags = 1L;
		}
		this.premiumIconBinding.invalidateAll();
		requestRebind();
	}
}
