/*
 * Binds a home screen that embeds one included shimmer layout. The public constructor fills a
 * 17-slot array through mapBindings. The private constructor stores slot 0 as rootLayout and slot
 * 2 as shimmerBinding, links the child when present, tags the root and invalidates. Each operation
 * on dirty state reaches the child too: invalidateAll marks both, hasPendingBindings checks this
 * binding first and then the child, and executeBindings clears its own flag before running the
 * child's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.bradano.subscription.bannerWithDot.DrawableIndicator;

import binding.BindingBase;

final public class HomeScreenBinding2 extends IncludedBaseBinding
{

	public static final IncludedLayouts includedLayouts;
	public static final SparseIntArray VIEW_INDEX_MAP;

	static
	{
		// Registers one include under slot 1 whose binding lands in slot 2, the slot the
		// constructor casts to BaseShimmerBinding.
		includedLayouts = new IncludedLayouts(17);
		includedLayouts.setIncludes(1, new String[] { "item_home_shimmer" }, new int[] { 2 },
				new int[] { 2131624164 });
		VIEW_INDEX_MAP = new SparseIntArray();
		VIEW_INDEX_MAP.put(2131427438, 3);
		VIEW_INDEX_MAP.put(2131427457, 4);
		VIEW_INDEX_MAP.put(2131428861, 5);
		VIEW_INDEX_MAP.put(2131427667, 6);
		VIEW_INDEX_MAP.put(2131428401, 7);
		VIEW_INDEX_MAP.put(2131427466, 8);
		VIEW_INDEX_MAP.put(2131427465, 9);
		VIEW_INDEX_MAP.put(2131427464, 10);
		VIEW_INDEX_MAP.put(2131427463, 11);
		VIEW_INDEX_MAP.put(2131427608, 12);
		VIEW_INDEX_MAP.put(2131428343, 13);
		VIEW_INDEX_MAP.put(2131428513, 14);
		VIEW_INDEX_MAP.put(2131427692, 15);
		VIEW_INDEX_MAP.put(2131427693, 16);
	}
	public long dirtyFlags = -1L;

	public HomeScreenBinding2(View root)
	{
		// 17 slots: 0 root layout, 1 include container, 2 shimmer binding, and the 14 mapped keys
		// at 3 to 16.
		this(root, BindingBase.mapBindings(root, 17, includedLayouts, VIEW_INDEX_MAP));
	}

	private HomeScreenBinding2(View root, Object[] bindings)
	{
		super(null, root, (RelativeLayout) bindings[0], (BaseShimmerBinding) bindings[2]);
		// Type checks of mapped views that are not kept in fields
		AppBarLayout aAppBarLayout = (AppBarLayout) bindings[3];
		ImageView aImageView = (ImageView) bindings[4];
		DrawableIndicator aDrawableIndicator = (DrawableIndicator) bindings[11];
		ViewPager2 aViewPager2 = (ViewPager2) bindings[10];
		RelativeLayout aRelativeLayout = (RelativeLayout) bindings[9];
		RelativeLayout aRelativeLayout1 = (RelativeLayout) bindings[8];
		TextView aTextView = (TextView) bindings[12];
		RelativeLayout aRelativeLayout2 = (RelativeLayout) bindings[6];
		RelativeLayout aRelativeLayout3 = (RelativeLayout) bindings[15];
		TextView aTextView1 = (TextView) bindings[16];
		TextView aTextView2 = (TextView) bindings[13];
		NestedScrollView aNestedScrollView = (NestedScrollView) bindings[7];
		RecyclerView aRecyclerView = (RecyclerView) bindings[14];
		TextView aTextView3 = (TextView) bindings[5];
		this.rootLayout.setTag((Object) null);
		((RelativeLayout) bindings[1]).setTag((Object) null);
		// A null slot 2 skips linking the child to this binding.
		if (this.shimmerBinding != null)
		{
			setContainedBinding(this.shimmerBinding);
		}
		this.setRootTag(root);
		// Runs last because it reaches shimmerBinding, which the super constructor has already
		// set.
		this.invalidateAll();
	}

	@Override
	public void executeBindings()
	{
		synchronized (HomeScreenBinding2.this)
		{
			dirtyFlags = 0;
		}
		executeBindingsOn(this.shimmerBinding);
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			// Any nonzero value, including the initial -1, answers true without consulting the
			// child.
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
			// Stores 2 rather than the 1 used by the single-layout bindings; this class only tests
			// zero against nonzero.
			dirtyFlags = 2;
		}
		this.shimmerBinding.invalidateAll();
		requestRebind();
	}
}
