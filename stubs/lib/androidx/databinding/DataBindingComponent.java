// Stand-in for the androidx.databinding runtime (not served by any reachable registry): the component type handed through the bindings.
package androidx.databinding;

/**
 * What a build with instance binding adapters would fill in; this app's adapters are all static,
 * so it has no members and the bindings are made with null.
 */
public interface DataBindingComponent {
}
