/*
 * Holds device, app and user attributes and turns them into ValueObject request parameters under
 * short keys. buildFullRequest writes the complete set, and buildRequest adds location and network
 * info on top of it. toValueObject sends only device, user, location and network values. User
 * values are read from AdPrefs the first time they are needed and are then kept in the fields.
 */
package ad.view;

import android.content.Context;
import android.os.Build;

import com.tnkfactory.framework.vo.ValueObject;

public class AdRequestParams {

    /**
     * Caches ANDROID_ID; it is filled on the first getDeviceId call.
     */
    public String deviceId = null;
    
    /** application package name **/
    public String appPackage = null;	// app_pkg

    /** application version name **/
    public String appVersion = null; 	// app_ver
    
    /** OS version **/
    public String osVersion = null; 	// os_ver

    /** device model **/
    public String deviceModel = null;	// ph_mdl

    /** device OS **/
    public String osName = null;	// ph_os

    /** device country **/
    public String country = null;	// ph_ntn

    /** device language **/
    public String language = null;	// ph_lang

    /** device timezone **/
    public int timeZone = 0;	// ph_tz

    public String sdkVersion = null;

    public String sdkName = null;

    public String adNetwork = null;

    public String mediaCode = null;

    /** prev app id **/
    public long prevAppId = 0;
    
    /** device type: phone or tablet **/
    public boolean tablet = false;	// tblt_yn

    /** device telco **/
    public String telco = null;	// ph_telco

    public String extraInfo = null;

    /** user sex **/
    public String userSex = null;	// user_sex

    /** user birth **/
    public int userBirth = -1;	// user_brth

    /** user categories **/
    public String userCategory = null;	// user_cat

    public String userCategoryExt = null; // user_cat_ext

    /**
     * Each true flag adds its letter to the list that buildMarketList builds.
     */
    public boolean extMarketT = false;
    public boolean extMarketK = false;
    public boolean extMarketO = false;
    
    public boolean doTrace = false;
    public boolean adIdLimit = false;
    public boolean flagA = false;
    public boolean packageRequired = false;
	public boolean ivEnabled = false;

	/** 설치한 마켓 코드 **/
    public String installMarket = null;
    
    /**
     * Sent unchanged as root_yn and vm_yn by buildFullRequest; both default to "N".
     */
    public String rootYn = "N";
    public String vmYn = "N";
    
    public int resCode = 0;
    /**
     * Defaults of 1.0 density and scale and a base width of 320; the request builders in this
     * class do not read them.
     */
    public float density = 1.0f;
    public float scale = 1.0f;
    public float baseWidth = 320;
    
    /**
     * Sent as err_msg, but only when it is non-null.
     */
    public String errorMsg = null;

