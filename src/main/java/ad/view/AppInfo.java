/*
 * Holds one ad entry and makes the server requests for it. Fields are filled by parseFrom from an
 * ad-detail response, which loadAndCache fetches, or copied from another instance. fetchInfo or
 * fetchWithParams then set the market target (marketId, marketAppId, apkKey), which openMarket and
 * buildAdKeyUrl read. display opens the ad page that buildUrl builds. The request methods store
 * their outcome in retCode and retMsg and return retCode, using 99 when a call throws or returns
 * nothing. checkInstall and reportOpen also record install state in AdPrefs.
 */
package ad.view;

import android.content.Context;
import android.view.ViewGroup;

import com.tnkfactory.framework.vo.ValueObject;

import java.util.ArrayList;
import java.util.List;

public class AppInfo {

    public String apkKey;
    public String bannerImageUrl;
    public int badgeTag;
    public String clickUrl;
    public String devName;
    public String fadUrl;
    /**
     * Read only by toString; the copy constructor does not copy it, so a copy keeps 0.
     */
    public long genMills;
    public String installApps;
    /**
     * One ActionInfo per row of the detail response; reportImpression reads the first entry's
     * actionId.
     */
    public List<ActionInfo> items;
    public long appId;
    public String marketAppId;
    public String marketId;
    public String noInstall;
    public String osType;
    public String retMsg;
    public String title;
    public String webviewYn;
    public String description;
    public String subtitle;
    public int adType;
    public int extra;
    public String extInfo;
    public int styleInfo;
    public String trType;
    public long imageDate;
    public String appPkg;
    public boolean enabled;
    public String freeYn;
    /**
     * Result of the last request: 0 is success; 99 is set here for exceptions or empty responses;
     * 5 and 10 come from checkInstall's local checks.
     */
    public int retCode;
    public int starRate;
    public int validHour;
    public String videoUrl;
    public int adForm;
    public long updateDate;

    public int weight;

    /**
     * appId starts at 0, the same value parseFrom sets for an empty response; validHour defaults
     * to 168 and weight to 1.
     */
    public AppInfo() {
        this.genMills = 0;
        this.appId = 0;
        this.title = "";
        this.subtitle = "";
        this.description = null;
        this.devName = null;
        this.starRate = 0;
        this.styleInfo = 0;
        this.clickUrl = null;
        this.adType = 0;
        this.adForm = 0;
        this.enabled = false;
        this.validHour = 168;
        this.osType = "A";
        this.freeYn = "Y";
        this.trType = "P";
        this.appPkg = null;
        this.extInfo = null;
        this.items = new ArrayList<ActionInfo>();
        this.updateDate = 0;
        this.noInstall = "N";
        this.badgeTag = 0;
        this.bannerImageUrl = null;
        this.fadUrl = null;
        this.imageDate = 0;
        this.videoUrl = null;
        this.installApps = null;
        this.retCode = 0;
        this.retMsg = null;
        this.marketAppId = null;
        this.marketId = null;
        this.apkKey = null;
        this.webviewYn = "Y";
        this.weight = 1;
        this.extra = 0;
    }

