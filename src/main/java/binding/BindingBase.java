package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the layout binding classes in app.databinding: the data binding runtime's
 * ViewDataBinding, with the argument order the binding classes use.
 */
public abstract class BindingBase extends ViewDataBinding {

    protected BindingBase(int localFieldCount, View root, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Maps the views under root into an array of numBindings slots: by "layout/..._N" root tag,
     * by "binding_N" tag, by id through viewsWithIds, and included layouts to their bindings.
     */
    public static Object[] mapBindings(View root, int numBindings, IncludedLayouts includes,
            SparseIntArray viewsWithIds) {
        return mapBindings((DataBindingComponent) null, root, numBindings, includes, viewsWithIds);
    }

    /** Public, so that com.bradano.DataBinderMapperImpl can finish the bindings it builds. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public void setContainedBinding(ViewDataBinding included) {
        super.setContainedBinding(included);
    }

    // The layouts bind no variables and observe no fields.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
