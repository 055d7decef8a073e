/*
 * Room entity for one row of app_detail_table, the full record of an app listing. Each row holds
 * its media links, short and long descriptions, rating, install and user counts, country, ratio,
 * call-to-action text and colours, two dynamic links, and a parentId that refers to another row.
 * Every value except the two ids is stored as text, and nothing here parses or checks it. The
 * fields are public so Room can read and write them directly; the getters only read them and never
 * change state.
 */
package e.app.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "app_detail_table")
public final class AppDetail
{
    /**
     * With autoGenerate on a boxed Long, a null rowId on insert tells Room to assign the next key,
     * so new objects should keep it null.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id_col")
    public Long rowId;

    /**
     * Boxed and nullable, and no foreign key is declared here, so nothing forces this to match an
     * existing row.
     */
    @ColumnInfo(name = "parent_id")
    public Long parentId;

    /**
     * Stored as text here, while AppSummary keeps priority as an int, so values copied between the
     * two need a conversion.
     */
    @ColumnInfo(name = "priority")
    public String priority;

    @ColumnInfo(name = "app_name")
    public String appName;

    @ColumnInfo(name = "app_id")
    public String appId;

    @ColumnInfo(name = "app_icon")
    public String appIcon;

    @ColumnInfo(name="cta")
    public String cta;

    @ColumnInfo(name="tagStatus")
    public String tagStatus;


    /**
     * The column name differs from the field name. Renaming the field is harmless, but changing
     * the name attribute changes the table schema.
     */
    @ColumnInfo(name = "screen_short")
    public String screenshot;

    @ColumnInfo(name = "thumb_video")
    public String thumbVideo;

    @ColumnInfo(name = "video_link")
    public String videoLink;

    @ColumnInfo(name = "banner_link")
    public String bannerLink;

    @ColumnInfo(name = "short_des")
    public String shortDes;

    @ColumnInfo(name = "long_des")
    public String longDes;

    @ColumnInfo(name = "rating")
    public String rating;

    @ColumnInfo(name = "installs")
    public String installs;

    @ColumnInfo(name = "users")
    public String users;

    @ColumnInfo(name="country_code")
    public String countryCode;

    @ColumnInfo(name="ratio")
    public String ratio;

    @ColumnInfo(name = "background_cta")
    public String backgroundCta;

    @ColumnInfo(name = "text_cta")
    public String textCta;

    @ColumnInfo(name = "dynamicLink1")
    public String dynamicLink1;

    @ColumnInfo(name = "dynamicLink2")
    public String dynamicLink2;

    /**
     * Passes null for both ids and an empty string for all 21 text fields, so a new object has no
     * null strings and an unset key ready for auto-generation.
     */
    public AppDetail() {
        this(null, null, "", "", "", "", "", "", "", "",
                "","", "", "", "", "",
                "", "", "", "",
                "", "", "");
    }

    /**
     * All parameters after the two ids are Strings taken by position, so swapping two arguments
     * still compiles but fills the wrong columns.
     */
    public AppDetail(Long rowId, Long parentId, String priority, String appName, String appId, String appIcon, String cta,
                     String tagStatus, String screenshot,
                     String thumbVideo,
                     String video,
                     String banner,
                     String shortDes,
                     String longDes,
                     String rating,
                     String installs,
                     String users, String countryCode, String ratio, String backgroundCta, String textCta, String dynamicLink1, String dynamicLink2) {
        this.rowId = rowId;
        this.parentId = parentId;
        this.priority = priority;
        this.appName = appName;
        this.appId = appId;
        this.appIcon = appIcon;
        this.cta = cta;
        this.tagStatus = tagStatus;
        this.screenshot = screenshot;
        this.thumbVideo = thumbVideo;
        // The video and banner parameters are stored in videoLink and bannerLink.
        this.videoLink = video;
        this.bannerLink = banner;
        this.shortDes = shortDes;
        this.longDes = longDes;
        this.rating = rating;
        this.installs = installs;
        this.users = users;
        this.countryCode = countryCode;
        this.ratio = ratio;
        this.backgroundCta = backgroundCta;
        this.textCta = textCta;
        this.dynamicLink1 = dynamicLink1;
        this.dynamicLink2 = dynamicLink2;
    }

    /**
     * Getters return the stored value unchanged, which can be null if a caller or Room wrote null
     * into the public field.
     */
    public final String getBannerLink()
    {
        return this.bannerLink;
    }

    public final String getVideoLink()
    {
        return this.videoLink;
    }

    public final String getThumbVideo()
    {
        return this.thumbVideo;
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

    public final String getTagStatus()
    {
        return tagStatus;
    }

    public final String getShortDes()
    {
        return this.shortDes;
    }

    public final Long getParentId()
    {
        return this.parentId;
    }

    public final String getPriority()
    {
        return this.priority;
    }

    public final String getInstalls()
    {
        return this.installs;
    }

    public final String getLongDes()
    {
        return this.longDes;
    }

    public final String getRating()
    {
        return this.rating;
    }

    public final String getUsers()
    {
        return this.users;
    }

    public final String getScreenshot()
    {
        return this.screenshot;
    }


    public final Long getRowId()
    {
        return this.rowId;
    }

    public final String getRatio()
    {
        return this.ratio;
    }

    public final String getCountryCode()
    {
        return this.countryCode;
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

}