    /**
     * Only retCode and retMsg carry over unless the source's retCode is 0. marketAppId, marketId,
     * apkKey, genMills, extra and enabled are never copied, so openMarket on a fresh copy shows
     * the market error until fetchInfo or fetchWithParams sets marketId.
     */
    public AppInfo(AppInfo appInfo) {
        this.genMills = 0;
        this.appId = 0;
        this.title = "";
        this.subtitle = "";
        this.description = null;
        this.devName = null;
        this.starRate = 0;
        this.styleInfo = 0;
        this.clickUrl = null;
        this.adType = 0;
        this.adForm = 0;
        this.enabled = false;
        this.validHour = 168;
        this.osType = "A";
        this.freeYn = "Y";
        this.trType = "P";
        this.appPkg = null;
        this.extInfo = null;
        this.items = new ArrayList();
        this.updateDate = 0;
        this.noInstall = "N";
        this.badgeTag = 0;
        this.bannerImageUrl = null;
        this.fadUrl = null;
        this.imageDate = 0;
        this.videoUrl = null;
        this.installApps = null;
        this.retCode = 0;
        this.retMsg = null;
        this.marketAppId = null;
        this.marketId = null;
        this.apkKey = null;
        this.webviewYn = "Y";
        this.weight = 1;
        this.extra = 0;
        // A null source leaves every default in place.
        if (appInfo == null) {
            this.appId = 0;
            return;
        }
        this.retCode = appInfo.retCode;
        this.retMsg = appInfo.retMsg;
        if (this.retCode == 0) {
            this.appId = appInfo.appId;
            this.title = appInfo.title;
            this.subtitle = appInfo.subtitle;
            this.osType = appInfo.osType;
            this.appPkg = appInfo.appPkg;
            this.description = appInfo.description;
            this.extInfo = appInfo.extInfo;
            this.devName = appInfo.devName;
            this.starRate = appInfo.starRate;
            this.styleInfo = appInfo.styleInfo;
            this.updateDate = appInfo.updateDate;
            this.badgeTag = appInfo.badgeTag;
            this.noInstall = appInfo.noInstall;
            this.bannerImageUrl = appInfo.bannerImageUrl;
            this.fadUrl = appInfo.fadUrl;
            this.imageDate = appInfo.imageDate;
            this.videoUrl = appInfo.videoUrl;
            this.clickUrl = appInfo.clickUrl;
            this.freeYn = appInfo.freeYn;
            this.installApps = appInfo.installApps;
            this.validHour = appInfo.validHour;
            this.trType = appInfo.trType;
            this.adType = appInfo.adType;
            this.adForm = appInfo.adForm;
            // Each action is wrapped in a new ActionInfo, so the copy gets its own list.
            for (int i = 0; i < appInfo.items.size(); i++) {
                ActionInfo actionInfo = new ActionInfo(appInfo.items.get(i));
                this.items.add(actionInfo);
            }
            this.weight = appInfo.weight;
            this.webviewYn = appInfo.webviewYn;
        }
    }

    /**
     * Stores the market target for appId, with webviewYn falling back to Y when the key is absent.
     * Any throwable, including one from a null result, becomes retCode 99 with the exception text
     * in retMsg.
     */
    public int fetchInfo(Context context) {
        try {
            ValueObject result = AdManager.getInstance(context).getApiClient().requestItem(context, this.appId);
            this.retCode = result.getInt("ret_cd");
            this.retMsg = result.getString("ret_msg");
            this.marketAppId = result.getString("mkt_app_id");
            this.marketId = result.getString("mkt_id");
            this.apkKey = result.getString("apk_key");
            this.webviewYn = result.getString("webview_yn", "Y");
        } catch (Throwable throwable) {
            this.retCode = 99;
            this.retMsg = throwable.toString();
            AdLog.error(throwable.toString());
        }
        return this.retCode;
    }

    /**
     * Passes i through to the detail request and parses the reply into this object. It then loads
     * the icon from the file cache by appId and the just-parsed updateDate, and goes to the server
     * only on a miss. The icon step runs whatever ret_cd was parsed. A null or empty reply gives
     * 99 and leaves other fields untouched.
     */
    public int loadAndCache(Context context, int i) {
        try {
            ValueObject result = AdManager.getInstance(context).getApiClient().requestAdDetail(context, this.appId, false, i);
            if (result == null || result.size() == 0) {
                this.retCode = 99;
            } else {
                parseFrom(result);
                if (IconCache.getInstance().loadIconFromFile(context, this.appId, this.updateDate) == null) {
                    IconCache.getInstance().loadIconFromServer(context, this.appId);
                }
            }
        } catch (Throwable throwable) {
            this.retCode = 99;
            this.retMsg = throwable.toString();
            AdLog.error(throwable.toString());
        }
        return this.retCode;
    }

