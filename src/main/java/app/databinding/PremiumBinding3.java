/*
 * Binds a premium screen that contains an included premium_icon_layout. It uses eighteen slots:
 * the root at 0, a RelativeLayout container at 1 holding the include at slot 2, and fifteen mapped
 * views at slots 3 to 17. The container goes to ItemSingleLayoutBinding as containerLayout, while
 * the include is kept in this class's premiumIconLayout field and registered as a contained
 * binding. invalidateAll, executeBindings and hasPendingBindings each combine this binding's
 * dirtyFlags with the same call on the included binding.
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

public final class PremiumBinding3 extends ItemSingleLayoutBinding {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;

    static {
        includes = new IncludedLayouts(18);
        includes.setIncludes(
            1,
            new String[] {"premium_icon_layout"},
            new int[] {2},
            new int[] {2131624340});
        viewIdMap = new SparseIntArray();
        // Numbering starts at 3 because slots 0 to 2 hold the root, the container and the include.
        viewIdMap.put(2131428883, 3);
        viewIdMap.put(2131428258, 4);
        viewIdMap.put(2131428253, 5);
        viewIdMap.put(2131428884, 6);
        viewIdMap.put(2131428882, 7);
        viewIdMap.put(2131428528, 8);
        viewIdMap.put(2131428227, 9);
        viewIdMap.put(2131428226, 10);
        viewIdMap.put(2131428228, 11);
        viewIdMap.put(2131428867, 12);
        viewIdMap.put(2131428552, 13);
        viewIdMap.put(2131428856, 14);
        viewIdMap.put(2131427788, 15);
        viewIdMap.put(2131427603, 16);
        viewIdMap.put(2131428992, 17);
    }
    public final app.databinding.PremiumIconLayoutBinding premiumIconLayout;

    /**
     * -1 sets every bit until invalidateAll() or executeBindings() overwrite it.
     */
    public long dirtyFlags = -1L;

    public PremiumBinding3(final View rootElement) {
        // 18 matches the slot count given to includes and is one more than the highest slot, 17.
        this(rootElement,
            binding.BindingBase.mapBindings(rootElement, 18, includes, viewIdMap));
    }
    private PremiumBinding3(final View rootElement, final Object[] bindingMap) {
        super(null, rootElement,  (android.widget.RelativeLayout) bindingMap[1]
            );
        // the remaining bound views are only type-checked
        final RecyclerView itemList = (RecyclerView) bindingMap[16];
        final RecyclerView optionList = (RecyclerView) bindingMap[15];
        final ImageView priceImage = (ImageView) bindingMap[10];
        final LinearLayout priceLayout = (LinearLayout) bindingMap[9];
        final TextView priceText = (TextView) bindingMap[11];
        final TextView titleText = (TextView) bindingMap[5];
        final RelativeLayout titleLayout = (RelativeLayout) bindingMap[4];
        final ImageView badgeImage = (ImageView) bindingMap[8];
        final TextView countText = (TextView) bindingMap[13];
        final TextView detailText = (TextView) bindingMap[14];
        final TextView planText = (TextView) bindingMap[12];
        final ImageView innerImage = (ImageView) bindingMap[7];
        final ConstraintLayout contentLayout = (ConstraintLayout) bindingMap[3];
        final ConstraintLayout innerLayout = (ConstraintLayout) bindingMap[6];
        final RecyclerView extraList = (RecyclerView) bindingMap[17];
        ((RelativeLayout) bindingMap[0]).setTag(null);
        // The included binding is kept in a field of this class, since the superclass constructor
        // only takes the container.
        this.premiumIconLayout = (app.databinding.PremiumIconLayoutBinding) bindingMap[2];
        if (premiumIconLayout != null) {
            setContainedBinding(premiumIconLayout);
        }
        // containerLayout was set from slot 1 by the ItemSingleLayoutBinding constructor; its tag
        // is cleared like the root's.
        this.containerLayout.setTag(null);

        setRootTag(rootElement);
        // after bindings for child members are complete
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
        // The icon layout's bindings run after this binding clears its flag, outside the lock.
        executeBindingsOn(premiumIconLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A dirty icon layout makes this whole binding report pending work.
        if (premiumIconLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1;
        }
        // The icon layout is invalidated first, so the rebind requested next covers both bindings.
        premiumIconLayout.invalidateAll();
        requestRebind();
    }
}
