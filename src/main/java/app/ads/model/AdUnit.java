/*
 * One ad placement entry deserialized by Gson from the keys spaceName, adsType, id and priority.
 */
package app.ads.model;

import com.google.gson.annotations.SerializedName;

public final class AdUnit {

    /**
     * This field and adSize have no SerializedName, so Gson matches them by their own names. Their
     * initializers survive a missing key because Gson builds the object through the implicit
     * no-arg constructor.
     */
    public String network = "google";
    @SerializedName("spaceName")
    public String spaceName = "null";
    @SerializedName("adsType")
    public String adsType = "null";
    @SerializedName("id")
    public String adsId = "null";
    @SerializedName("priority")
    public int priority = -1;
    public String adSize = "BANNER_320x50";

    /**
     * The label reads AdsChild, and adSize is left out.
     */
    @Override public String toString() {
        return "AdsChild(network=\'" + network + "\', spaceName=\'" + spaceName + "\', adsType=\'" + adsType + "\', adsId=\'" + adsId + "\', priority=" + priority + ')';
    }

    public final String getNetwork() {
        return network;
    }

    public final void setNetwork(String network) {
        this.network = network;
    }

    public final String getSpaceName() {
        return spaceName;
    }

    public final String getAdsType() {
        return adsType;
    }

    public final String getAdsId() {
        return adsId;
    }

    public final void setAdsId(String adsId) {
        this.adsId = adsId;
    }

    public final int getPriority() {
        return priority;
    }


    public final String getAdSize() {
        return adSize;
    }

    public final void setAdSize(String adSize) {
        this.adSize = adSize;
    }


    public final void setPriority(int priority) {
        this.priority = priority;
    }

}
