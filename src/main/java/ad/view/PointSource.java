package ad.view;

/** Korean text set: large numbers shown with 조 / 억 / 만. */
public class PointSource extends AdTextResources {
	public PointSource() {
		this.title = "무료 포인트";
		this.okLabel = "확인";
		this.cancelLabel = "취소";
		this.openText = "열기";
		this.installText = "설치";
		this.numberFormatter = new PointFormatter(this);
	}
}
