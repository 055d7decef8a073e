/*
 * Runs a camera screen where the user frames a shot with sticker, overlay and filter panels, takes
 * a picture, and then saves, shares or edits it. Every view registered in onCreate goes through
 * the single onClick handler, which accepts at most one tap per second and drives the shared
 * fields isCaptured, isEffectLayer, data and notSaving. A taken picture is kept in data and shown
 * in img_save_photo, or saved at once when the stored auto_save flag is on. Saving goes from
 * saveImage to saveCapturedImage, which writes the StickerView composite after a delay. Editing
 * writes a temp copy on a background task and hands it to the editor before closing, and
 * onBackPressed closes open panels first, then undoes a capture, and only then leaves.
 */
package com.ralretia.heartandcrown.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Engine
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Grid
import com.rey.material.widget.Slider
import com.ralretia.heartandcrown.adapters.AdapterFilter
import com.ralretia.heartandcrown.adapters.AdapterLightCamera
import com.ralretia.heartandcrown.adapters.AdapterViewPagerStickerCamera
import com.ralretia.heartandcrown.fragments.HomeFragment
import com.ralretia.heartandcrown.fragments.FragmentCamera.FragmentCrown
import com.ralretia.heartandcrown.fragments.FragmentCamera.FragmentHeart
import com.ralretia.heartandcrown.models.EffectCamera
import com.ralretia.heartandcrown.models.ModelDust
import com.ralretia.heartandcrown.models.ModelFrame
import com.ralretia.heartandcrown.models.ModelLight
import com.ralretia.stickers.heart.crown.camera.photoeditor.R
import com.wang.avi.AVLoadingIndicatorView
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.StickerView
import app.config2.AppConfig
import app.common.AppUtils
import app.common.PrefsHelper
import app.common.TaskManager
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Random

/**
 * Implements View.OnClickListener itself, so one onClick method serves every button and panel that
 * onCreate registers.
 */
class CameraActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Passed to startActivityForResult for the gallery pick and checked again in onActivityResult,
     * where a parameter of the same name shadows it, hence this.requestCode there.
     */
    private val requestCode: Int = 111
    // Flash mode index
    var flashModeIndex: Int = 0
    // Grid mode index
    var gridModeIndex: Int = 0
    /**
     * Chooses which overlay ImageView the opacity slider and rotateOnRepeat act on: true means
     * image_effect_camera, false means image_frame. applyEffect sets it to the layer it last
     * wrote, and the dis item flips it.
     */
    private var isEffectLayer = true
    /**
     * Set on the first showStickerPanel so that setupStickerPager creates the fragments and
     * adapter only once.
     */
    private var stickerPagerReady = false
    /**
     * Time of the last accepted click on the elapsedRealtime clock, which isClickAllowed reads and
     * updates.
     */
    private var lastClickTime: Long = 0
    /**
     * Raw bytes of the latest picture from onPictureTaken. It stays null until the first capture
     * arrives, so save_capture does nothing before then.
     */
    private var data: ByteArray? = null
    /**
     * -1 never matches a real effectImage, so the first rotateOnRepeat() call resets the rotation.
     */
    var lastEffectImage = -1
    /**
     * Current angle in degrees that rotateOnRepeat applies to the active overlay layer.
     */
    private var rotation = 0f
    /**
     * Starts true. saveCapturedImage sets it false, and its posted runnable sets it back once the
     * delayed write has finished.
     */
    private var notSaving = true
    /**
     * Set by either shutter button. onBackPressed clears it after resetting the capture, and
     * shareImage does nothing while it is false.
     */
    var isCaptured = false
    var filterName: String = "Default"
    /**
     * Guards setupFilterList so that the filter RecyclerView is filled only on the first
     * showFilterPanel.
     */
    var filterListReady = false
    /**
     * Set before the first setupEffectPanel call so the effect lists, adapter and slider listener
     * are built once.
     */
    var effectPanelReady = false
    /**
     * Loaded in onCreate from the stored KEY_PREMIUM flag. saveImage branches on it, but both of
     * its branches end in saveCapturedImage.
     */
    var done = false
    /**
     * Stays false for the first second after onCreate. A back press in that window, with no panel
     * open and no capture, is swallowed.
     */
    private var backEnabled = false

    /**
     * Rejects a click less than 1000 ms after the last accepted one, and a rejected click does not
     * move lastClickTime, so the window counts from the last accepted tap. Example: taps at T,
     * T+600 and T+1100 ms are accepted, rejected and accepted.
     */
    private fun isClickAllowed(): Boolean {
        val currentTime = SystemClock.elapsedRealtime()
        if (currentTime - lastClickTime < 1000) {
            return false
        }
        lastClickTime = currentTime
        return true
    }

    /**
     * Self-timer. It closes the detail view and any open panel and disables every capture and
     * toolbar control. It then counts down five seconds in tv_countdown_timer, fires capture_photo
     * and re-enables the controls.
     */
    private fun startCaptureCountdown() {
        if (findViewById<View>(R.id.view_layout_detail).visibility == View.VISIBLE) {
            findViewById<View>(R.id.view_layout_detail).visibility = View.GONE
        }
        if (findViewById<ConstraintLayout>(R.id.layout_sticker).visibility == View.VISIBLE) {
            hideStickerPanel()
        }
        if (findViewById<ConstraintLayout>(R.id.layout_filter_camera).visibility == View.VISIBLE) {
            hideFilterPanel()
        }
        if (findViewById<ConstraintLayout>(R.id.layout_effect_camera).visibility == View.VISIBLE) {
            hideEffectPanel()
        }
        // Disable shutter button
        findViewById<ImageView>(R.id.capture_photo).isEnabled = false
        findViewById<ImageView>(R.id.ic_sticker).isEnabled = false
        findViewById<ImageView>(R.id.ic_effect).isEnabled = false
        findViewById<ImageView>(R.id.ic_filter).isEnabled = false
        findViewById<ImageView>(R.id.ic_detail_camera).isEnabled = false
        findViewById<ImageView>(R.id.ic_switch_camera).isEnabled = false
        findViewById<LinearLayout>(R.id.flash_camera).isEnabled = false
        findViewById<LinearLayout>(R.id.gridlines_camera).isEnabled = false
        findViewById<LinearLayout>(R.id.timer_camera).isEnabled = false
        findViewById<ImageView>(R.id.capture_2).isEnabled = false
        // Start countdown timer
        val countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onFinish() {
                // callOnClick invokes the listener directly, so it fires even though capture_photo
                // is still disabled at this point. The shot then goes through onClick like a real
                // tap.
                findViewById<ImageView>(R.id.capture_photo).callOnClick()
                val countdownTextView = findViewById<TextView>(R.id.tv_countdown_timer)
                countdownTextView.text = ""
                // Enable shutter button
                findViewById<ImageView>(R.id.capture_photo).isEnabled = true
                findViewById<ImageView>(R.id.ic_sticker).isEnabled = true
                findViewById<ImageView>(R.id.ic_effect).isEnabled = true
                findViewById<ImageView>(R.id.ic_filter).isEnabled = true
                findViewById<ImageView>(R.id.ic_detail_camera).isEnabled = true
                findViewById<ImageView>(R.id.ic_switch_camera).isEnabled = true
                findViewById<LinearLayout>(R.id.flash_camera).isEnabled = true
                findViewById<LinearLayout>(R.id.gridlines_camera).isEnabled = true
                findViewById<LinearLayout>(R.id.timer_camera).isEnabled = true
                findViewById<ImageView>(R.id.capture_2).isEnabled = true
            }

            override fun onTick(millisUntilFinished: Long) {
                // Adds one so that the shown number never reaches 0 before onFinish. For example,
                // 4300 ms left gives 4300 / 1000 + 1 = 5, and 800 ms left gives 1.
                val seconds = millisUntilFinished / 1000 + 1
                val countdownTextView = findViewById<TextView>(R.id.tv_countdown_timer)
                countdownTextView.text = seconds.toString()
            }
        }
        countDownTimer.start()
    }



    /**
     * Blocks back, share and edit on the after-capture bar while a save runs. enableCaptureButtons
     * is the counterpart.
     */
    private fun disableCaptureButtons() {
        findViewById<ImageView>(R.id.back_capture).isEnabled = false
        findViewById<ImageView>(R.id.share_capture).isEnabled = false
        findViewById<ImageView>(R.id.edit_capture).isEnabled = false

    }

    /**
     * The back, share and edit buttons disabled here are re-enabled only at the end of
     * saveCapturedImage. PhotoSaveTask.onFinished hands the photo to the editor and closes the camera.
     */
    private fun savePhotoToFile() {
        disableCaptureButtons()

        // mkdir returns false without error when the folder already exists, and that result is
        // ignored.
        val folder = File(AppConfig.tempFolderPath)
        folder.mkdir()

        val photoEditView: StickerView = findViewById(R.id.sticker_view)

        // The composite bitmap is drawn by the StickerView on the calling thread before the task
        // starts, so only compression and file output run in the background.
        val bitmap: Bitmap = photoEditView.createBitmap()

        // The name is fixed, so each edit overwrites the previous temp photo in that folder.
        val photoFile = File(folder, "photo.jpg")

        // TaskManager runs runInBackground and then calls onFinished or onCancel on the task.
        TaskManager.getInstance().execute(PhotoSaveTask(photoFile, bitmap))
    }

    /**
     * Background job that writes the bitmap as a JPEG to the given file. onFinished then passes a
     * file Uri to HomeFragment.sendImageToEditor and finishes the activity. Being an inner class,
     * it holds a reference to this activity for finish().
     */
    internal inner class PhotoSaveTask(
        private val file: File,
        private val bitmap: Bitmap
    ) : TaskManager.TaskCallback {

        override fun runInBackground() {
            try {
                // use closes the stream even when compress throws. Quality 100 is the highest JPEG
                // quality setting, and any exception is only printed.
                BufferedOutputStream(FileOutputStream(file)).use { bos ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Finishing here closes the camera screen right after the editor is given the image, so
         * the user does not come back to it.
         */
        override fun onFinished() {
            HomeFragment.sendImageToEditor(Uri.fromFile(file))
            finish()
        }

        override fun onCancel() {

        }
    }

    /**
     * Re-enables back, share and edit. Its only caller is the end of saveCapturedImage's delayed
     * runnable.
     */
    private fun enableCaptureButtons() {
        findViewById<ImageView>(R.id.back_capture).isEnabled = true
        findViewById<ImageView>(R.id.share_capture).isEnabled = true
        findViewById<ImageView>(R.id.edit_capture).isEnabled = true
    }

    fun logMessage(message: String) {
    }

    /**
     * Plays one hide animation on both the effect panel and its opacity slider. They become
     * INVISIBLE only when it ends, so for the animation's length they still count as VISIBLE in
     * onBackPressed, onClick and startCaptureCountdown.
     */
    private fun hideEffectPanel() {
        val show_sticker_animation = AnimationUtils.loadAnimation(this, R.anim.anim_hide_sticker)
        findViewById<Slider>(R.id.seekBar_effect).startAnimation(show_sticker_animation)
        findViewById<ConstraintLayout>(R.id.layout_effect_camera).startAnimation(show_sticker_animation)

        show_sticker_animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                findViewById<ConstraintLayout>(R.id.layout_effect_camera).visibility = View.INVISIBLE
                findViewById<Slider>(R.id.seekBar_effect).visibility = View.INVISIBLE

            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }



    /**
     * Same pattern as hideEffectPanel for the filter panel, ending INVISIBLE. showFilterPanel does
     * not restore visibility, which the ic_filter click does instead.
     */
    private fun hideFilterPanel() {
        val show_sticker_animation = AnimationUtils.loadAnimation(this, R.anim.anim_hide_sticker)
        findViewById<ConstraintLayout>(R.id.layout_filter_camera).startAnimation(show_sticker_animation)

        show_sticker_animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                findViewById<ConstraintLayout>(R.id.layout_filter_camera).visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Ends GONE rather than INVISIBLE. showStickerPanel turns the panel VISIBLE again when its own
     * animation starts.
     */
    private fun hideStickerPanel() {
        val show_sticker_animation = AnimationUtils.loadAnimation(this, R.anim.anim_hide_sticker)
        findViewById<ConstraintLayout>(R.id.layout_sticker).startAnimation(show_sticker_animation)

        show_sticker_animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                findViewById<ConstraintLayout>(R.id.layout_sticker).visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    fun initEmptyHook() {
    }

    /**
     * Calling again with the same effectImage adds 90 degrees. A different effectImage resets to 0
     * and is remembered in lastEffectImage. For example, rotateOnRepeat(5) three times gives 0, 90,
     * 180. lastEffectImage starts at -1, so the first call always resets. The angle keeps growing
     * past 360, and the view wraps it visually.
     */
    fun rotateOnRepeat(effectImage: Int) {
        if (lastEffectImage != effectImage) {
            lastEffectImage = effectImage
            rotation = 0f
        } else {
            rotation += 90f
        }
        // The target view is chosen from isEffectLayer at call time, so the angle lands on
        // whichever layer applyEffect touched last.
        val img: ImageView = if (isEffectLayer) {
            findViewById(R.id.image_effect_camera)
        } else {
            findViewById(R.id.image_frame)
        }
        img.rotation = rotation
    }

    /**
     * Entry point for saving captured bytes, used by onPictureTaken when auto_save is on and by
     * the save_capture button. Either branch reaches saveCapturedImage, directly or through
     * saveImageDirect, and fromCapture is passed along but not read there.
     */
    fun saveImage(bytes: ByteArray, fromCapture: Boolean = false) {
        if (done) {
            saveCapturedImage(bytes, fromCapture)
        } else {
            saveImageDirect(bytes, fromCapture)
        }
    }

    /**
     * Shows a spinner and the captured bytes in img_save_photo, hides the camera and picks an
     * unused file name. After three seconds it saves the StickerView composite to that file,
     * previews it in image_preview and swaps save_capture to the done icon. The bytes only feed
     * the on-screen image, and the file content comes from the StickerView.
     */
    private fun saveCapturedImage(bytes: ByteArray, fromCapture: Boolean) {
        disableCaptureButtons()
        // While notSaving is false, onBackPressed ignores back entirely. It becomes true again only
        // when the delayed save below has run.
        notSaving = false
        // The spinner stays up and save_capture stays hidden until the delayed runnable reverses
        // both.
        findViewById<AVLoadingIndicatorView>(R.id.indicator_loading).show()
        findViewById<ImageView>(R.id.save_capture).visibility = View.INVISIBLE
        findViewById<CameraView>(R.id.camera_view).visibility = View.GONE

        Glide.with(this).load(bytes)
            .into(findViewById<ImageView>(R.id.img_save_photo))

        // The output folder comes from AppConfig.PATH_LIB. mkdir leaves an existing folder
        // untouched.
        val folder = File(AppConfig.PATH_LIB)
        folder.mkdir()

        val random = Random()
        var randomInt = random.nextInt(10000)

        // The name is picked from photo_0.jpg to photo_9999.jpg, skipping names already in use.
        var photoFile = File(folder, "photo_$randomInt.jpg")
        while (photoFile.exists()) {
            randomInt = random.nextInt(10000)
            photoFile = File(folder, "photo_$randomInt.jpg")
        }
        // A Handler built with no arguments binds to the calling thread's looper, the main thread
        // here, so the runnable below runs on the UI thread.
        val handler = Handler()
        // The write, toast, previews and button re-enable all happen together 3000 ms after this
        // call, and all of them run on the main thread.
        handler.postDelayed(object : Runnable {
            override fun run() {
                // StickerView.save writes its rendered content to photoFile.
                findViewById<StickerView>(R.id.sticker_view).save(photoFile)
                Toast.makeText(this@CameraActivity, "Save Done", Toast.LENGTH_SHORT).show()
                // This gives image_preview a drawable, which is what makes a later tap on
                // image_preview open the gallery picker.
                Glide.with(this@CameraActivity)
                    .load(findViewById<StickerView>(R.id.sticker_view).createBitmap())
                    .into(findViewById<ImageView>(R.id.image_preview))
                findViewById<AVLoadingIndicatorView>(R.id.indicator_loading).hide()
                findViewById<ImageView>(R.id.save_capture).visibility = View.VISIBLE
                // The done icon stays until resetCapture loads the normal save_capture drawable
                // back.
                Glide.with(this@CameraActivity).load(R.drawable.save_done)
                    .into((findViewById<ImageView>(R.id.save_capture)))
                // Only after this point can the user go back, share or edit again, and notSaving
                // turns true right after.
                enableCaptureButtons()
                notSaving = true
            }
        }, 3000)
    }

    /**
     * Builds the effect picker: three EffectCamera lists from the model classes and a horizontal
     * RecyclerView that starts on the light list. It also wires a bottom navigation that swaps the
     * adapter's list and the opacity slider. showEffectPanel calls it once, guarded by
     * effectPanelReady.
     */
    fun setupEffectPanel() {
        hideEffectPanel()

        val lightList = ArrayList<EffectCamera>()
        lightList.addAll(ModelLight().listLight())

        val dustList = ArrayList<EffectCamera>()
        dustList.addAll(ModelDust().listDust())

        val frameList = ArrayList<EffectCamera>()
        frameList.addAll(ModelFrame().MF())

        // Horizontal and not reversed, so items run left to right.
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val adapterLightCamera =
            AdapterLightCamera(this, lightList)
        findViewById<RecyclerView>(R.id.rcv_effect).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rcv_effect).addItemDecoration(object :
            DividerItemDecoration(this@CameraActivity, DividerItemDecoration.VERTICAL) {
        })
        findViewById<RecyclerView>(R.id.rcv_effect).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rcv_effect).adapter = adapterLightCamera

        // The listener holds all three lists and swaps which one the single adapter shows, so no
        // new adapter is created per tab.
        findViewById<BottomNavigationView>(R.id.select_filter).setOnNavigationItemSelectedListener(
            FilterTabListener(adapterLightCamera, lightList, dustList, frameList)
        )

        // The slider changes only the opacity of the active overlay, and isEffectLayer is read on
        // every change.
        findViewById<Slider>(R.id.seekBar_effect).setOnPositionChangeListener(object :
            Slider.OnPositionChangeListener {
            override fun onPositionChanged(
                view: Slider,
                fromUser: Boolean,
                oldPos: Float,
                newPos: Float,
                oldValue: Int,
                newValue: Int
            ) {
                // Divides by 100, so a slider value of 40 gives alpha 0.4, and applyEffect's reset
                // to 100 gives 1.0, fully opaque.
                val alpha = newValue / 100F
                if (isEffectLayer) {
                    findViewById<ImageView>(R.id.image_effect_camera).alpha = alpha
                } else {
                    findViewById<ImageView>(R.id.image_frame).alpha = alpha
                }
            }
        })
    }

    /**
     * Resets the slider to 100 with animation. It then either clears one overlay for the dis
     * drawable or loads resId into the layer chosen by str.
     */
    fun applyEffect(resId: Int, str: String) {
        // Resetting before loading means every newly picked overlay starts fully opaque, whatever
        // opacity the previous one had.
        findViewById<Slider>(R.id.seekBar_effect).setValue(100F, true)
        when (resId) {
            // The dis item clears the currently active layer and flips isEffectLayer, so a second
            // pick clears the other one. Example: starting on the effect layer, two picks clear
            // image_effect_camera and then image_frame.
            R.drawable.dis -> if (isEffectLayer) {
                Glide.with(this).load(0).into(findViewById<ImageView>(R.id.image_effect_camera))
                isEffectLayer = false
            } else {
                Glide.with(this).load(0).into(findViewById<ImageView>(R.id.image_frame))
                isEffectLayer = true
            }
            else -> when {
                // Names containing "frame" go to image_frame; everything else goes to
                // image_effect_camera. isEffectLayer follows the last layer written, so the slider
                // and rotateOnRepeat() act on it.
                str.contains("frame") -> {
                    // The flag is set before the load so that the slider and rotateOnRepeat
                    // already target the frame layer.
                    isEffectLayer = false
                    Glide.with(this).load(resId).into(findViewById<ImageView>(R.id.image_frame))
                }
                else -> {
                    isEffectLayer = true
                    Glide.with(this).load(resId).into(findViewById<ImageView>(R.id.image_effect_camera))
                }
            }
        }
    }

    /**
     * A nested class rather than an inner one, so it holds only the adapter and three lists passed
     * in and no reference to the activity.
     */
    internal class FilterTabListener(
        private val adapter: AdapterLightCamera,
        private val lights: ArrayList<EffectCamera>,
        private val dusts: ArrayList<EffectCamera>,
        private val frames: ArrayList<EffectCamera>
    ) :
        BottomNavigationView.OnNavigationItemSelectedListener {
        /**
         * Returns true for every item, so the tapped tab is shown as selected even when its id
         * matches no branch.
         */
        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            when (item.itemId) {
                // updateList replaces the adapter's data in place. An item id not listed leaves
                // the current list unchanged.
                R.id.tag_light -> adapter.updateList(lights)
                R.id.tag_dust -> adapter.updateList(dusts)
                R.id.tag_frame -> adapter.updateList(frames)
            }
            return true
        }
    }

    /**
     * Fills rcv_filter with nine filter names in a fixed order, with "Default" first.
     * AdapterFilter receives the activity together with the names.
     */
    fun setupFilterList() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        val effects = ArrayList<String>()
        effects.add("Default")
        effects.add("BlackAndWhite")
        effects.add("Brightness")
        effects.add("Contrast")
        effects.add("Documentary")
        effects.add("InvertColors")
        effects.add("Posterize")
        effects.add("Sepia")
        effects.add("Temperature")
        val adapterFilter =
            AdapterFilter(this, effects)
        findViewById<RecyclerView>(R.id.rcv_filter).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rcv_filter).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rcv_filter).adapter = adapterFilter
    }

    /**
     * Picks the engine by SDK level, binds the CameraView to this activity's lifecycle and
     * registers the picture callback. It also restores the auto-save switch and wires it to the
     * activity's preferences.
     */
    fun setupCamera() {
        // Chooses Camera2 on SDK 21 and above and Camera1 below it. For example, SDK 19 uses
        // CAMERA1.
        val preferredEngine = if (AppUtils.getSdkVersion() >= 21) Engine.CAMERA2 else Engine.CAMERA1
        val cameraView = findViewById<CameraView>(R.id.camera_view)
        cameraView.setEngine(preferredEngine)
        // With a lifecycle owner set, CameraView opens and closes the camera itself as the
        // activity resumes and pauses.
        cameraView.setLifecycleOwner(this)
        cameraView.addCameraListener(object :
            CameraListener() {
            override fun onCameraOpened(options: CameraOptions) {
                super.onCameraOpened(options)
            }

            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                // data keeps every result, even when auto-save writes it at once, so save_capture
                // can still save it again later.
                data = result.data
                // getPreferences is this activity's private preferences file, the same one the
                // switch listener below writes to.
                val preferences = getPreferences(MODE_PRIVATE)
                if (preferences.getBoolean("auto_save", false)) {
                    saveImage(result.data, false)
                } else {
                    // Without auto-save the shot is only shown in img_save_photo. Nothing is
                    // written until save_capture, and edit_capture writes its own temp copy.
                    findViewById<CameraView>(R.id.camera_view).visibility = View.GONE
                    Glide.with(applicationContext).load(result.data)
                        .into(findViewById<ImageView>(R.id.img_save_photo))
                }
            }
        })

        // The stored value is applied before the listener is attached, so restoring it does not
        // trigger a write back.
        findViewById<Switch>(R.id.switch_auto_save).isChecked =
            getPreferences(MODE_PRIVATE).getBoolean("auto_save", false)

        // layout_auto_save is visible only while auto-save is on, on startup as well as on every
        // toggle.
        findViewById<LinearLayout>(R.id.layout_auto_save).visibility =
            if (findViewById<Switch>(R.id.switch_auto_save).isChecked) View.VISIBLE else View.INVISIBLE

        // Each toggle updates the indicator and stores the new value, which the next
        // onPictureTaken reads.
        findViewById<Switch>(R.id.switch_auto_save).setOnCheckedChangeListener { _, isChecked ->
            val preferences = getPreferences(MODE_PRIVATE).edit()
            if (isChecked) {
                findViewById<LinearLayout>(R.id.layout_auto_save).visibility = View.VISIBLE
                preferences.putBoolean("auto_save", true)
            } else {
                findViewById<LinearLayout>(R.id.layout_auto_save).visibility = View.INVISIBLE
                preferences.putBoolean("auto_save", false)
            }
            // apply commits the edit to disk asynchronously and does not block the UI.
            preferences.apply()
        }
    }

    /**
     * Builds the sticker tabs, Crown then Heart. Titles must stay index-matched with fragments,
     * since both lists go to the adapter side by side.
     */
    private fun setupStickerPager() {
        hideStickerPanel()

        val fragments = ArrayList<Fragment>()
        fragments.add(FragmentCrown())
        fragments.add(FragmentHeart())

        val titles = ArrayList<String>()
        titles.add("Crown")
        titles.add("Heart")

        // The adapter uses the activity's fragment manager, and the 1 is passed through to it
        // unchanged.
        val adapter = AdapterViewPagerStickerCamera(supportFragmentManager, 1, fragments, titles)

        findViewById<ViewPager>(R.id.view_pager_sticker).adapter = adapter

        findViewById<SmartTabLayout>(R.id.tab_layout).setViewPager(
            findViewById(
                R.id.view_pager_sticker
            )
        )
    }

    /**
     * Acts only after a capture. After 500 ms it writes the bitmap shown in img_save_photo to
     * image_file.jpeg at the external storage root and opens a share chooser. The chooser gets a
     * FileProvider content Uri with read permission granted to the receiving app.
     */
    private fun shareImage() {
        if (isCaptured) {
            val handler = Handler()
            val runnable: Runnable = object : Runnable {
                override fun run() {
                    val bitmap = (findViewById<ImageView>(R.id.img_save_photo)
                        .drawable as BitmapDrawable)
                        .bitmap
                    val share = Intent(Intent.ACTION_SEND)
                    share.type = "image/jpeg"
                    val bytes =
                        ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes)
                    // The same file name is reused, so each share overwrites the previous file.
                    val f = File(Environment.getExternalStorageDirectory().toString() + File.separator + "image_file.jpeg")
                    try {
                        f.createNewFile()
                        FileOutputStream(f).use { fo ->
                            fo.write(bytes.toByteArray())
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // A write failure only prints the stack trace and ends the share without a
                        // chooser.
                        return
                    }
                    // The read grant lets the receiving app open the content Uri without storage
                    // permission of its own.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // getUriForFile throws unless the authority matches a FileProvider declared
                    // for the app whose paths cover this file.
                    share.putExtra(
                        Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                            this@CameraActivity,
                            "com.ralretia.stickers.heart.crown.camera.photoeditor.provider",
                            f
                        )
                    )
                    startActivity(Intent.createChooser(share, "Share Image"))
                }
            }
            handler.postDelayed(runnable, 500)
        }
    }

    /**
     * Passes straight through to saveCapturedImage. It is the path saveImage takes when done is
     * false.
     */
    fun saveImageDirect(bytes: ByteArray, fromCapture: Boolean) {
        saveCapturedImage(bytes, fromCapture)
    }

    /**
     * Unlike the sticker panel, the effect panel and slider become VISIBLE only when the show
     * animation ends, so during it onBackPressed still sees them as closed.
     */
    private fun showEffectPanel() {
        // The flag is set before setup, so a second open cannot rebuild the lists.
        if (!effectPanelReady) {
            effectPanelReady = true
            setupEffectPanel()
        }

        val show_sticker_animation = AnimationUtils.loadAnimation(this, R.anim.anim_show_sticker)

        findViewById<ConstraintLayout>(R.id.layout_effect_camera).startAnimation(show_sticker_animation)
        findViewById<Slider>(R.id.seekBar_effect).startAnimation(show_sticker_animation)

        show_sticker_animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                findViewById<ConstraintLayout>(R.id.layout_effect_camera).visibility = View.VISIBLE
                findViewById<Slider>(R.id.seekBar_effect).visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

    }

    /**
     * Only animates and attaches no listener. layout_filter_camera is made VISIBLE by the
     * ic_filter click before this runs.
     */
    private fun showFilterPanel() {
        if (!filterListReady) {
            setupFilterList()
            filterListReady = true
        }

        val show_sticker_animation = AnimationUtils.loadAnimation(this, R.anim.anim_show_sticker)
        findViewById<ConstraintLayout>(R.id.layout_filter_camera).startAnimation(show_sticker_animation)
    }

    /**
     * Sets VISIBLE when the animation starts, so onBackPressed and startCaptureCountdown treat the
     * panel as open for the whole animation.
     */
    private fun showStickerPanel() {
        if (!stickerPagerReady) {
            stickerPagerReady = true
            setupStickerPager()
        }

        val show_sticker_animation = AnimationUtils.loadAnimation(this, R.anim.anim_show_sticker)

        findViewById<ConstraintLayout>(R.id.layout_sticker).startAnimation(show_sticker_animation)

        show_sticker_animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                findViewById<ConstraintLayout>(R.id.layout_sticker).visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

    }

    /**
     * Receives the gallery pick started from image_preview. Only an OK result for this request
     * code with a non-null Uri reaches the editor, after which the camera closes, and a cancelled
     * pick leaves the screen as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == this.requestCode && data != null && data.data != null) {
            HomeFragment.sendImageToEditor(data.data)
            finish()
        }
    }

    /**
     * Back is handled in priority order: close every open panel and stop, otherwise undo a
     * capture, otherwise leave once backEnabled is set. Example: with the sticker panel open after
     * a capture, the first press hides the panel, the next resets the capture, and a third exits.
     */
    override fun onBackPressed() {

        // Panels that are still animating closed count as open here, because their visibility
        // changes only when the hide animation ends.
        if (findViewById<View>(R.id.view_layout_detail).visibility == View.VISIBLE
            || findViewById<ConstraintLayout>(R.id.layout_sticker).visibility == View.VISIBLE
            || findViewById<ConstraintLayout>(R.id.layout_filter_camera).visibility == View.VISIBLE
            || findViewById<ConstraintLayout>(R.id.layout_effect_camera).visibility == View.VISIBLE) {
            // Close any active panel instead of exiting activity
            if (findViewById<View>(R.id.view_layout_detail).visibility == View.VISIBLE) {
                findViewById<View>(R.id.view_layout_detail).visibility = View.GONE
            }
            if (findViewById<ConstraintLayout>(R.id.layout_sticker).visibility == View.VISIBLE) {
                hideStickerPanel()
            }
            if (findViewById<ConstraintLayout>(R.id.layout_filter_camera).visibility == View.VISIBLE) {
                hideFilterPanel()
            }
            if (findViewById<ConstraintLayout>(R.id.layout_effect_camera).visibility == View.VISIBLE) {
                hideEffectPanel()
            }
            return
        }
        if (notSaving) {
            if (isCaptured) {
                // resetCapture restores the camera and clears overlays and stickers but leaves
                // isCaptured as it was, so it is cleared here.
                resetCapture()
                isCaptured = false
                return
            }
            // If backEnabled is still false, the press is simply dropped and the activity stays.
            if (backEnabled) {
                super.onBackPressed()
            }
        }
    }

    /**
     * Shared handler for every registered view. The throttle spans all of them, so two different
     * buttons tapped within one second count as a double tap and the second is ignored.
     */
    override fun onClick(v: View) {
        if (!isClickAllowed()) {
            return
        }

        when (v.id) {
            // takePicture is asynchronous, and the bytes arrive later in onPictureTaken. Meanwhile
            // the UI switches at once to the after-capture bar and locks the StickerView so the
            // stickers can no longer be edited.
            R.id.capture_photo -> {
                findViewById<CameraView>(R.id.camera_view).takePicture()
                isCaptured = true

                if (findViewById<ConstraintLayout>(R.id.layout_effect_camera).visibility == View.VISIBLE) {
                    hideEffectPanel()
                }
                findViewById<View>(R.id.view_layout_detail).visibility = View.INVISIBLE
                findViewById<ConstraintLayout>(R.id.constraintLayout2).visibility = View.INVISIBLE
                findViewById<ConstraintLayout>(R.id.layout_after_capture).visibility = View.VISIBLE
                findViewById<StickerView>(R.id.sticker_view).setLocked(true)
            }
            // Second shutter button with exactly the same steps as capture_photo.
            R.id.capture_2 -> {
                findViewById<CameraView>(R.id.camera_view).takePicture()
                isCaptured = true

                if (findViewById<ConstraintLayout>(R.id.layout_effect_camera).visibility == View.VISIBLE) {
                    hideEffectPanel()
                }
                findViewById<View>(R.id.view_layout_detail).visibility = View.INVISIBLE
                findViewById<ConstraintLayout>(R.id.constraintLayout2).visibility = View.INVISIBLE
                findViewById<ConstraintLayout>(R.id.layout_after_capture).visibility = View.VISIBLE
                findViewById<StickerView>(R.id.sticker_view).setLocked(true)
            }
            R.id.flash_camera -> {
                // The index goes up before the check. Starting from 0, taps therefore alternate
                // between TORCH at 1 and OFF through else, which resets to 0.
                flashModeIndex++
                when (flashModeIndex) {
                    0 -> {
                        findViewById<CameraView>(R.id.camera_view).flash = Flash.OFF
                        Toast.makeText(this, "Flash Off", Toast.LENGTH_SHORT).show()
                    }
                    1 -> {
                        findViewById<CameraView>(R.id.camera_view).flash = Flash.TORCH
                        Toast.makeText(this, "Flash Torch", Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                        findViewById<CameraView>(R.id.camera_view).flash = Flash.OFF
                        Toast.makeText(this, "Flash Off", Toast.LENGTH_SHORT).show()
                        flashModeIndex = 0
                    }
                }
            }
            R.id.gridlines_camera -> {
                // The index goes up before the check. From 0, taps cycle through 3x3, 4x4, Phi,
                // then off, which resets to 0, then back to 3x3.
                gridModeIndex++
                when (gridModeIndex) {
                    0 -> {
                        findViewById<CameraView>(R.id.camera_view).grid = Grid.OFF
                        Toast.makeText(this, "No Grid", Toast.LENGTH_SHORT).show()
                    }
                    1 -> {
                        findViewById<CameraView>(R.id.camera_view).grid = Grid.DRAW_3X3
                        Toast.makeText(this, "Grid 3x3", Toast.LENGTH_SHORT).show()
                    }
                    2 -> {
                        findViewById<CameraView>(R.id.camera_view).grid = Grid.DRAW_4X4
                        Toast.makeText(this, "Grid 4x4", Toast.LENGTH_SHORT).show()
                    }
                    3 -> {
                        findViewById<CameraView>(R.id.camera_view).grid = Grid.DRAW_PHI
                        Toast.makeText(this, "Grid Phi", Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                        findViewById<CameraView>(R.id.camera_view).grid = Grid.OFF
                        Toast.makeText(this, "No Grid", Toast.LENGTH_SHORT).show()
                        gridModeIndex = 0
                    }
                }
            }
            R.id.ic_sticker -> showStickerPanel()
            // Toggles between back and front. Any facing other than BACK switches to BACK.
            R.id.ic_switch_camera -> {
                val cameraView = findViewById<CameraView>(R.id.camera_view)
                val facing = cameraView.facing
                cameraView.facing = if (facing === Facing.BACK) Facing.FRONT else Facing.BACK
            }
            R.id.ic_cancel -> hideStickerPanel()
            R.id.imageCloseFilter -> hideFilterPanel()
            R.id.back_from_effect -> hideEffectPanel()
            R.id.back_capture -> resetCapture()
            // Saves only after a picture has arrived, because data is null before the first
            // onPictureTaken.
            R.id.save_capture -> data?.let { saveImage(it, false) }
            R.id.share_capture -> shareImage()
            R.id.ic_detail_camera -> {
                val viewLayoutDetail = findViewById<View>(R.id.view_layout_detail)
                if (viewLayoutDetail.visibility == View.VISIBLE) {
                    viewLayoutDetail.visibility = View.GONE
                } else {
                    viewLayoutDetail.visibility = View.VISIBLE
                }
            }
            R.id.ic_effect -> showEffectPanel()
            // The visibility is set here because showFilterPanel only plays the animation.
            R.id.ic_filter -> {
                findViewById<ConstraintLayout>(R.id.layout_filter_camera).visibility =
                    View.VISIBLE
                showFilterPanel()
            }
            R.id.timer_camera -> startCaptureCountdown()
            R.id.edit_capture -> {
                savePhotoToFile()
            }

            // image_preview has a drawable only after a save, so until then taps do nothing.
            // Afterwards a tap opens the system image picker, whose answer arrives in
            // onActivityResult.
            R.id.image_preview -> {
                if (findViewById<ImageView>(R.id.image_preview).drawable != null) {
                    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    intent.type = "image/*"
                    // requestCode here is the field, so onActivityResult's check matches.
                    startActivityForResult(intent, requestCode)
                }
            }
        }
    }

    /**
     * setContentView must come before every findViewById below, and done must be loaded before any
     * save can start. The effect, filter and sticker panels are built lazily on first open, not
     * here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)

        // Sync premium state
        done = PrefsHelper.getBoolean("KEY_PREMIUM", false)

        // Setup camera
        setupCamera()

        // Set up click listeners
        findViewById<ImageView>(R.id.ic_switch_camera).setOnClickListener(this)
        findViewById<ImageView>(R.id.capture_photo).setOnClickListener(this)
        findViewById<ImageView>(R.id.ic_sticker).setOnClickListener(this)
        findViewById<ImageView>(R.id.ic_detail_camera).setOnClickListener(this)
        findViewById<ImageView>(R.id.ic_effect).setOnClickListener(this)
        findViewById<ImageView>(R.id.ic_filter).setOnClickListener(this)
        findViewById<ImageView>(R.id.ic_cancel).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.gridlines_camera).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.flash_camera).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.timer_camera).setOnClickListener(this)
        findViewById<ImageView>(R.id.imageCloseFilter).setOnClickListener(this)
        findViewById<TextView>(R.id.back_from_effect).setOnClickListener(this)
        findViewById<ImageView>(R.id.back_capture).setOnClickListener(this)
        findViewById<ImageView>(R.id.save_capture).setOnClickListener(this)
        findViewById<ImageView>(R.id.edit_capture).setOnClickListener(this)
        findViewById<ImageView>(R.id.share_capture).setOnClickListener(this)
        findViewById<ImageView>(R.id.image_preview).setOnClickListener(this)
        findViewById<ImageView>(R.id.capture_2).setOnClickListener(this)
        // The two panels are registered too, so taps on their background are consumed by onClick
        // and do not reach views behind them. Their ids match no branch in onClick.
        findViewById<ConstraintLayout>(R.id.layout_effect_camera).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.layout_filter_camera).setOnClickListener(this)

        // Has an empty body, so the call has no effect at this point in setup.
        initEmptyHook()

        // Consume all touches on the after-capture layout
        findViewById<ConstraintLayout>(R.id.layout_after_capture).setOnTouchListener(TouchConsumer.CONSUMER)

        // Allow leaving the screen with back only after a short delay
        val handler = Handler()
        // Runs 1000 ms after onCreate. From then on a back press with no open panel and no capture
        // leaves the screen.
        handler.postDelayed(object : Runnable {
            override fun run() {
                backEnabled = true
            }
        }, 1000)
    }

    /**
     * A touch listener that consumes touches.
     */
    private class TouchConsumer : View.OnTouchListener {
        companion object {
            /**
             * A single shared instance is enough, since the listener keeps no state.
             */
            val CONSUMER = TouchConsumer()
        }

        /**
         * Returning true marks every touch as handled, so touches on layout_after_capture never
         * reach the camera preview or stickers beneath it.
         */
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return true
        }
    }

    // Load sticker by URL/URI string
    fun urlSticker(url: String) {
        // Glide decodes the Uri into a Drawable and adds it as a new sticker once it is ready. If
        // the load fails, nothing is added, since onLoadFailed is not overridden.
        Glide.with(this).load(Uri.parse(url)).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                findViewById<StickerView>(R.id.sticker_view)
                    .addSticker(DrawableSticker(resource))
            }

            // Nothing to release here, because the added sticker holds the drawable itself.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }


    /**
     * Returns from the after-capture state to the live camera. It hides the after-capture bar,
     * shows the camera and top controls, clears the captured image and both overlay layers,
     * restores the save icon, removes every sticker and unlocks the StickerView. data and
     * isCaptured are left unchanged.
     */
    private fun resetCapture() {
        findViewById<ConstraintLayout>(R.id.layout_after_capture).visibility =
            View.GONE
        findViewById<CameraView>(R.id.camera_view).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.constraintLayout2).visibility =
            View.VISIBLE
        // Clear preview layers
        Glide.with(this).load(0).into(findViewById<ImageView>(R.id.img_save_photo))
        // Puts back the default save icon that saveCapturedImage replaced with save_done.
        Glide.with(this).load(R.drawable.save_capture).into(findViewById<ImageView>(R.id.save_capture))
        Glide.with(this).load(0).into(findViewById<ImageView>(R.id.image_effect_camera))
        Glide.with(this).load(0).into(findViewById<ImageView>(R.id.image_frame))
        // Removing stickers before unlocking means the next shot starts with an empty, editable
        // sticker layer.
        findViewById<StickerView>(R.id.sticker_view).removeAllStickers()
        findViewById<StickerView>(R.id.sticker_view).setLocked(false)
    }
}
