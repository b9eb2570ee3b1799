// Stand-in for the interface that the data binding compiler generates into each app build.
package androidx.databinding;

public interface DataBindingComponent {
}
