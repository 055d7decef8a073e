/*
 * Holds one ad action's campaign, action id, descriptions and point reward, and builds the text
 * shown for it. Values come from a ValueObject through load, from another ActionInfo by copy, or
 * from a Parcel. Type 2 reads only cpc_type and the description, while other types also read the
 * point unit, point amount and user description. writeToParcel and readFromParcel must keep the
 * same field order for the object to round-trip.
 */
package ad.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.tnkfactory.framework.vo.ValueObject;

public class ActionInfo implements Parcelable {
	public ActionInfo(int type, ValueObject vo) {
		this.load(type, vo);
	}

	public ActionInfo(Parcel in) {
		this.readFromParcel(in);
	}

	public ActionInfo(ActionInfo src) {
		this.type = src.type;
		this.appId = src.appId;
		this.campaignId = src.campaignId;
		this.actionId = src.actionId;
		this.actionDesc = src.actionDesc;
		this.userDesc = src.userDesc;
		this.pointUnit = src.pointUnit;
		this.pointAmount = src.pointAmount;
	}
	
	public void load(int type, ValueObject vo) {
		this.type = type;
		this.appId = vo.getLong("app_id");
		// appId must be read first because it is passed as the second argument when reading
		// cmpn_id.
		this.campaignId = vo.getLong("cmpn_id", this.appId);
		// For type 2 actionId holds the cpc_type value rather than an action id; every field this
		// branch skips keeps its current value.
		if (this.type == 2) {
			this.actionId = vo.getInt("cpc_type", this.actionId);
			this.actionDesc = vo.getString("actn_desc", this.actionDesc);
		} else {
			this.actionId = vo.getInt("actn_id", this.actionId);
			this.pointUnit = vo.getString("pnt_unit", this.pointUnit);
			this.pointAmount = vo.getLong("pnt_amt", this.pointAmount);
			this.actionDesc = vo.getString("actn_desc", this.actionDesc);
			this.userDesc = vo.getString("user_desc", this.userDesc);
		}
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("(");
		sb.append(this.campaignId);
		// Example for type 1: campaignId 55, actionId 1, pointAmount 100, pointUnit "pt",
		// actionDesc "Install" gives "(55:action=1,100pt,Install)". A type other than 1 or 2 gives
		// just "(55)".
		if (this.type == 1) {
			sb.append(":action=");
			sb.append(this.actionId);
			sb.append(",");
			sb.append(this.pointAmount);
			sb.append(this.pointUnit);
			sb.append(",");
			sb.append(this.actionDesc);
		} else if (this.type == 2) {
			sb.append(":cpc_type=");
			sb.append(this.actionId);
		}
		sb.append(")");
		
		return sb.toString();
	}

	public int type = 0;
	public long appId = 0;
	public long campaignId = 0;
	
	// > 100: attendance count + 100
	public int actionId = -1;
	public String actionDesc = null;
	public String userDesc = null;
	public String pointUnit = null;
	public long pointAmount = 0;

	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.type);
		dest.writeLong(this.appId);
		dest.writeLong(this.campaignId);
		dest.writeInt(this.actionId);
		dest.writeString(this.actionDesc);
		dest.writeString(this.userDesc);
		dest.writeString(this.pointUnit);
		dest.writeLong(this.pointAmount);
	}
	
	/**
	 * Reads in exactly the order writeToParcel writes: int, long, long, int, three strings, long.
	 */
	public void readFromParcel(Parcel in) {
		this.type = in.readInt();
		this.appId = in.readLong();
		this.campaignId = in.readLong();
		this.actionId = in.readInt();
		this.actionDesc = in.readString();
		this.userDesc = in.readString();
		this.pointUnit = in.readString();
		this.pointAmount = in.readLong();
	}
	
	public static final Parcelable.Creator CREATOR = new EntryParcelCreator();
	
	/**
	 * For types other than 1, returns userDesc, or actionDesc when userDesc is null. For type 1, a
	 * non-null userDesc wins over any actionId. Action ids 1 and 0 return directly and prefer an
	 * AdStyle string resource when its id is non-zero. An id above 100 puts the attendance count
	 * into {attend}, so 105 gives "5". Ids that match no branch, such as -1 or 4 to 100, give an
	 * empty string.
	 */
	public String getDisplayText(Context context) {
		if (this.type != 1) {
			return (this.userDesc != null) ? this.userDesc : this.actionDesc;
		} else {
			AdTextResources textRes = AdTextResources.getInstance();	
			StringBuilder result = new StringBuilder();
			if (this.userDesc != null) {
				result.append(this.userDesc);
			} else if (this.actionId == 3) {
				result.append(textRes.installRunText);
			} else if (this.actionId == 2) {
				result.append(this.actionDesc);
			} else if (this.actionId == 1) {
				if (AdStyle.installTextResId != 0) {
					return context.getResources().getString(AdStyle.installTextResId);
				}
				return AdTextResources.getInstance().installText.replace("{unit}", this.pointUnit);
			} else if (this.actionId == 0) {
				if (AdStyle.directTextResId != 0) {
					return context.getResources().getString(AdStyle.directTextResId);
				}
				// The altDirectText setting selects between the alternate and the normal
				// direct-reward template; both fill {unit} with pointUnit.
				return AdManager.getInstance(context).getSettings().options.altDirectText ?
						AdTextResources.getInstance().directAltText.replace("{unit}", this.pointUnit) : AdTextResources.getInstance().directText.replace("{unit}", this.pointUnit);
			} else if (this.actionId > 100) {
				result.append(AdTextResources.getInstance().attendText.replace("{attend}", String.valueOf(this.actionId - 100)));
			}
			return result.toString();
		}					
	}
}
