/*
 * Each field copies the R.id value of the same name from the app's generated R class. A view id
 * that is renamed or removed in the layouts therefore fails compilation in this one class.
 */
package app.anim;

import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

/** View ids of the cross-promotion ("gocross") screens. */
public final class IdResources {
    public static final int bgBtnSubmit = R.id.bgBtnSubmit;
    public static final int btnAppInstall = R.id.btnAppInstall;
    public static final int btnInstallDetail = R.id.btnInstallDetail;
    public static final int btnInstallLoading = R.id.btnInstallLoading;
    public static final int btnMoreAppInstall = R.id.btnMoreAppInstall;
    public static final int clInstallApp = R.id.clInstallApp;
    public static final int frDetailAppGoCross = R.id.frDetailAppGoCross;
    /**
     * Numbered ids such as ivBack2, ivIcon2, tvAppName2 and tvDescription2 are separate ids, not
     * aliases. A lookup by one never finds a view that was declared with the other.
     */
    public static final int ivBack = R.id.ivBack;
    public static final int ivBack2 = R.id.ivBack2;
    public static final int ivBanner = R.id.ivBanner;
    public static final int ivBannerApp = R.id.ivBannerApp;
    public static final int ivIcon = R.id.ivIcon;
    public static final int ivIcon2 = R.id.ivIcon2;
    public static final int ivIconApp = R.id.ivIconApp;
    public static final int ivIconMoreApp = R.id.ivIconMoreApp;
    /**
     * ivLoadingBanner and ivLoadingDetail are distinct ids, and each field copies only its own
     * R.id entry.
     */
    public static final int ivLoadingBanner = R.id.ivLoadingBanner;
    public static final int ivLoadingDetail = R.id.ivLoadingDetail;
    public static final int ivPlay = R.id.ivPlay;
    public static final int ivPlayPreview = R.id.ivPlayPreview;
    public static final int ivReadMore = R.id.ivReadMore;
    public static final int ivTagAd = R.id.ivTagAd;
    public static final int ivTagApp = R.id.ivTagApp;
    public static final int ivTagMoreApp = R.id.ivTagMoreApp;
    public static final int layoutPreview = R.id.layoutPreview;
    public static final int rvBannerApp = R.id.rvBannerApp;
    public static final int rvBannerMoreApp = R.id.rvBannerMoreApp;
    /**
     * scroll keeps the resource's bare name and has no view-type prefix like the other fields.
     */
    public static final int scroll = R.id.scroll;
    public static final int tvActive = R.id.tvActive;
    public static final int tvAppName = R.id.tvAppName;
    public static final int tvAppName2 = R.id.tvAppName2;
    public static final int tvBannerMoreApp = R.id.tvBannerMoreApp;
    public static final int tvCta = R.id.tvCta;
    public static final int tvDescription = R.id.tvDescription;
    public static final int tvDescription2 = R.id.tvDescription2;
    public static final int tvDescriptionApp = R.id.tvDescriptionApp;
    public static final int tvDescriptionMoreApp = R.id.tvDescriptionMoreApp;
    public static final int tvDownload = R.id.tvDownload;
    public static final int tvInstall = R.id.tvInstall;
    public static final int tvInstall2 = R.id.tvInstall2;
    public static final int tvInstallLoading = R.id.tvInstallLoading;
    public static final int tvMoreAppName = R.id.tvMoreAppName;
    public static final int tvReadMore = R.id.tvReadMore;
    public static final int tvStar = R.id.tvStar;
    /**
     * A lookup with either video id matches only a view declared with that exact id in the
     * inflated layout.
     */
    public static final int videoView = R.id.videoView;
    public static final int videoViewPreviewFull = R.id.videoViewPreviewFull;
    /**
     * The order of fields has no effect, so new ids can be added anywhere.
     */
    public static final int viewPage = R.id.viewPage;
}
