package ad.view;

import android.view.View;

// 다이얼로그 밖의 영역 클릭을 무시함
public final class NoopClickListener implements View.OnClickListener {
	/**
	 * A listener makes the view clickable, so the tap is consumed here.
	 */
	@Override
	public void onClick(View v) {
	}
}
