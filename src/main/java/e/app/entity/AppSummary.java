/*
 * Room entity for app_table, a shorter listing row holding name, id, icon, banner, short
 * description, call-to-action text and colours, tag status and two dynamic links. Unlike AppDetail
 * it has no parentId and stores priority as an int. Fields are public for Room, and only
 * bannerLink and shortDes also have setters.
 */
package e.app.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "app_table")
public final class AppSummary
{
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id_col")
    public Long rowId;

    @ColumnInfo(name = "app_name")
    public String appName;

    /**
     * A primitive int, so it is never null; the no-arg constructor sets it to 0.
     */
    @ColumnInfo(name = "priority")
    public int priority;

    @ColumnInfo(name = "app_id")
    public String appId;

    @ColumnInfo(name = "cta")
    public String cta;

    @ColumnInfo(name = "app_icon")
    public String appIcon;

    @ColumnInfo(name="tagStatus")
    public String tagStatus;

    @ColumnInfo(name = "banner_link")
    public String bannerLink;

    @ColumnInfo(name = "short_des")
    public String shortDes;

    @ColumnInfo(name = "background_cta")
    public String backgroundCta;

    @ColumnInfo(name = "text_cta")
    public String textCta;

    @ColumnInfo(name = "dynamicLink1")
    public String dynamicLink1;

    @ColumnInfo(name = "dynamicLink2")
    public String dynamicLink2;


    /**
     * Null rowId lets Room generate the key; priority becomes 0 and all 11 text fields become
     * empty strings.
     */
    public AppSummary() {
        this(null, "", 0, "", "", "","", "", "", "", "","", "");
    }

    /**
     * The parameter order differs from AppDetail: cta comes before appIcon here, so check the
     * order when building one from the other.
     */
    public AppSummary(Long rowId, String appName, int priority, String appId, String cta, String appIcon,String tagStatus, String banner, String shortDes, String backgroundCta, String textCta, String dynamicLink1, String dynamicLink2) {
        this.rowId = rowId;
        this.appName = appName;
        this.priority = priority;
        this.appId = appId;
        this.cta = cta;
        this.appIcon = appIcon;
        this.tagStatus = tagStatus;
        this.bannerLink = banner;
        this.shortDes = shortDes;
        this.backgroundCta = backgroundCta;
        this.textCta = textCta;
        this.dynamicLink1 = dynamicLink1;
        this.dynamicLink2 = dynamicLink2;
    }

    public final String getAppIcon()
    {
        return this.appIcon;
    }

    public final String getAppId()
    {
        return this.appId;
    }

    public final String getAppName()
    {
        return this.appName;
    }

    public final String getCta()
    {
        return this.cta;
    }


    public final String getTagStatus(){
        return tagStatus;
    }

    public final Long getRowId()
    {
        return this.rowId;
    }

    public final int getPriority()
    {
        return this.priority;
    }

    public final String getBackgroundCta()
    {
        return this.backgroundCta;
    }

    public final String getTextCta()
    {
        return this.textCta;
    }

    public final String getDynamicLink1()
    {
        return this.dynamicLink1;
    }

    public final String getDynamicLink2()
    {
        return this.dynamicLink2;
    }

    public final String getBannerLink()
    {
        return this.bannerLink;
    }

    /**
     * These two setters, besides the public fields, are the only way this class lets callers
     * change a row after construction.
     */
    public final void setBannerLink(String bannerLink)
    {
        this.bannerLink = bannerLink;
    }

    public final String getShortDes()
    {
        return this.shortDes;
    }

    public final void setShortDes(String shortDes)
    {
        this.shortDes = shortDes;
    }
}
