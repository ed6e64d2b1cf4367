/* Stand-in for the data-binding runtime (androidx.databinding is not served): see README. */
package androidx.databinding;

public interface DataBindingComponent {
}
