package androidx.databinding;

/**
 * The component the binding classes pass around. Android's build generates it with a getter per
 * binding adapter; this app has no adapters, so it holds nothing.
 */
public interface DataBindingComponent {
}