    /**
     * Same as fetchInfo but via requestMarketInfoWithParams, forwarding i, i2 and str unchanged.
     */
    public int fetchWithParams(Context context, int i, int i2, String str) {
        try {
            ValueObject result = AdManager.getInstance(context).getApiClient().requestMarketInfoWithParams(context, this.appId, i, i2, str);
            this.retCode = result.getInt("ret_cd");
            this.retMsg = result.getString("ret_msg");
            this.marketAppId = result.getString("mkt_app_id");
            this.marketId = result.getString("mkt_id");
            this.apkKey = result.getString("apk_key");
            this.webviewYn = result.getString("webview_yn", "Y");
        } catch (Throwable throwable) {
            this.retCode = 99;
            this.retMsg = throwable.toString();
            AdLog.error(throwable.toString());
        }
        return this.retCode;
    }

    /**
     * A null or empty response only resets appId to 0. Otherwise retCode and retMsg are always
     * taken. On ret_cd 0, each field is read with its current value as the fallback, so absent
     * keys keep earlier values. clickUrl and installApps are read without that fallback.
     */
    public void parseFrom(ValueObject valueObject) {
        if (valueObject == null || valueObject.size() == 0) {
            this.appId = 0;
            return;
        }
        this.retCode = valueObject.getInt("ret_cd");
        this.retMsg = valueObject.getString("ret_msg");
        if (this.retCode == 0) {
            this.appId = valueObject.getLong("app_id", this.appId);
            this.title = valueObject.getString("app_nm", this.title);
            this.subtitle = valueObject.getString("corp_desc", this.subtitle);
            this.osType = valueObject.getString("os_type", this.osType);
            this.appPkg = valueObject.getString("app_pkg", this.appPkg);
            this.description = valueObject.getString("app_desc", this.description);
            this.extInfo = valueObject.getString("ext_info", this.extInfo);
            this.devName = valueObject.getString("dev_nm", this.devName);
            this.starRate = valueObject.getInt("star_rate", this.starRate);
            this.styleInfo = valueObject.getInt("style_info", this.styleInfo);
            this.updateDate = valueObject.getLong("updt_dt", this.updateDate);
            this.badgeTag = valueObject.getInt("badge_tag", this.badgeTag);
            this.noInstall = valueObject.getString("no_inst", this.noInstall);
            this.bannerImageUrl = valueObject.getString("bimg_url", this.bannerImageUrl);
            this.fadUrl = valueObject.getString("fad_url", this.fadUrl);
            this.imageDate = valueObject.getLong("img_dt", this.imageDate);
            this.videoUrl = valueObject.getString("vdo_url", this.videoUrl);
            this.clickUrl = valueObject.getString("clck_url");
            this.freeYn = valueObject.getString("free_yn", this.freeYn);
            this.installApps = valueObject.getString("inst_apps");
            this.validHour = valueObject.getInt("valid_hour", this.validHour);
            this.trType = valueObject.getString("tr_type", this.trType);
            this.adType = valueObject.getInt("ad_type", this.adType);
            this.adForm = valueObject.getInt("ad_form", this.adForm);
            // items is rebuilt, one ActionInfo per response row, each given the adType read just
            // above, so adType must be parsed before this loop.
            this.items.clear();
            for (int i = 0; i < valueObject.size(); i++) {
                ActionInfo actionInfo = new ActionInfo(this.adType, valueObject.getRowAsVo(i));
                this.items.add(actionInfo);
            }
            this.weight = valueObject.getInt("weight", this.weight);
            this.webviewYn = valueObject.getString("webview_yn", this.webviewYn);
        }
    }

