package ad.view;

import android.view.View;

// 다이얼로그 밖의 영역 클릭을 무시함
/**
 * Its onClick does nothing, yet setting it still marks a view clickable.
 */
public final class NoOpClickListener implements View.OnClickListener {
	
	public NoOpClickListener() {
		super();
	}

	/**
	 * A listener makes the view clickable, so the tap is consumed here.
	 */
	@Override
	public void onClick(View v) {
	}
}
