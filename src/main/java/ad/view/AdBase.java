/*
 * Empty abstract base type with no members, state or behavior of its own.
 */
package ad.view;

public abstract class AdBase {
}
