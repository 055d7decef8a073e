/*
 * Single callback that changes a page view according to a float position.
 */
package e.app.ui;

import android.view.View;

public interface PageTransformer{
    void transformPage(View page, float position);
}
