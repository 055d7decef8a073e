/*
 * Simple holder pairing a name with an enabled flag, both set by the constructor and exposed
 * through getters.
 */
package ad.view;

public class StringFlag {
	public String name = null;
	public boolean enabled = false;

	public StringFlag(String name, boolean value) {
		this.name = name;
		this.enabled = value;
	}

	public String getName() {
		return name;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
