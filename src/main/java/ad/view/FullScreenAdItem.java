/*
 * Image ad item for the full-screen form, marked by adForm 1. It adds frame, scale, fade and
 * video-area settings plus three bitmaps. The scalar settings and vdoRect are copied and parcelled
 * after the parent's fields. The bitmaps are neither copied nor parcelled, so they are set only on
 * an instance filled by parseFrom.
 */
package ad.view;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.tnkfactory.framework.vo.ValueObject;

public class FullScreenAdItem extends ImageAdItem {

	/** 전면광고 프레임 ID **/
	public int frameId = 0;
	
	/** 이미지 배율 **/
	public int scaleFactor = 1000;
	
	/** 페이드 시간 **/
	public long fadNsec = 0L;
	
	/** 전면광고 진입 시 페이드 효과 ID **/
	public int fadInEffect = 0;
	
	/** 전면광고 이탈 시 페이드 효과 ID **/
	public int fadOutEffect = 0;
	

	/** 전면광고 페이드 시 사용할 이미지 **/ 
	public Bitmap fadImage = null;
	

	/** 전면광고 프레임 이미지 **/
	public Bitmap frameImage = null;

	/** 전면광고 Close 버튼 **/
	public Bitmap closeImage = null;

	/** 전면광고 동영상 영역 **/
	public String vdoRect = null;

	
	
	
	public FullScreenAdItem() {
		super();
		adForm = 1;
	}

	/**
	 * The bitmaps are not copied, so a copy has null images until it is parsed again.
	 */
	public FullScreenAdItem(AdItem other) {
		super(other);
		if (other instanceof FullScreenAdItem) {
			FullScreenAdItem origin = (FullScreenAdItem) other;
					
			frameId = origin.frameId;
			scaleFactor = origin.scaleFactor;
			fadNsec = origin.fadNsec;
			fadInEffect = origin.fadInEffect;
			fadOutEffect = origin.fadOutEffect;
			
			vdoRect = origin.vdoRect;
		}
	}
	
	
	/**
	 * The implicit super() call runs first; then every field, including the parent's, is read from
	 * the parcel.
	 */
	public FullScreenAdItem(Parcel in) {
		readFromParcel(in);
	}
	
	
	
	
	public static final Parcelable.Creator CREATOR = new ItemParcelCreator3();
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		// Parent fields are written first, and readFromParcel must read in exactly this order,
		// ending with vdoRect.
		super.writeToParcel(dest, arg1);
	
		dest.writeInt(this.frameId);
		dest.writeInt(this.scaleFactor);
		dest.writeLong(this.fadNsec);
		dest.writeInt(this.fadInEffect);
		dest.writeInt(this.fadOutEffect);
		
		dest.writeString(this.vdoRect);
	}

	@Override
	public void readFromParcel(Parcel in) {
		super.readFromParcel(in);

		this.frameId = in.readInt();
		this.scaleFactor = in.readInt();
		this.fadNsec = in.readLong();
		this.fadInEffect = in.readInt();
		this.fadOutEffect = in.readInt();
		
		this.vdoRect = in.readString();
	}
	
	

	@Override
	public void parseFrom(ValueObject vo) {
		super.parseFrom(vo);

		// A null or empty object changes nothing, adForm included. The bitmaps are cast from the
		// stored objects, so a non-Bitmap value under those keys throws a ClassCastException.
		if(vo != null && vo.size() != 0) {
			this.fadImage = (Bitmap)vo.get("fad_img");
			this.frameId = vo.getInt("frame_id");
			this.scaleFactor = vo.getInt("scale_factor");
			this.fadInEffect = vo.getInt("fad_in_eff");
			this.fadOutEffect = vo.getInt("fad_out_eff");
			this.fadNsec = vo.getLong("fad_nsec");
			
			this.frameImage = (Bitmap)vo.get("frame_img");
			this.closeImage = (Bitmap)vo.get("close_img");
			
			this.vdoRect = vo.getString("vdo_rect");
			
			this.adForm = 1;
		}
	}

}