    /**
     * Without a container, the page opens in the external browser: the method returns false when
     * openBrowser returns null and calls the callback only on success. With a container, it shows
     * the in-app browser view and returns true, and the callback goes to AdBrowserView instead of
     * being called here.
     */
    public boolean display(Context context, ViewGroup viewGroup, ActionCallback actionCallback) {
        String buildUrl = buildUrl(context);
        if (viewGroup == null) {
            String result = AdUtils.openBrowser(context, buildUrl, false);
            if (result == null) {
                return false;
            }
            if (actionCallback != null) {
                actionCallback.onAction();
            }
            return true;
        }
        AdBrowserView.show(AdTextResources.getInstance().browserTitle, buildUrl, viewGroup, actionCallback, true);
        return true;
    }

    /**
     * W means marketAppId is a link with the adkey added. T, G, K and O pass marketAppId to the
     * matching store opener. Any other value, including null, shows the market error and returns
     * null. The callback runs only when the opener's result is non-null; the in-app branch returns
     * "V" plus the link.
     */
    public String openMarket(Context context, ViewGroup viewGroup, ActionCallback actionCallback) {
        String str;
        if ("W".equals(this.marketId)) {
            String buildAdKeyUrl = buildAdKeyUrl();
            if (buildAdKeyUrl == null) {
                AdUtils.showMessage(context, AdTextResources.getInstance().marketErrorMessage);
                return null;
            } else if ("W".equals(this.osType) || viewGroup == null) {
                str = AdUtils.openBrowser(context, buildAdKeyUrl, false);
            } else if (buildAdKeyUrl.startsWith("http://") || buildAdKeyUrl.startsWith("https://")) {
                AdBrowserView.show(AdTextResources.getInstance().browserTitle, buildAdKeyUrl, viewGroup, actionCallback, true);
                return "V" + buildAdKeyUrl;
            } else {
                str = AdUtils.openUri(context, buildAdKeyUrl, false);
            }
        } else if ("T".equals(this.marketId)) {
            str = AdUtils.openMarketT(context, this.marketAppId, false);
        } else if ("G".equals(this.marketId)) {
            str = AdUtils.openMarketG(context, this.marketAppId, false);
        } else if ("K".equals(this.marketId)) {
            str = AdUtils.openMarketK(context, this.marketAppId, false);
        } else if (!"O".equals(this.marketId)) {
            AdUtils.showMessage(context, AdTextResources.getInstance().marketErrorMessage);
            return null;
        } else {
            str = AdUtils.openMarketO(context, this.marketAppId, false);
        }
        if (str != null && actionCallback != null) {
            actionCallback.onAction();
        }
        return str;
    }

    /**
     * Returns 5 without a click record for appId and 10 when appPkg is not installed, neither
     * making a request. Otherwise it asks the server; on ret_cd 0 or 4 it saves install status 0
     * with the package name.
     */
    public int checkInstall(Context context) {
        if (AdPrefs.getClickRecord(context, this.appId) == null) {
            this.retCode = 5;
            return this.retCode;
        } else if (AdUtils.isPackageInstalled(context, this.appPkg)) {
            try {
                ValueObject result = AdManager.getInstance(context).getApiClient().requestInstallCheck(context, this.appId);
                if (result == null || result.size() == 0) {
                    this.retCode = 99;
                } else {
                    this.retCode = result.getInt("ret_cd");
                    this.retMsg = result.getString("ret_msg");
                    // Case 0 returns at once while case 4 falls through to the common return; both
                    // yield retCode.
                    switch (this.retCode) {
                        case 0:
                            AdPrefs.saveInstallStatus(context, String.valueOf(this.appId), 0, "__tnk_install_", this.appPkg);
                            return this.retCode;
                        case 4:
                            AdPrefs.saveInstallStatus(context, String.valueOf(this.appId), 0, "__tnk_install_", this.appPkg);
                            break;
                    }
                }
            } catch (Throwable throwable) {
                this.retCode = 99;
                this.retMsg = throwable.toString();
                AdLog.error(throwable.toString());
            }
            return this.retCode;
        } else {
            this.retCode = 10;
            return this.retCode;
        }
    }

