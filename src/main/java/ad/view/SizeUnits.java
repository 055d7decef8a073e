package ad.view;

/** English text set: counts shown as K/M/G. */
public class SizeUnits extends AdTextResources {
	public SizeUnits() {
		this.numberFormatter = new CountFormatter(this);
	}
}
