/*
 * Abstract base that passes 0 and the given component to BindingBase and keeps the caller's
 * CardView in a final public field.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

import binding.BindingBase;
import binding.BindingComponent;

abstract public class CardViewBinding extends BindingBase
{
	final public CardView cardView;

	public CardViewBinding(BindingComponent bindingComponent, View root, CardView aCardView)
	{
		super(0, root, bindingComponent);
		cardView = aCardView;
	}
}
