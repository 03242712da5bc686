package android.databinding;

/**
 * The binding component that DataBindingUtil hands to the bindings. The four data-bound layouts
 * use only static binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
