/*
 * Binds a single FrameLayout, keeps a dirty flag and fixes a mode once at construction. All three
 * binding methods switch on mode, but every branch, including modes other than 0 and 1, does the
 * same work. executeBindings clears the flag, hasPendingBindings tests it for nonzero, and
 * invalidateAll sets it to 1 and requests a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import binding.BindingBase;
import binding.BindingComponent;

public final class SwitchableFrameBinding extends FrameHolderBinding {
    /**
     * This field has no initializer, so it stays 0 after the three-argument constructor, which
     * never calls invalidateAll.
     */
    public long mDirtyFlags;
    public final int mode;

    /**
     * This constructor takes an already looked-up FrameLayout and sets mode to 0; it skips the tag
     * clearing, setRootTag and invalidateAll steps of the other constructor.
     */
    public SwitchableFrameBinding(BindingComponent component, View back, FrameLayout frame) {
        super(component, back, frame);
        this.mode = 0;
    }

    public SwitchableFrameBinding(View frame, int mode) {
        // One slot, no includes and no id table, so slot 0, the root, must itself be a FrameLayout
        // or the cast throws.
        super(null, frame, (FrameLayout)BindingBase.mapBindings(frame, 1, null, null)[0]);
        this.mode = mode;
        // Marks everything dirty until invalidateAll below sets the flags to 1.
        this.mDirtyFlags = -1L;
        this.frameLayout.setTag((Object)null);
        this.setRootTag(frame);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        switch (this.mode) {
            default: {
                synchronized (this) {
                    this.mDirtyFlags = 0L;
                    return;
                }
            } 

            case 0: {
                synchronized (this) {
                    this.mDirtyFlags = 0L;
                    return;
                }
            }
            case 1: {
                synchronized (this) {
                    this.mDirtyFlags = 0L;
                    return;
                }
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        switch (this.mode) {
            default: {
                synchronized (this) {
                    return this.mDirtyFlags != 0L;
                }

            }
            case 0: {
                synchronized (this) {
                    return this.mDirtyFlags != 0L;
                }
            }

            case 1: {
                synchronized (this) {
                    return this.mDirtyFlags != 0L;
                }
            }
        }
    }

    @Override
    public final void invalidateAll() {
        switch (this.mode) {
            default: {
                synchronized (this) {
                    this.mDirtyFlags = 1L;
                }
                requestRebind();
                break;
            }

            case 0: {
                synchronized (this) {
                    this.mDirtyFlags = 1L;
                }
                requestRebind();
                break;
            }
            case 1: {
                synchronized (this) {
                    this.mDirtyFlags = 1L;
                }
                requestRebind();
                break;
            }
        }
    }
}
