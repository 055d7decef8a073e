/*
 * Top-level helpers that collect user feedback by email and show a premium purchase dialog. The
 * first feedback dialog asks for a reason by radio choice. Option 2 opens a second dialog about
 * payment methods, and the other options send an email through sendFeedbackEmail, which appends
 * getDeviceInfo and calls disableFileUriExposure first. showIapDialog shows the purchase plans and
 * uses the shared iapDialogShown flag so it is not shown twice. The flag is set when the dialog
 * shows and cleared on close, on buy and on ON_STOP. Each dialog also registers a
 * LifecycleEventObserver that dismisses it when the owner stops.
 */
package com.ralretia.heartandcrown.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.os.StrictMode
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.common.build.BuildConfig
import app.config2.AppConfig
import app.config2.ViewIds
import app.reward.pro.AnalyticsLogger
import app.common.AppUtils
import app.common.ViewClickUtils
import com.ralretia.heartandcrown.activities.MainActivity
import com.ralretia.stickers.heart.crown.camera.photoeditor.R
import java.util.Locale
import java.util.Objects
import java.util.TimeZone

/**
 * On API 24 and above, this calls StrictMode's disableDeathOnFileUriExposure through reflection
 * rather than a direct reference. Any reflective failure is printed and otherwise ignored, leaving
 * StrictMode as it was.
 */
fun disableFileUriExposure() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        try {
            val m = StrictMode::class.java.getMethod("disableDeathOnFileUriExposure")
            m.invoke(null)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * Builds the one-line device summary appended to feedback bodies. Screen size and density come
 * from Resources.getSystem(), not from an Activity, so they describe the whole display.
 */
fun getDeviceInfo(): String {
    val screenDensity =
        when (Resources.getSystem().displayMetrics.densityDpi) {
            DisplayMetrics.DENSITY_LOW -> "LDPI"
            DisplayMetrics.DENSITY_MEDIUM -> "MDPI"
            DisplayMetrics.DENSITY_HIGH -> "HDPI"
            DisplayMetrics.DENSITY_XHIGH -> "XHDPI"
            DisplayMetrics.DENSITY_XXHIGH -> "XXHDPI"
            DisplayMetrics.DENSITY_XXXHIGH -> "XXXHDPI"
            else -> "HDPI"
        }

    val path = Environment.getExternalStorageDirectory()
    val stat = StatFs(path.path)
    // Bytes are block size times available blocks, integer-divided by 1024 twice. For example,
    // 4096-byte blocks × 2,621,440 blocks = 10,737,418,240 bytes, which gives 10240 MB; fractional
    // megabytes are dropped.
    val freeSpace: Long =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            (stat.blockSizeLong * stat.availableBlocksLong) / 1024 / 1024 // MB
        } else {
            // Below API 18 the free space is reported as 0 MB.
            0
        }

    // getDisplayName(false, SHORT) asks for the non-daylight short name, so the standard-time name
    // is printed even during summer time.
    return "Manufacturer ${Build.MANUFACTURER}, Model ${Build.MODEL}, ${
        Locale.getDefault()
            .toString()
    }, osVer ${Build.VERSION.RELEASE}, Screen ${
        Resources.getSystem()
            .displayMetrics.widthPixels
    }x${Resources.getSystem().displayMetrics.heightPixels}, $screenDensity, Free space ${freeSpace}MB, TimeZone ${
        TimeZone.getDefault()
            .getDisplayName(false, TimeZone.SHORT)
    }"
}


/**
 * Opens an email composer with the given recipients, subject and body, and appends a
 * device-information block to the body.
 */
