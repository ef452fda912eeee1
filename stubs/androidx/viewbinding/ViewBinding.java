// Stand-in for androidx.viewbinding:viewbinding, which the package registry does not serve:
// the one member that the generated-style binding classes of this app implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
