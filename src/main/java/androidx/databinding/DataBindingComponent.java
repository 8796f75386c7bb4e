package androidx.databinding;

/**
 * What the data-binding compiler generates for this app (the compiler does not run in this build).
 * It holds a getter for each class whose binding adapters are instance methods; every adapter the
 * app's layouts use is static (KaifuAddHelper), so it has none.
 */
public interface DataBindingComponent {
}
