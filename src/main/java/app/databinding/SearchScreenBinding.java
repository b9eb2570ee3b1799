/*
 * Binds a search screen with 27 mapped views. The public constructor gets a 28-slot array from
 * mapBindings. The private one hands 22 slots to the BaseHomeBinding constructor in a fixed order
 * that does not follow slot numbers, type-checks four more, clears the tag on the ConstraintLayout
 * in slot 0, tags the root and marks itself dirty. The binding state is a lone long flag guarded
 * by the instance monitor, and executeBindings just zeroes it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingBase;

final public class SearchScreenBinding extends BaseHomeBinding
{

	public static final SparseIntArray VIEW_INDEX_MAP;

	static
	{
		VIEW_INDEX_MAP = new SparseIntArray();
		VIEW_INDEX_MAP.put(2131428876, 1);
		VIEW_INDEX_MAP.put(2131427457, 2);
		VIEW_INDEX_MAP.put(2131428861, 3);
		VIEW_INDEX_MAP.put(2131428249, 4);
		VIEW_INDEX_MAP.put(2131428600, 5);
		VIEW_INDEX_MAP.put(2131428595, 6);
		VIEW_INDEX_MAP.put(2131428554, 7);
		VIEW_INDEX_MAP.put(2131428555, 8);
		VIEW_INDEX_MAP.put(2131428556, 9);
		VIEW_INDEX_MAP.put(2131427949, 10);
		VIEW_INDEX_MAP.put(2131427950, 11);
		VIEW_INDEX_MAP.put(2131427951, 12);
		VIEW_INDEX_MAP.put(2131428015, 13);
		VIEW_INDEX_MAP.put(2131428016, 14);
		VIEW_INDEX_MAP.put(2131428017, 15);
		VIEW_INDEX_MAP.put(2131427883, 16);
		VIEW_INDEX_MAP.put(2131427884, 17);
		VIEW_INDEX_MAP.put(2131427885, 18);
		VIEW_INDEX_MAP.put(2131428704, 19);
		VIEW_INDEX_MAP.put(2131428559, 20);
		VIEW_INDEX_MAP.put(2131428561, 21);
		VIEW_INDEX_MAP.put(2131428558, 22);
		VIEW_INDEX_MAP.put(2131428699, 23);
		VIEW_INDEX_MAP.put(2131427653, 24);
		VIEW_INDEX_MAP.put(2131427652, 25);
		VIEW_INDEX_MAP.put(2131427649, 26);
		VIEW_INDEX_MAP.put(2131427693, 27);
	}
	/**
	 * The -1 start makes the binding pending before invalidateAll lowers the flag to 1.
	 */
	public long dirtyFlags = -1L;

	public SearchScreenBinding(View root)
	{
		// 28 = slot 0 plus the 27 keys mapped to slots 1 to 27.
		this(root, BindingBase.mapBindings(root, 28, null, VIEW_INDEX_MAP));
	}

	private SearchScreenBinding(View root, Object[] bindings)
	{
		// The argument order follows BaseHomeBinding's parameter list, not slot order: slot 2
		// comes first, then 26, 25 and 27. Reordering these casts would hand views to the wrong
		// parameters or throw ClassCastException.
		super(null, root, (ImageView) bindings[2], (TextView) bindings[26],
				(EditText) bindings[25], (TextView) bindings[27], (LinearLayout) bindings[16],
				(TextView) bindings[17], (TextView) bindings[18], (LinearLayout) bindings[10],
				(TextView) bindings[11], (TextView) bindings[12], (LinearLayout) bindings[13],
				(TextView) bindings[14], (TextView) bindings[15], (LinearLayout) bindings[7],
				(TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[22],
				(EditText) bindings[21], (ImageView) bindings[5], (TextView) bindings[23],
				(TextView) bindings[19], (RelativeLayout) bindings[1]);
		// Type checks of mapped views that are not kept in fields
		RelativeLayout aRelativeLayout = (RelativeLayout) bindings[24];
		ConstraintLayout aConstraintLayout = (ConstraintLayout) bindings[4];
		RelativeLayout aRelativeLayout1 = (RelativeLayout) bindings[20];
		LinearLayout aLinearLayout = (LinearLayout) bindings[6];
		((ConstraintLayout) bindings[0]).setTag((Object) null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public void executeBindings()
	{
		synchronized (SearchScreenBinding.this)
		{
			dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			// Zero means executeBindings has run since the last invalidateAll; any other value,
			// including -1, means work is pending.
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
