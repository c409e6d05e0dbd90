package androidx.databinding;

/**
 * The component interface data binding generates for the app; no layout uses binding adapters
 * that need one, so it declares nothing.
 */
public interface DataBindingComponent {
}
