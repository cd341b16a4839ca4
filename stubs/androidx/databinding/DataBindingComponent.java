// Stand-in for the androidx data binding runtime (not served by the registry): only the members
// that the committed binding classes call, written from those callers.
package androidx.databinding;

/**
 * Supplies instance binding adapters to bindings. The app has no instance adapters, so it declares
 * no getters.
 */
public interface DataBindingComponent {
}
