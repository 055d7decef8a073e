/*
 * Top-level ad configuration deserialized by Gson: the network, app id, package name, priority and
 * the list of AdUnit entries.
 */
package app.ads.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class AdsConfig {

    public final String getAppId() {
        return appId;
    }

    public final String getPacketName() {
        return packetName;
    }

    /**
     * Returns the live list, so any change a caller makes alters this config.
     */
    public final ArrayList<AdUnit> getListAds() {
        return listAds;
    }

    public final int getPriority() {
        return priority;
    }

    public final String getNetwork() {
        return network;
    }

    @SerializedName("network")
    public String network = "google";

    @SerializedName("appId")
    public String appId = "";

    @SerializedName("packetName")
    public String packetName = "";

    @SerializedName("listAds")
    public ArrayList<AdUnit> listAds = new ArrayList<>();

    /**
     * There is no initializer, so a missing key leaves this at 0.
     */
    @SerializedName("priority")
    public int priority;





    /**
     * network and priority are left out of this text.
     */
    @Override public String toString() {
        return "Ads(appId=\'" + appId + "\', packetName=\'" + packetName + "\', listAdsChild=" + listAds + ')';
    }


}
