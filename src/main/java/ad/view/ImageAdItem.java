/*
 * Ad item that carries an image, its logic id and name, view and image URLs, and a click delay.
 * parseFrom keeps the current value of any field whose key is missing. The copy and parcel paths
 * carry the core fields. fetchInfo and openView pass the ids to the parent's request helpers, and
 * getSuffix builds this item's query string.
 */
package ad.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.tnkfactory.framework.vo.ValueObject;

import java.net.URLEncoder;

public class ImageAdItem extends AdItem implements Parcelable {

	public String logicName = null;
	public int logicId = 1;
	public int imageId = 0;
	public String viewUrl = null;
	public int clickDelay = 0;
	public String imageUrl = null;
	public String ivYn = null;

    public ImageAdItem() {
    	super();
    }

    /**
     * imageUrl and ivYn are not copied.
     */
    public ImageAdItem(AdItem other) {
    	super(other);
    	if (other instanceof ImageAdItem) {
    		ImageAdItem origin = (ImageAdItem) other;

        	logicName = origin.logicName;
        	logicId = origin.logicId;
        	imageId = origin.imageId;
        	viewUrl = origin.viewUrl;
        	clickDelay	 = origin.clickDelay;
    	}
	}

	public ImageAdItem(Parcel in) {
		super();
		readFromParcel(in);
	}

	
    public static final Parcelable.Creator CREATOR = new ItemParcelCreator2();

   	@Override
   	public int describeContents() {
   		return 0;
   	}

   	/**
   	 * imageUrl and ivYn are not written; readFromParcel must match this order after the parent's
   	 * fields.
   	 */
   	@Override
   	public void writeToParcel(Parcel dest, int arg1) {
   		super.writeToParcel(dest, arg1);
   		dest.writeString(logicName);
   		dest.writeInt(logicId);
   		dest.writeInt(imageId);
   		dest.writeString(viewUrl);
   		dest.writeInt(clickDelay);
   	}

    @Override
    public void readFromParcel(Parcel in) {
    	super.readFromParcel(in);

		logicName = in.readString();
		logicId = in.readInt();
		imageId = in.readInt();
		viewUrl = in.readString();
		clickDelay = in.readInt();
	}

    @Override
	public void parseFrom(ValueObject vo) {
		super.parseFrom(vo);

		if(vo != null && vo.size() != 0) {
			// Each lookup defaults to the current value, so keys absent from the object leave
			// their fields unchanged.
			imageId = vo.getInt("img_id", imageId);
			logicName = vo.getString("logic_nm", logicName);
			logicId = vo.getInt("logic_id", logicId);
			imageUrl = vo.getString("img_url", imageUrl);
			viewUrl = vo.getString("view_url", viewUrl);
			clickDelay = vo.getInt("clck_dly", clickDelay);
		}
	}

    @Override
    public int fetchInfo(Context context) {
    	return super.fetchWithParams(context, this.logicId, this.imageId, this.clickUrl);
    }

    public void openView(Context context) {
    	super.reportImpression(context, this.logicId, this.imageId, this.viewUrl);
    }

    @Override
	public String getSuffix() {
    	StringBuilder buffer = new StringBuilder();

		buffer.append("?img_id=");
		buffer.append(imageId);

		buffer.append("&sub_id=");
		buffer.append(logicId);

		buffer.append("&ad_form=");
		buffer.append(adForm);

		// Any non-null ivYn, not only "Y", adds iv_yn=Y.
		if(this.ivYn != null) {
			buffer.append("&iv_yn=Y");
		}

		if(clickUrl != null) {
			try {
				buffer.append("&clck_url=");
				buffer.append(URLEncoder.encode(clickUrl, "utf-8"));
			}
			catch(Exception _ex) { }
		}

		return buffer.toString();
    }

	@Override
	public String toString() {
		return super.toString() + ",img_id="+imageId + ",logic_id="+logicId + ",logic_nm="+logicName + ",img_ur="+imageUrl + ",clck_url="+clickUrl + ",view_url="+viewUrl;
	}

}
