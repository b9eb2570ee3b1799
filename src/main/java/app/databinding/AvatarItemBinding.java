/*
 * Holds the views of an avatar item, an image and its constraint layout, and gives the binding
 * base a count of zero, the root view and the component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class AvatarItemBinding extends BindingBase {
   public final ImageView avatarImage;
   public final ConstraintLayout avatarLayout;

   public AvatarItemBinding(BindingComponent component, View view, ImageView avatarImage, ConstraintLayout avatarLayout) {
      super(0, view, component);
      this.avatarImage = avatarImage;
      this.avatarLayout = avatarLayout;
   }
}