    /**
     * adType 1 sends a plain impression and adType 2 a video impression flagged Y when videoUrl is
     * set, else N; other types send nothing. Failures, such as an empty items list, are only
     * logged, and retCode is left alone.
     */
    public void reportImpression(Context context, int i, int i2, String str) {
        try {
            AdApiClient client = AdManager.getInstance(context).getApiClient();
            if (this.adType == 1) {
                client.sendImpression(context, this.appId, this.items.get(0).actionId, i, i2, str);
            } else if (this.adType == 2) {
                client.sendVideoImpression(context, this.appId, this.items.get(0).actionId, i, i2, str, this.videoUrl != null ? "Y" : "N");
            }
        } catch (Exception e) {
            AdLog.error("SIP " + e.toString());
        }
    }

    /**
     * On ret_cd 0 or 4, stores install status 3 with no package name; a null or empty reply or a
     * throwable gives 99.
     */
    public int reportOpen(Context context) {
        try {
            ValueObject result = AdManager.getInstance(context).getApiClient().requestOpenCheck(context, this.appId);
            if (result == null || result.size() == 0) {
                this.retCode = 99;
            } else {
                this.retCode = result.getInt("ret_cd");
                this.retMsg = result.getString("ret_msg");
                switch (this.retCode) {
                    case 0:
                        AdPrefs.saveInstallStatus(context, String.valueOf(this.appId), 3, "__tnk_install_", null);
                        break;
                    case 4:
                        AdPrefs.saveInstallStatus(context, String.valueOf(this.appId), 3, "__tnk_install_", null);
                        break;
                }
            }
        } catch (Throwable throwable) {
            this.retCode = 99;
            this.retMsg = throwable.toString();
            AdLog.error(throwable.toString());
        }
        return this.retCode;
    }

    /**
     * Debug text; with no items, adType 1, appId 7 and titles A and B, it gives {(1)
     * app_id=7,title=A,subtitle=B,gen_mills=0}.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{(").append(this.adType).append(") app_id=").append(this.appId).append(",title=").append(this.title).append(",subtitle=").append(this.subtitle);
        for (ActionInfo actionInfo : this.items) {
            sb.append(actionInfo.toString());
        }
        sb.append(",gen_mills=").append(this.genMills).append("}");
        return sb.toString();
    }

    /**
     * The hash covers appKey, appId and userKey joined together plus AdManager.hashSalt, and the
     * path repeats the same three values. For appKey K, appId 7 and userKey U, the hash input is
     * "K7U" plus the salt and the result is base + "K/7/U/" + hash + suffix. An http base is
     * switched to https when the params ask for it.
     */
    public String buildUrl(Context context) {
        AdRequestParams params = AdManager.getInstance(context).getRequestParams();
        StringBuilder sb = new StringBuilder();
        sb.append(params.appKey).append(this.appId).append(params.userKey);
        String hash = AdUtils.hash(sb.toString() + AdManager.hashSalt);
        String str = ServerUrls.get(ServerUrls.AD_PAGE);
        if (params.useHttps && str.startsWith("http://")) {
            str = "https://" + str.substring(7);
        }
        // The builder is reused once the hash input has been read out of it.
        sb.setLength(0);
        sb.append(str).append(params.appKey).append("/").append(this.appId).append("/").append(params.userKey).append("/").append(hash).append(getSuffix());
        return sb.toString();
    }

    /**
     * Uses & when marketAppId already has a query: "p?x=1" with key k gives "p?x=1&adkey=k" and
     * "p" gives "p?adkey=k". Null marketAppId returns null, and an empty apkKey returns
     * marketAppId unchanged.
     */
    public String buildAdKeyUrl() {
        String str = this.marketAppId;
        if (str == null || AdUtils.isEmpty(this.apkKey)) {
            return str;
        }
        return str.contains("?") ? str + "&adkey=" + this.apkKey : str + "?adkey=" + this.apkKey;
    }

    /**
     * Text appended to the end of buildUrl; empty here, and as a public method it can be
     * overridden.
     */
    public String getSuffix() {
        return "";
    }
}
