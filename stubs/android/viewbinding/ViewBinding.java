package android.viewbinding;

import android.view.View;

/**
 * Stand-in for the view-binding interface that the data-binding library's ViewDataBinding
 * implements: no registry serves the artifact that holds it (com.android.databinding:viewbinding).
 */
public interface ViewBinding {
    View getRoot();
}
