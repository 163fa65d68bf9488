package androidx.databinding;

/**
 * The component interface that the data-binding compiler generates for an app. This app has no
 * binding adapters of its own, so the interface has no members.
 */
public interface DataBindingComponent {
}
