/*
 * Single-method factory contract that produces an untyped object from a context and untyped
 * attributes.
 */
package ad.view;

import android.content.Context;

public interface ItemFactory {

	Object create(Context context, Object attrs);

}