    public String advertisingId = null;
    public boolean trackingEnabled = true;
    public String advertisingIdError = null;
    public String appKey = null;
    public String userKey = null;
    public boolean useHttps = false;
    public long id = 0;
    public int requestType = 0;

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public String getDeviceId(Context context) {
        // A null result is read again on the next call, because the cache check is for null.
        if (deviceId == null) {
            deviceId = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }
    
    public AdRequestParams() { }

    public ValueObject buildRequest(Context context) {
    	ValueObject params = buildFullRequest(context);
    	// Uses the same base as buildFullRequest, plus location and network entries from AdPrefs.
    	AdPrefs.addLocation(context, params);
		AdPrefs.addNetworkInfo(context, params);
		
		return params;
    }

    public String buildMarketList() {
        StringBuilder builder = new StringBuilder();
        
        if (extMarketT) {
        	builder.append("|");
        	builder.append("T");
        }
        if (extMarketK) {
        	builder.append("|");
        	builder.append("K");
        }
        if (extMarketO) {
        	builder.append("|");
        	builder.append("O");
        }
        
        String ret = builder.toString();
        // Each entry is prefixed with "|", so the leading bar is stripped: with T and O set,
        // "|T|O" becomes "T|O". When no flag is set the result is null, not an empty string.
        if(ret.length() > 0) {
        	ret = ret.substring(1);
        }
        else {
        	ret = null;
        }
        
        return ret;
    }

    public void setUserBirth(int y) {
        userBirth = y;
    }

    /**
     * 사용자 정보(성별, 출생, 카테고리)를 추가한다.
     */
    public final void addUserInfo(Context context, ValueObject vo) {
    	// An unset field is loaded from the saved preferences and keeps that value, so later
    	// preference changes are not seen once the field is filled. Only non-null values are
    	// written.
    	if (userSex == null) {
    		userSex = AdPrefs.getUserSex(context);
    	}
    	if (userSex != null) {
    		vo.set("user_sex", userSex);
    	}

    	// Birth values of 0 or below count as unset, both for loading from preferences and for
    	// sending.
    	if (userBirth <= 0) {
    		userBirth = AdPrefs.getUserBirth(context);
    	}
    	if (userBirth > 0) {
    		vo.set("user_brth", userBirth);
    	}

    	if (userCategory == null) {
    		userCategory = AdPrefs.getUserCategory(context);
    	}
    	if (userCategory != null) {
    		vo.set("user_cat", userCategory);
    	}

    	if (userCategoryExt == null) {
    		userCategoryExt = AdPrefs.getUserCategoryExt(context);
    	}
    	if (userCategoryExt != null) {
    		vo.set("user_cat_ext", userCategoryExt);
    	}
    }

    /**
     * 디바이스 정보를 추가한다.
     */
    public final void addDeviceInfo(ValueObject vo) {
    	// All seven keys are set even when a value is null; tablet is sent as "Y" or "N".
    	vo.set("ph_mdl", deviceModel);
    	vo.set("ph_os", osName);
    	vo.set("ph_ntn", country);
    	vo.set("ph_lang", language);
    	vo.set("ph_telco", telco);
    	vo.set("ph_tz", timeZone);
    	vo.set("tblt_yn", (tablet? "Y" : "N"));
    }

    /**
     * 사용자 성별을 설정한다.
     */
    public void setUserSex(String sex) {
    	this.userSex = sex;
    }
    
	/**
	 * Lighter than buildFullRequest: it has no app, OS or flag keys, only device, user, location
	 * and network entries.
	 */
	public ValueObject toValueObject(Context context) {
        ValueObject vo = new ValueObject();

		addDeviceInfo(vo);
		addUserInfo(context, vo);

		AdPrefs.addLocation(context, vo);
		AdPrefs.addNetworkInfo(context, vo);

		return vo;
    }
    
    public ValueObject buildFullRequest(Context context) {
        ValueObject vo = new ValueObject();
        
		addDeviceInfo(vo);
        
        vo.set("res_cd", resCode);
		vo.set("app_ver", appVersion);
		vo.set("app_pkg", appPackage);
		vo.set("os_type", "A");
		vo.set("all_ext_mkt", buildMarketList());
		vo.set("vdo_yn", "Y");
		vo.set("root_yn", rootYn);
		vo.set("vm_yn", vmYn);
		vo.set("os_ver", osVersion);
		// Only positive ids are sent.
		if (prevAppId > 0) {
			vo.set("prev_app_id", prevAppId);
		}
		vo.set("dsp_yn", "Y");
		vo.set("do_trace", (doTrace)? "Y" : "N");

		addUserInfo(context, vo);
		
		vo.set("cpm_yn", "Y");
		
		if (errorMsg != null) {
			vo.set("err_msg", errorMsg);
		}
		
		// Boolean flags are sent as "Y" or "N" strings.
		vo.set("adid_limit", (adIdLimit? "Y" : "N"));
		// These build and JVM properties are read each time a request is built and are not stored
		// in fields.
		vo.set("bld_osv", System.getProperty("os.version"));
		vo.set("bld_prd", Build.PRODUCT);
		vo.set("jcp", System.getProperty("java.class.path"));
		vo.set("pkgr_yn", (packageRequired? "Y" : "N"));
		vo.set("inst_mkt", installMarket);
		vo.set("iv_yn", (ivEnabled? "Y" : "N"));
		

		return vo;
    }
}
