/*
 * Declares a yes-or-no test on an Android View.
 */
package handlers;

import android.view.View;

/** Tells whether a view matches. */
public interface ViewPredicate {

    boolean matches(View view);
}
