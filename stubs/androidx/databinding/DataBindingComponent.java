// Stands in for the interface that the data-binding compiler generates for the app: the app's binding adapters are static, so it declares no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