fun sendFeedbackEmail(
    context: Context,
    addresses: Array<String>,
    subject: String,
    body: String,
) {

    disableFileUriExposure()
    // This mailto intent only serves as the selector below; it carries no extras itself.
    val emailIntent = Intent(Intent.ACTION_SENDTO)
    emailIntent.data = Uri.parse("mailto:")
    val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
    intent.putExtra(Intent.EXTRA_EMAIL, addresses)
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)

    intent.putExtra(
        Intent.EXTRA_TEXT, "$body\n\n\nDEVICE INFORMATION (Device information is useful for application improvement and development)\n\n"
                + getDeviceInfo()
    )
    // With the selector set, resolution matches apps that handle mailto, so only email clients are
    // offered, while the extras come from the outer SEND_MULTIPLE intent.
    intent.selector = emailIntent
    // If no app can handle the intent, the exception is swallowed. Callers get no signal, and code
    // after the call, such as onFinish, still runs.
    try {
        context.startActivity(intent)
    } catch (_: Exception) {
    }
}

@JvmField
var iapDialogShown = false
/**
 * Setter used by the purchase dialog's close, buy and ON_STOP paths.
 */
fun setIapDialogShown(value: Boolean) {
    iapDialogShown = value
}

/**
 * Non-cancelable feedback dialog whose submit button stays disabled until a reason is picked.
 * mOpFb and feedbackText are locals captured and mutated by the listeners below.
 */
