package androidx.databinding;

/**
 * The component that data binding's compiler generates for an app. This app declares no instance binding
 * adapters, so it has no getters.
 */
public interface DataBindingComponent {
}
