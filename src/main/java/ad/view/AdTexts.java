/*
 * Supplies the Japanese text set. The constructor fills the string fields inherited from
 * AdTextResources with labels, instructions and error messages, then attaches a NumberFormatter
 * bound to this instance. Several messages are patterns with numbered placeholders such as {0} and
 * {1}. The set also holds two English notices, one HTML snippet and a privacy-policy address.
 */
package ad.view;

public class AdTexts extends AdTextResources {
	/**
	 * Every assignment overwrites an inherited field, so any field not set here keeps the value it
	 * gets in AdTextResources.
	 */
	public AdTexts() {
		this.confirmText           = "確認";
		this.cancelText            = "キャンセル";
		this.closeText             = "閉じる";
		this.endText               = "終了";
		this.moveText              = "移動";
		this.purchaseCompleteText  = "決済完了";
		this.explanationText       = "説明の表示";
		this.moveLinkText          = "移動";
		
		this.installAppText        = "アプリをインストールする";
		this.launchText            = "起動";
		this.ccViewText            = "CM視聴";
		this.appCheckText          = "アプリ確認";
		
		this.attendanceCheckText   = "出席確認";
		this.replayText            = "再表示";
		this.openText              = "開く";
		this.installText           = "インストール";
		
		// Written in MessageFormat pattern syntax, where '' is one literal single quote, so
		// ''{0}'' shows the first argument wrapped in quotes.
		this.ccWatchInstallMsg     = "CM視聴したあと''{0}''アプリをインストールしてください";
		this.moveButtonInstallMsg  = "''移動''ボタンをタップして''{0}''アプリをインストールしてください";
		this.returnAfterInstallMsg = "インストールしたあとこちらのページに戻って 'インストールを確認 ' ボタンをタップしてください";
		this.launchAfterInstallMsg = "''{0}''がインストールされたら 起動してください";
		this.moveButtonOpenMsg     = "''移動''ボタンをタップすると''{0}''の画面が表示されます";
		this.homeShortcutMsg       = " (ホーム画面にショートカットアイコンを作成する)";
		this.ccWatchMoveMsg        = "CM視聴したあと''移動''ボタンをタップして''{0}''のページに移動してください";
		
		this.watchCcMsg            = "CMを視聴してください";
		// Same text as alreadyRewardedNotice; the two fields are set separately, so changing one
		// leaves the other as it is.
		this.alreadyRewardedMsg    = "すでに付与されています";
		// Takes two arguments, {0} and {1}, separated by a space.
		this.pointPaidMsg          = "{0} {1}が支払われました。";
		this.freePointRequestMsg   = "無料ポイントを希望する";
		this.installingMsg         = "インストールします。";
		this.readMoreLabel         = "もっと読む";

		// Both notices are English and use \n for line breaks. The first speaks of installing the
		// app and opening the market page, the second of first participation and opening the event
		// page.
		this.rewardNoticeInstalled  = "Reward may not be given otherwise you have not installed this app before.\nYou can participate this event only once and may not be rewarded if you complete the missions after the event is closed.\nYou have to open the market page only via the button below and have to finish app installation and complete missions in 24 hours.\nIf you didn't get rewarded, leave your inquiries vie the link at the bottom of the offer-list.";
		this.rewardNoticeFirstTime  = "Reward may not be given otherwise you participate this event for the first time.\nYou can participate this event only once and may not be rewarded if you complete the missions after the event is closed.\nYou have to open the event page only via the button below and have to complete the missions in 24 hours.\nIf you didn't get rewarded, leave your inquiries vie the link at the bottom of the offer-list.";

		this.pointSuccessMsg        = "正常にポイント付与が要求されました\nポイント付与まで 1分程度かかる場合があります";
		this.notAwardedAppMsg       = "ポイント付与されるアプリではありません";
		this.inputErrorMsg          = "入力された内容に間違いがありました。正しく入力されていることを確認してください。";
		this.alreadyRewardedNotice  = "すでに付与されています";
		this.serverBusyMsg          = "エラー サーバーはビジー状態です。お手数ですが、少し時間をおいてからやり直してください。";
		this.finishedMsg            = "終了しました。";
		this.marketInfoErrorMsg     = "マーケット情報が正しくありません";
		this.notInstalledYetMsg     = "まだ、インストールされていません。";
		this.unsupportedMsg         = "サポートしていません。";
		this.unsupportedDeviceMsg   = "サポートしていない機器です。";
		this.notReportedMsg         = "報いません。 付与条件チェックしてください。";
		this.failedRetryMsg         = "失敗しました。 少し時間をおいてからやり直してください。";
		this.noRecordMsg            = "参加記録がありません。最初からやり直してください。";
		// Ends with two newlines, so text placed after this header starts after a blank line.
		this.rewardConditionsHeader = "付与条件\n\n";
		this.installThenCheckMsg    = "インストールしたあと、インストール済みか確認をしてください";
		this.installAppMsg          = "アプリをインストールしてください。";
		this.startAfterInstallMsg   = "インストールしたあと起動まで行なってください";
		this.hideConfirmMsg         = "''{0}''を広告リストから非表示にしますか？";
		this.hideLabel              = "非表示";
		this.showAllLabel           = "すべて表示";
		this.showAllConfirmMsg      = "すべての広告リストを表示しますか？";

		this.appLabel            = "アプリ";
		
		this.tstoreNotInstalledMsg   = "TStoreがインストールされていません。";
		this.ollehNotInstalledMsg    = "Ollehマーケットがインストールされていません。";
		this.uPlusNotInstalledMsg    = "U+マーケットがインストールされていません。";
		this.googlePlayNotInstalledMsg = "GooglePlayがインストールされていません。";
		this.browserNotInstalledMsg = "インターネットブラウザがインストールされていません。";
		this.runFailedMsg = "アプリの実行に失敗しました。";
		this.launchFailedMsg = "アプリを起動に失敗しました。アプリが正しくインストールされているかどうかを確認してください。";
		this.installCheckRunMsg = "インストールの確認のためにアプリを実行します。正常に実行されると、5分以内に支給されます。";

		this.freeLabel          = "無料";
		this.paidLabel          = "有料";
		this.webLabel           = "ウェブ";
		// Contains HTML tags, so it only looks as intended where the text is rendered as HTML.
		this.appCheckHtml       = "アプリ<br><small>確認</small>";
		this.eventLabel         = "イベント";
		this.confirmLabel       = "確認";

		this.pointSupportLabel  = "ポイント支给お問い合わせ";
		this.tnkVersionPrefix   = "by TnkAd v";
		
		this.watchCmFirstMsg    = "まず、CMを視聴してください。";
		this.returnCheckMsg     = "インストールしたあとこちらのページに戻って 'アプリ確認'ボタンをタップしてください。";
		// Same text as installAppMsg, kept in its own field.
		this.installAppPrompt   = "アプリをインストールしてください。";
		this.launchPrompt       = "アプリをインストールされたら 起動してください。";
		// Uses a named {attend} token instead of a numbered argument like the other patterns.
		this.attendDaysMsg      = "Press 'Attend' after {attend} days.";
		this.eventPageLabel     = "イベントページ";
		this.freeInstallLabel   = "無料インストール";

		this.privacyPolicyUrl   = "http://www.adsdk.example/sdk/privacy_policy_ja.txt";
		
		this.exitConfirmMsg = "終了しますか。";

		// Set last, after every string field, and given this instance so the formatter is tied to
		// the same text set.
		this.numberFormatter = new NumberFormatter(this);
	}
	
}
