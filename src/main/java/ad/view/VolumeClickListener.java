/*
 * Click listener that passes any click to VideoPanel.onVolumeClick for the panel it was built
 * with.
 */
package ad.view;

import android.view.View;

public class VolumeClickListener
	implements View.OnClickListener
{
	public final VideoPanel panel;

	public VolumeClickListener(VideoPanel vp)
	{
		this.panel = vp;
	}
	@Override
	public void onClick(View view) {
		VideoPanel.onVolumeClick(panel);
	}
}
