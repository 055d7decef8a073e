/*
 * Empty AdBase subclass that adds no fields or methods of its own.
 */
package ad.view;

public class AdPlaceholderView extends AdBase {
}
