/*
 * Strategy for turning a duration in milliseconds into display text.
 */
package ad.view;

public interface TimeFormatter {
	String formatTime(long milliseconds);
}
