package ad.view;

import android.content.Context;

import com.tnkfactory.framework.vo.ValueObject;

/**
 * Result of a pay-for-action request. On success (ret_cd 0) the action is marked done, so it is
 * not sent again: by its name, or without one by the rule on the app id.
 */
public class AdResponseHandler {
	public final long id;
	public final int rule;
	public final String actionName;

	public AdResponseHandler(long id, int rule, String actionName) {
		this.id = id;
		this.rule = rule;
		this.actionName = actionName;
	}

	public void handle(Context context, Object response) {
		if (!(response instanceof ValueObject)) {
			AdLog.error("RPFA no result for " + actionName);
			return;
		}
		ValueObject vo = (ValueObject) response;
		int retCode = vo.getInt("ret_cd", -1);
		if (retCode != 0) {
			AdLog.log("RPFA " + actionName + " ret_cd=" + retCode + " " + vo.getString("ret_msg"));
			return;
		}
		if (actionName != null) {
			AdPrefs.setTimestamp(context, actionName);
		} else {
			AdPrefs.setRule(context, id, rule);
		}
	}
}
