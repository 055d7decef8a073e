package ad.view;

import java.util.Locale;

/**
 * The SDK's UI texts. The fields read by the views hold English defaults; the language sets
 * (AdTexts for Japanese, PointSource for Korean) fill their own fields. getInstance() picks the
 * set for the device language once.
 */
public class AdTextResources {
	private static AdTextResources instance = null;

	public String confirmText,cancelText,closeText,endText,moveText,purchaseCompleteText,explanationText,moveLinkText,installAppText,launchText,ccViewText,appCheckText,attendanceCheckText,replayText,openText,installText,ccWatchInstallMsg,moveButtonInstallMsg,returnAfterInstallMsg,launchAfterInstallMsg,moveButtonOpenMsg,homeShortcutMsg,ccWatchMoveMsg,watchCcMsg,alreadyRewardedMsg,pointPaidMsg,freePointRequestMsg,installingMsg,readMoreLabel,rewardNoticeInstalled,rewardNoticeFirstTime,pointSuccessMsg,notAwardedAppMsg,inputErrorMsg,alreadyRewardedNotice,serverBusyMsg,finishedMsg,marketInfoErrorMsg,notInstalledYetMsg,unsupportedMsg,unsupportedDeviceMsg,notReportedMsg,failedRetryMsg,noRecordMsg,rewardConditionsHeader,installThenCheckMsg,installAppMsg,startAfterInstallMsg,hideConfirmMsg,hideLabel,showAllLabel,showAllConfirmMsg,appLabel,tstoreNotInstalledMsg,ollehNotInstalledMsg,uPlusNotInstalledMsg,googlePlayNotInstalledMsg,browserNotInstalledMsg,runFailedMsg,launchFailedMsg,installCheckRunMsg,freeLabel,paidLabel,webLabel,appCheckHtml,eventLabel,confirmLabel,pointSupportLabel,tnkVersionPrefix,watchCmFirstMsg,returnCheckMsg,installAppPrompt,launchPrompt,attendDaysMsg,eventPageLabel,freeInstallLabel,privacyPolicyUrl,exitConfirmMsg;

	public String title = "Free Points";
	public String okLabel = "OK";
	public String cancelLabel = "Cancel";
	public String downloadLabel = "Download";
	public String helpLabel = "Help";
	public String helpTitle = "Help";
	public String versionLabel = "by TnkAd v";
	public String versionPrefix = "by TnkAd v";
	public String leftLabel = "Help";
	public String moreText = "More";
	public String playText = "Play";
	public String webText = "Go";
	public String downloadText = "Close";
	public String browserTitle = "Event";
	public String defaultLeft = "Help";
	public String defaultRight = "Close";
	public String titleConfirmMessage = "Show all hidden ads again?";
	public String itemInfoFormat = "{0}\n\n{1}";
	public String submitMessage = "Open {0}?";
	public String marketErrorMessage = "The market app is not installed.";
	public String marketErrorText = "The market app could not be opened.";
	public String intentErrorText = "The page could not be opened.";
	public String defaultText = "Install the app, then open it to get your points.";
	public String defaultTextWeb = "Open the page to get your points.";
	public String defaultPointTemplate = "{0} {1}";
	public String installRunText = "Install & Run";
	public String attendText = "Attend";
	public String directText = "Get";
	public String directAltText = "Go";
	public String cannotLaunchApp = "The app cannot be launched.";
	public String launchErrorMessage = "The app could not be launched.";
	public String fallbackMessage = "Please try again later.";
	public String code1Message = "You have already joined this event.";
	public String code2Message = "This event has ended.";
	public String code3Message = "The app is not installed yet.";
	public String code4Message = "Points were already paid.";
	public String code5Message = "No click record was found.";
	public String code6Message = "This device is not supported.";
	public String code10Message = "The app is not installed.";

	public TimeFormatter numberFormatter = null;

	public AdTextResources() {
		this.openText = "Open";
		this.installText = "Install";
		this.eventPageLabel = "Event page";
		this.freeInstallLabel = "Free install";
	}

	public static AdTextResources getInstance() {
		if (instance == null) {
			String lang = Locale.getDefault().getLanguage();
			if ("ja".equals(lang)) {
				instance = new AdTexts();
			} else if ("ko".equals(lang)) {
				instance = new PointSource();
			} else {
				instance = new SizeUnits();
			}
		}
		return instance;
	}

	public static AdTextResources get() {
		return getInstance();
	}

	public String getTimeText(long value) {
		return numberFormatter != null ? numberFormatter.formatTime(value) : String.valueOf(value);
	}
}
