/*
 * Holds a mutable left and top pair; measureMode reads top as a code, while captureLayout
 * overwrites both fields with a view's edges.
 */
package app.player.errors;

import android.view.View;

import androidx.recyclerview.widget.i0_2;

public final class ViewBounds {

    public int left, top;

    public ViewBounds(int left, int top) {
        this.left = left;
        this.top = top;
    }

    // Translates the code held in top; unknown codes give 0.
    public int measureMode() {
        switch (this.top) {
            case 2: return 10;
            case 22: return View.MeasureSpec.EXACTLY;
            case 5: return 11;
            case 29: return 12;
            case 42: return 16;
            case 23: return 15;
            default: return View.MeasureSpec.UNSPECIFIED;
        }
    }

    /**
     * After this call top holds a pixel position, which measureMode then reads as a code; the
     * no-argument constructor leaves both fields 0.
     */
    public void captureLayout(i0_2 sh) {
        View view = sh.a;
        this.left = view.getLeft();
        this.top = view.getTop();
        view.getRight();
        view.getBottom();
    }

    public ViewBounds() {
    }

}