fun showFeedbackIapDialog(
    context: Context,
    lifecycle: Lifecycle,
    onFinish: () -> Unit,
) {
    // Stays 0 until a radio is chosen, then holds 1–6 for the chosen option; submit branches on
    // it.
    var mOpFb = 0
    // Set to the chosen radio's label. For option 6 it is replaced at submit time by the typed
    // text.
    var feedbackText = ""
    var version = ""
    try {
        val pInfo: PackageInfo = Objects.requireNonNull<Context>(context).packageManager.getPackageInfo(context.packageName, 0)
        version = pInfo.versionName
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    val view = LayoutInflater.from(context).inflate(R.layout.dialog_feedback_iap, null)

    // setCancelable(false) means back presses and outside taps do nothing, so only the close icon,
    // submit or ON_STOP end the dialog.
    val dialog =
        AlertDialog.Builder(context)
            .setView(view)
            .setCancelable(false)
            .create()

    // Replaces the default dialog window background with a transparent one, so only the inflated
    // layout's own drawing is visible.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // Submit starts dimmed to 0.4 and disabled; the first radio change enables it.
    view.findViewById<TextView>(ViewIds.btnSubmitIap1).apply {
        alpha = 0.4f
        isEnabled = false
    }
    // Close runs onFinish, then dismisses. The dismiss listener then unregisters the lifecycle
    // observer.
    ViewClickUtils.setPreventDoubleClick(view.findViewById<ImageView>(ViewIds.ivCancel2)) {
        onFinish()
        dialog.dismiss()
    }
    ViewClickUtils.setPreventDoubleClick(view.findViewById<TextView>(ViewIds.btnSubmitIap1)) {
        // Option 2 sends no email. It opens the payment-method dialog with the same onFinish, so
        // onFinish runs when that dialog ends, not here.
        if (mOpFb == 2) {
            showFeedbackOp2Dialog(context, lifecycle, onFinish)
        } else {
            if (mOpFb == 6) {
                // Only option 6 reads the text field. Trimming means whitespace-only input becomes
                // an empty body.
                feedbackText = view.findViewById<EditText>(ViewIds.edFeedback).text.toString().trim()
            }
            sendFeedbackEmail(
                context,
                arrayOf("feedback@support.example"),
                "Kiwi Photo" + " - " + BuildConfig.VERSION_NAME + " - " + "IAP Feedback",
                feedbackText
            )
            // This runs after startActivity returns, whether or not a mail app was found.
            onFinish()
        }
        // Dismiss runs on both branches. For option 2 the second dialog is already showing, so
        // this one closes beneath it.
        dialog.dismiss()
        val bundle = Bundle()
        bundle.putString("FbIAP_Name", "op$mOpFb")

    }

    view.findViewById<RadioGroup>(ViewIds.radioGroup).apply {
        setOnCheckedChangeListener { _, checkedId ->
            fun View.show() {
                visibility = View.VISIBLE
            }

            fun View.hide() {
                visibility = View.GONE
            }

            // Any selection re-enables submit at full alpha.
            view.findViewById<TextView>(ViewIds.btnSubmitIap1).apply {
                alpha = 1f
                isEnabled = true
            }
            // The else branch covers rbFeedback6 and any other id, and it reveals the text field.
            // Choosing 6 and then 3 hides the field again, and its text is then ignored.
            when (checkedId) {
                R.id.rbFeedback1 -> {
                    view.findViewById<EditText>(ViewIds.edFeedback).hide()
                    // For options 1–5 the email body is the radio's visible label.
                    feedbackText = view.findViewById<RadioButton>(ViewIds.rbFeedback1).text.toString()
                    mOpFb = 1
                }

                R.id.rbFeedback2 -> {
                    view.findViewById<EditText>(ViewIds.edFeedback).hide()
                    feedbackText = view.findViewById<RadioButton>(ViewIds.rbFeedback2).text.toString()
                    mOpFb = 2
                }

                R.id.rbFeedback3 -> {
                    view.findViewById<EditText>(ViewIds.edFeedback).hide()
                    feedbackText = view.findViewById<RadioButton>(ViewIds.rbFeedback3).text.toString()
                    mOpFb = 3
                }

                R.id.rbFeedback4 -> {
                    view.findViewById<EditText>(ViewIds.edFeedback).hide()
                    feedbackText = view.findViewById<RadioButton>(ViewIds.rbFeedback4).text.toString()
                    mOpFb = 4
                }

                R.id.rbFeedback5 -> {
                    view.findViewById<EditText>(ViewIds.edFeedback).hide()
                    feedbackText = view.findViewById<RadioButton>(ViewIds.rbFeedback5).text.toString()
                    mOpFb = 5
                }

                else -> {
                    view.findViewById<EditText>(ViewIds.edFeedback).show()
                    feedbackText = view.findViewById<RadioButton>(ViewIds.rbFeedback6).text.toString()
                    mOpFb = 6
                }
            }
        }
    }
    // Lắng nghe lifecycle để đóng dialog nếu ON_STOP
    val observer = object : LifecycleEventObserver {
        override fun onStateChanged(
            source: LifecycleOwner,
            event: Lifecycle.Event,
        ) {
            // ON_STOP, for example when the user leaves the app, dismisses the dialog. The dismiss
            // listener then removes this observer, so it does not outlive the dialog.
            when (event) {
                Lifecycle.Event.ON_STOP -> {
                    dialog.dismiss()
                }

                else -> {}
            }
        }
    }
    // Removal is tied to dismissal in the next line, so every closing path (close, submit, stop)
    // unregisters the observer.
    lifecycle.addObserver(observer)
    dialog.setOnDismissListener { lifecycle.removeObserver(observer) }
    // The dialog was created in this call and has not been shown yet, so the check passes.
    if (!dialog.isShowing) {
        dialog.show()
    }
}

/**
 * Second-stage dialog asking about payment methods. Its structure mirrors the first dialog, but
 * the lifecycle observer is registered before the click handlers.
 */
fun showFeedbackOp2Dialog(
    context: Context,
    lifecycle: Lifecycle,
    onFinish: () -> Unit,
) {
    // Stays 0 until a choice is made, then holds 1–5; 5 means the free-text option.
    var mOpFb2 = 0
    var feedbackText = ""
    var version = ""
    // The label stored per option for the tracking bundle on submit.
    var trackName = ""
    try {
        val pInfo: PackageInfo = Objects.requireNonNull<Context>(context).packageManager.getPackageInfo(context.packageName, 0)
        version = pInfo.versionName
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    val view = LayoutInflater.from(context).inflate(
        R.layout.dialog_feedback_iap_op2,
        null
    )
    val dialog =
        AlertDialog.Builder(context)
            .setView(view)
            .setCancelable(false)
            .create()

    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    view.findViewById<TextView>(ViewIds.btnSubmitIap2).apply {
        alpha = 0.4f
        isEnabled = false
    }
    // Lắng nghe lifecycle để đóng dialog nếu ON_STOP
    val observer = object : LifecycleEventObserver {
        override fun onStateChanged(
            source: LifecycleOwner,
            event: Lifecycle.Event,
        ) {
            when (event) {
                Lifecycle.Event.ON_STOP -> {
                    dialog.dismiss()
                }

                else -> {}
            }
        }
    }
    lifecycle.addObserver(observer)
    dialog.setOnDismissListener { lifecycle.removeObserver(observer) }
    ViewClickUtils.setPreventDoubleClick(view.findViewById<ImageView>(ViewIds.ivCancel2)) {
        onFinish()
        dialog.dismiss()
    }
    ViewClickUtils.setPreventDoubleClick(view.findViewById<TextView>(ViewIds.btnSubmitIap2)) {
        if (mOpFb2 == 5) {
            // For option 5 the body is the trimmed typed text; for options 1–4 it is the radio
            // label set in the listener.
            feedbackText = view.findViewById<EditText>(ViewIds.edFeedback).text.toString().trim()
        }
        // The subject uses app_name and the versionName read above. If the package lookup failed,
        // version stays empty and the subject ends with " - ".
        sendFeedbackEmail(
            context,
            arrayOf("feedback@support.example"),
            "Feedback to " + context.getString(R.string.app_name) + " - " + version,
            feedbackText
        )
        val bundle = Bundle()
        bundle.putString("FbIAP_Name", trackName)
        // onFinish runs before dismiss, so the caller's continuation is not skipped if dismissal
        // triggers further lifecycle work.
        onFinish()
        dialog.dismiss()
    }

    view.findViewById<RadioGroup>(ViewIds.radioGroup).apply {
        setOnCheckedChangeListener { _, checkedId ->
            fun View.show() {
                visibility = View.VISIBLE
            }

            fun View.hide() {
                visibility = View.GONE
            }

            view.findViewById<TextView>(ViewIds.btnSubmitIap2).apply {
                alpha = 1f
                isEnabled = true
            }
            when (checkedId) {
                R.id.rbFeedback1 -> {
                    view.findViewById<EditText>(ViewIds.edFeedback).hide()
                    feedbackText = view.findViewById<RadioButton>(ViewIds.rbFeedback1).text.toString()
                    mOpFb2 = 1
                    trackName = "Visa/Master Card"

                }

                R.id.rbFeedback2 -> {
                    view.findViewById<EditText>(ViewIds.edFeedback).hide()
                    feedbackText = view.findViewById<RadioButton>(ViewIds.rbFeedback2).text.toString()
                    mOpFb2 = 2
                    trackName = "Paypal"
                }

                R.id.rbFeedback3 -> {
                    view.findViewById<EditText>(ViewIds.edFeedback).hide()
                    feedbackText = view.findViewById<RadioButton>(ViewIds.rbFeedback3).text.toString()
                    mOpFb2 = 3
                    trackName = "Google Pay"
                }

                R.id.rbFeedback4 -> {
                    view.findViewById<EditText>(ViewIds.edFeedback).hide()
                    feedbackText = view.findViewById<RadioButton>(ViewIds.rbFeedback4).text.toString()
                    mOpFb2 = 4
                    trackName = "Mobile Carrier"
                }

                else -> {
                    // The else branch does not touch feedbackText, so it keeps the previous
                    // option's label until submit overwrites it with the typed text.
                    view.findViewById<EditText>(ViewIds.edFeedback).show()
                    mOpFb2 = 5
                    trackName = "Others"
                }
            }
        }
    }
    if (!dialog.isShowing) {
        dialog.show()

    }

}

/**
 * Purchase dialog tied to MainActivity, which supplies the prices and the purchase launch.
 */
fun showIapDialog(context: MainActivity, lifecycle: Lifecycle) {

    // The event name is the current product id plus a suffix. This event is logged even when the
    // guard below keeps the dialog hidden.
    AnalyticsLogger.instance.logEvent(context, "${AppConfig.currentProductId}Show")
    val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_iap, null)
    val dialog: Dialog =
        AlertDialog.Builder(context)
            .setView(view)
            .setCancelable(false)
            .create()
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    // The dialog shows only if no ad is showing and no other purchase dialog is flagged, and the
    // flag is set before show. If the guard fails, the setup below still runs on a dialog that
    // stays hidden.
    if (!dialog.isShowing && !AppConfig.isAdShown && !iapDialogShown) {
        iapDialogShown = true
        dialog.show()
    }
    ViewClickUtils.setPreventDoubleClick(view.findViewById<ImageView>(ViewIds.btnCloseDialogIap), 500) {
        // Clears the flag so a later call can show the dialog again, then logs the cancel tap.
        setIapDialogShown(false)
        AnalyticsLogger.instance.logEvent(context, "${AppConfig.currentProductId}Cancel_Tap")
        dialog.dismiss()

    }

    // The forever and month-sale rows use in-app product ids. The month and year rows use
    // subscription ids passed as literal strings.
    view.findViewById<TextView>(ViewIds.tvPriceForeverDialogIap).text =
        context.getInAppPrice(AppConfig.premiumForeverId)
    view.findViewById<TextView>(ViewIds.tvPriceMonthSaleDialogIap).text = context.getInAppPrice(AppConfig.gachaId)
    view.findViewById<TextView>(ViewIds.tvPriceMonthDialogIap).text =
        context.getSubscriptionPrice("premium6month")
    view.findViewById<TextView>(ViewIds.tvPriceYearDialogIap).text =
        context.getSubscriptionPrice("premium1year")

    // A CheckBox toggles itself before this listener runs, so tapping the already-checked box
    // unchecks it and the listener re-checks it. The result is that exactly one box stays checked,
    // radio-style. The chosen price gets full alpha and a distinct colour; the other two turn
    // white at 0.64 alpha.
    view.findViewById<CheckBox>(ViewIds.cbMonthDialogIap).setOnClickListener {
        view.findViewById<CheckBox>(ViewIds.cbMonthDialogIap).isChecked = true
        view.findViewById<CheckBox>(ViewIds.cbYearDialogIap).isChecked = false
        view.findViewById<CheckBox>(ViewIds.cbForeverDialogIap).isChecked = false

        view.findViewById<TextView>(ViewIds.tvPriceYearDialogIap)?.setTextColor(Color.parseColor("#FFFFFF"))
        view.findViewById<TextView>(ViewIds.tvPriceForeverDialogIap)?.setTextColor(Color.parseColor("#FFFFFF"))
        view.findViewById<TextView>(ViewIds.tvPriceYearDialogIap)?.alpha = 0.64f
        view.findViewById<TextView>(ViewIds.tvPriceForeverDialogIap)?.alpha = 0.64f

        view.findViewById<TextView>(ViewIds.tvPriceMonthDialogIap)?.alpha = 1f
        view.findViewById<TextView>(ViewIds.tvPriceMonthDialogIap)?.setTextColor(Color.parseColor("#FF5A7D"))
    }
    view.findViewById<CheckBox>(ViewIds.cbYearDialogIap).setOnClickListener {
        view.findViewById<CheckBox>(ViewIds.cbMonthDialogIap).isChecked = false
        view.findViewById<CheckBox>(ViewIds.cbYearDialogIap).isChecked = true
        view.findViewById<CheckBox>(ViewIds.cbForeverDialogIap).isChecked = false

        view.findViewById<TextView>(ViewIds.tvPriceMonthDialogIap)?.setTextColor(Color.parseColor("#FFFFFF"))
        view.findViewById<TextView>(ViewIds.tvPriceForeverDialogIap)?.setTextColor(Color.parseColor("#FFFFFF"))
        view.findViewById<TextView>(ViewIds.tvPriceMonthDialogIap)?.alpha = 0.64f
        view.findViewById<TextView>(ViewIds.tvPriceForeverDialogIap)?.alpha = 0.64f

        view.findViewById<TextView>(ViewIds.tvPriceYearDialogIap)?.alpha = 1f
        view.findViewById<TextView>(ViewIds.tvPriceYearDialogIap)?.setTextColor(Color.parseColor("#FF5A7D"))
    }
    view.findViewById<CheckBox>(ViewIds.cbForeverDialogIap).setOnClickListener {
        view.findViewById<CheckBox>(ViewIds.cbMonthDialogIap).isChecked = false
        view.findViewById<CheckBox>(ViewIds.cbYearDialogIap).isChecked = false
        view.findViewById<CheckBox>(ViewIds.cbForeverDialogIap).isChecked = true

        view.findViewById<TextView>(ViewIds.tvPriceMonthDialogIap)?.setTextColor(Color.parseColor("#FFFFFF"))
        view.findViewById<TextView>(ViewIds.tvPriceYearDialogIap)?.setTextColor(Color.parseColor("#FFFFFF"))
        view.findViewById<TextView>(ViewIds.tvPriceMonthDialogIap)?.alpha = 0.64f
        view.findViewById<TextView>(ViewIds.tvPriceYearDialogIap)?.alpha = 0.64f

        view.findViewById<TextView>(ViewIds.tvPriceForeverDialogIap)?.alpha = 1f
        view.findViewById<TextView>(ViewIds.tvPriceForeverDialogIap)?.setTextColor(Color.parseColor("#FF5A7D"))
    }

    ViewClickUtils.setPreventDoubleClick(view.findViewById<TextView>(ViewIds.txtPolicyDialogIap),1000) {
        AppUtils.openUrl(context, "https://policy.example/terms")
    }

    ViewClickUtils.setPreventDoubleClick(view.findViewById<Button>(ViewIds.btnBuy), 5000) {
        // The order of checks is month, then year, then forever. Forever is also chosen when no
        // box is checked.
        val productId =
            when {
                view.findViewById<CheckBox>(ViewIds.cbMonthDialogIap).isChecked -> {
                    AppConfig.premium6MonthId
                }

                view.findViewById<CheckBox>(ViewIds.cbYearDialogIap).isChecked -> {
                    AppConfig.premium1YearId
                }

                else -> {
                    view.findViewById<CheckBox>(ViewIds.cbForeverDialogIap).isChecked
                    AppConfig.premiumForeverId
                }
            }

        AnalyticsLogger.instance.logEvent(context, "${AppConfig.currentProductId}Buy_Tap")
        // The flag is cleared and the dialog dismissed after launching the purchase, so a later
        // showIapDialog call can show again.
        context.launchPurchase(productId)
        setIapDialogShown(false)
        dialog.dismiss()
    }
    // Lắng nghe lifecycle để đóng dialog nếu ON_STOP
    lifecycle.addObserver(object : LifecycleEventObserver {
        // On the first ON_STOP the observer unregisters itself, clears the flag and dismisses the
        // dialog. It catches the IllegalArgumentException that dismiss can throw when the window
        // is already detached. This observer is not removed on dismissal, so after a close or buy
        // it remains registered until the next ON_STOP.
        override fun onStateChanged(
            source: LifecycleOwner,
            event: Lifecycle.Event,
        ) {
            when (event) {
                Lifecycle.Event.ON_STOP -> {
                    lifecycle.removeObserver(this)
                    try {
                        setIapDialogShown(false)
                        dialog.dismiss()
                    } catch (_: IllegalArgumentException) {
                    }
                }

                else -> {}
            }
        }
    })
}
