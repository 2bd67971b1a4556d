// Replaces androidx.databinding.DataBindingComponent (databinding-runtime, not served here): the holder of binding
// adapters' instances, which the given bindings pass along (always the default, null).
package androidx.databinding;

public interface DataBindingComponent {
}
