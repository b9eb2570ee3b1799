/*
 * Checks that an inflated card layout holds six required children: a card, an icon, a title, a
 * switch and two RecyclerViews. bind looks each one up by resource id in a fixed order and stops
 * at the first miss. It returns normally only when all six are found; otherwise it throws, naming
 * the view that was missing.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public abstract class HomeCardBinder
  implements ViewBinding {

  // Throws if one of the required child views is missing.
  public static void bind(View fancyCardLayout) {
    // The cast throws ClassCastException before any lookup if the passed view is not a
    // FrameLayout.
    FrameLayout root = (FrameLayout) fancyCardLayout;
    // id is updated before each lookup, so it always holds the id being searched for. A failed
    // check therefore leaves the missing view's id here, not a later one.
    int id = 2131427770;
    MaterialCardView bg = (MaterialCardView) ViewBindings.findChildViewById(fancyCardLayout, 2131427770);
     if(bg != null) {
       id = 2131427771;
       ImageView fancyCardIcon = (ImageView) ViewBindings.findChildViewById(fancyCardLayout, 2131427771);
        if(fancyCardIcon != null) {
          id = 2131427772;
          TextView fancyCardTitle = (TextView) ViewBindings.findChildViewById(fancyCardLayout, 2131427772);
           if(fancyCardTitle != null) {
             id = 2131428390;
             RecyclerView fancyCardRecyclerView = (RecyclerView) ViewBindings.findChildViewById(fancyCardLayout, 2131428390);
              if(fancyCardRecyclerView != null) {
                id = 2131428874;
                SwitchCompat switchButton = (SwitchCompat) ViewBindings.findChildViewById(fancyCardLayout, 2131428874);
                 if(switchButton != null) {
                   id = 2131428885;
                   RecyclerView switchRecyclerView = (RecyclerView) ViewBindings.findChildViewById(fancyCardLayout, 2131428885);
                    if(switchRecyclerView != null) {
                      return;
                    }
                 }
              }
           }
        }
     }
    // Reached only when a lookup returned null. For example, if the card and icon are found but
    // the title is not, id still holds the title's id, and the message names the title.
    String resourceName = fancyCardLayout.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry form, so the message names the exact view.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

  }
}
