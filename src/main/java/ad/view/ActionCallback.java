/*
 * Single-method callback interface: implementers supply onAction, which takes no arguments and
 * returns nothing.
 */
package ad.view;

public interface ActionCallback 
{
	public void onAction();
}
