package ad.view;

/** The plain style used when the app sets none. */
public class DefaultStyle extends AdStyle {
}
