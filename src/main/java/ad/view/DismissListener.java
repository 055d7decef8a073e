package ad.view;

/** Told when a dismissable ad view closes, with the reason code. */
public interface DismissListener {
	void onDismissed(int reason);
}
