/*
 * An empty class that declares no fields, methods or constructors.
 */
package ad.view;

public class Placeholder {}
