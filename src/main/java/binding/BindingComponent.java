package binding;

import androidx.databinding.DataBindingComponent;

/**
 * The binding component handed to the binding classes; the layouts use no instance binding
 * adapters.
 */
public interface BindingComponent extends DataBindingComponent {
}
