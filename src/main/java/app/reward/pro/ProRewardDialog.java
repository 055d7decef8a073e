/*
 * Builds and shows a dialog listing premium items in up to five horizontal lists (effects,
 * filters, frames, stickers, overlays) and offers two ways onward: a premium button and a rewarded
 * ad. setData stores the lists and listener and then calls show2, which reads the lists back from
 * the fields, so calling show2 directly uses whatever lists were stored last. Choosing the ad
 * closes the list dialog, shows a non-cancelable waiting dialog made from the same builder, and
 * requests the ad. The ad callbacks close that waiting dialog and report the result through
 * RewardListener, so show2 itself returns as soon as the buttons are wired.
 */
package app.reward.pro;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ads.AdCallback;
import app.config2.AppConfig;
import app.config2.ViewIds;
import app.common.AppUtils;

import com.ralretia.ads.AdsController;
import com.ralretia.heartandcrown.adapters.dialogpro.ProEffectAdapter;
import com.ralretia.heartandcrown.adapters.dialogpro.ProFilterAdapter;
import com.ralretia.heartandcrown.adapters.dialogpro.ProFrameAdapter;
import com.ralretia.heartandcrown.adapters.dialogpro.ProOverlayAdapter;
import com.ralretia.heartandcrown.adapters.dialogpro.ProStickerAdapter;
import com.ralretia.heartandcrown.models.EffectModel;
import com.ralretia.heartandcrown.models.EffectNewModel;
import com.ralretia.heartandcrown.models.FilterModel;
import com.ralretia.heartandcrown.models.FrameModel;
import com.ralretia.heartandcrown.network2.Sticker;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import java.util.List;
import java.util.Objects;

public final class ProRewardDialog {
  /**
   * Item lists that show2 reads from here rather than taking them as parameters; a null or empty
   * list hides its section.
   */
  public List<? extends Sticker> stickers;
  public List<? extends FilterModel> filters;
  public List<? extends EffectNewModel> effects;
  public List<? extends EffectModel> overlays;
  public List<? extends FrameModel> frames;
  /**
   * Adapters are built only for non-empty lists, so a hidden section keeps whatever adapter an
   * earlier call left.
   */
  public ProEffectAdapter effectAdapter;
  public ProOverlayAdapter overlayAdapter;
  public ProFilterAdapter filterAdapter;
  public ProStickerAdapter stickerAdapter;
  public ProFrameAdapter frameAdapter;
  /**
   * Both setData and show2 replace this field. The button handlers use the show2 argument, which
   * is the same value stored here when the dialog is built.
   */
  public RewardListener listener;
  public final String logTag = "DialogPro";
  /**
   * Set to true when the ad is requested and to false once the ad shows or fails to load;
   * onAdClose leaves it unchanged.
   */
  public boolean adShowing = true;

  /**
   * Receives the result: onPremiumClick from the premium button, onRewardGranted when the ad
   * shows, and onRewardFailed when it fails to load. Each call is skipped if the listener is null.
   */
  public abstract interface RewardListener {
    public abstract void onPremiumClick();

    public abstract void onRewardGranted();

    public abstract void onRewardFailed();
  }

  /**
   * The nested click and ad callbacks call this so they log under the same tag.
   */
  public final String getLogTag() {
    return logTag;
  }

  /**
   * setData always shows the dialog right after storing the lists, so a caller cannot store data
   * without opening it.
   */
  public final void setData(Lifecycle lifeCycle, Activity activity,
                            List<? extends FilterModel> filters,
                            List<? extends EffectNewModel> effects,
                            List<? extends EffectModel> overlays,
                            List<? extends Sticker> stickers,
                            List<? extends FrameModel> frames,
                            RewardListener listener) {
    this.listener = listener;
    this.effects = effects;
    this.filters = filters;
    this.frames = frames;
    this.stickers = stickers;
    this.overlays = overlays;
    this.show2(activity, listener, lifeCycle);
  }

  /**
   * Inflates views and shows dialogs, so it must run on the UI thread with a live activity.
   */
  public final void show2(Activity activity, RewardListener listener, Lifecycle lifeCycle) {
    this.listener = listener;

    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_reward_pro, null);
    builder.setView(view);
    builder.setCancelable(true);

    AlertDialog dialog = builder.create();

    // The dialog is shown before its window is styled and its sections are filled, so those views
    // change while it is already visible.
    dialog.show();

    // This overrides the builder's cancelable flag after show, so the back key and outside taps do
    // not close it; only the close, premium and reward buttons do.
    dialog.setCancelable(false);
    Window window = dialog.getWindow();
    // A missing window throws NullPointerException here rather than at the next call.
    if (window == null) Objects.requireNonNull(window);
    window.setBackgroundDrawableResource(17170445);

    // Sections without premium items are hidden
    if (this.effects != null) {
      List<? extends EffectNewModel> effects = this.effects;

      if (!effects.isEmpty()) {
        // Orientation 0 in the layout manager is horizontal, so each section scrolls sideways. The
        // wildcard list is cast unchecked to the adapter's element type.
        this.effectAdapter = new ProEffectAdapter(activity, (List<EffectNewModel>) effects);
        ((RecyclerView) view.findViewById(
            ViewIds.rv_effect_pro)).setLayoutManager(
            new LinearLayoutManager(activity, 0, false));

        ProEffectAdapter proEffectAdapter = this.effectAdapter;
        ((RecyclerView) view.findViewById(
            ViewIds.rv_effect_pro)).setAdapter(proEffectAdapter);
      } else {
        LinearLayout layout_effect_pro =
            view.findViewById(ViewIds.layout_effect_pro);
        layout_effect_pro.setVisibility(View.GONE);
      }
    } else {
      LinearLayout layout_effect_pro =
          view.findViewById(ViewIds.layout_effect_pro);
      layout_effect_pro.setVisibility(View.GONE);
    }
    if (this.filters != null) {
      List<? extends FilterModel> filters = this.filters;

      if (!filters.isEmpty()) {
        this.filterAdapter = new ProFilterAdapter(
            activity, (List<FilterModel>) this.filters);
        ((RecyclerView) view.findViewById(
            ViewIds.rv_filter_pro)).setLayoutManager(
            new LinearLayoutManager(activity, 0, false));

        ProFilterAdapter proFilterAdapter = this.filterAdapter;
        ((RecyclerView) view.findViewById(
            ViewIds.rv_filter_pro)).setAdapter(proFilterAdapter);
      } else {
        LinearLayout layout_filter_pro =
            view.findViewById(ViewIds.layout_filter_pro);
        layout_filter_pro.setVisibility(View.GONE);
      }

    } else {
      LinearLayout layout_filter_pro =
          view.findViewById(ViewIds.layout_filter_pro);
      layout_filter_pro.setVisibility(View.GONE);
    }
    if (this.frames != null) {
      List<? extends FrameModel> frames = this.frames;

      if (!frames.isEmpty()) {
        this.frameAdapter = new ProFrameAdapter(activity,
            (List<FrameModel>) this.frames);
        ((RecyclerView) view.findViewById(
            ViewIds.rv_frame_pro)).setLayoutManager(
            new LinearLayoutManager(activity, 0, false));

        ProFrameAdapter proFrameAdapter = this.frameAdapter;
        ((RecyclerView) view.findViewById(
            ViewIds.rv_frame_pro)).setAdapter(proFrameAdapter);
      } else {
        LinearLayout layout_frame_pro =
            view.findViewById(ViewIds.layout_frame_pro);
        layout_frame_pro.setVisibility(View.GONE);
      }

    } else {
      LinearLayout layout_frame_pro =
          view.findViewById(ViewIds.layout_frame_pro);
      layout_frame_pro.setVisibility(View.GONE);
    }
    if (this.stickers != null) {
      // The local is named effects but holds the sticker list. Only its emptiness is checked, and
      // the adapter is given the field itself.
      List<? extends Sticker> effects = this.stickers;

      if (!effects.isEmpty()) {
        this.stickerAdapter = new ProStickerAdapter(activity,
            (List<Sticker>) this.stickers);
        ((RecyclerView) view.findViewById(
            ViewIds.rv_sticker_pro)).setLayoutManager(
            new LinearLayoutManager(activity, 0, false));

        ProStickerAdapter proStickerAdapter = this.stickerAdapter;
        ((RecyclerView) view.findViewById(
            ViewIds.rv_sticker_pro)).setAdapter(proStickerAdapter);
      } else {
        LinearLayout layout_sticker_pro =
            view.findViewById(ViewIds.layout_sticker_pro);
        layout_sticker_pro.setVisibility(View.GONE);
      }

    } else {
      LinearLayout layout_sticker_pro =
          view.findViewById(ViewIds.layout_sticker_pro);
      layout_sticker_pro.setVisibility(View.GONE);
    }
    if (this.overlays != null) {
      // This local also holds the overlay list despite its name; the adapter again reads the
      // field.
      List<? extends EffectModel> effects = this.overlays;

      if (!effects.isEmpty()) {
        this.overlayAdapter = new ProOverlayAdapter(activity,
            (List<EffectModel>) this.overlays);
        ((RecyclerView) view.findViewById(
            ViewIds.rv_overlay_pro)).setLayoutManager(
            new LinearLayoutManager(activity, 0, false));

        ProOverlayAdapter proOverlayAdapter = this.overlayAdapter;
        ((RecyclerView) view.findViewById(
            ViewIds.rv_overlay_pro)).setAdapter(proOverlayAdapter);
      } else {
        LinearLayout layout_overlay_pro =
            view.findViewById(ViewIds.layout_overlay_pro);
        layout_overlay_pro.setVisibility(View.GONE);
      }

    } else {
      LinearLayout layout_overlay_pro =
          view.findViewById(ViewIds.layout_overlay_pro);
      layout_overlay_pro.setVisibility(View.GONE);
    }
    ((TextView) view.findViewById(ViewIds.tv_update_premium)).setOnClickListener(
        new PremiumClickListener(listener, dialog));

    ((ImageView) view.findViewById(ViewIds.btn_rewarded_close)).setOnClickListener(
        new CloseClickListener(dialog));

    ((TextView) view.findViewById(
        ViewIds.tv_show_reward)).setOnClickListener(
        new View.OnClickListener() {
          // Reward button: it checks the network, swaps the list dialog for a waiting dialog and
          // requests the ad.
          @Override
          public final void onClick(View it) {
            // The flag is set before the network check, so it changes even when no ad is
            // requested.
            AppConfig.isFirstLaunch = true;
            // Without a network connection, only a short toast appears and the list dialog stays
            // open for another try.
            if (!AppUtils.isNetworkAvailable(activity)) {
              Toast.makeText(activity, R.string.please_connect, 0).show();
              return;
            }

            // The list dialog closes before the ad flow starts; from here on, the result arrives
            // only through the ad callbacks.
            dialog.dismiss();
            adShowing = true;
            Log.d(ProRewardDialog.this.getLogTag(), "showDialog: ");

            View dialogShowAd =
                LayoutInflater.from(activity).inflate(R.layout.dialog_show_ad,
                    null);
            // The first builder is reused with a new view, and create returns a second dialog.
            // Because it cannot be cancelled, only a callback closes this waiting dialog.
            builder.setView(dialogShowAd);
            builder.setCancelable(false);
            AlertDialog adDialog = builder.create();
            adDialog.show();

            // Requests the ad for this placement key with the caller's lifecycle and the callback
            // below; the waiting dialog stays up until one of the callbacks dismisses it.
            AdsController.showAdDefault(AdsController.Companion.getInstance(),
                "ADMOB_Unlockitem_Rewarded", false, null, null, null, lifeCycle, 10000L, new AdCallback() {
                  @Override
                  public void onAdLoaded() {
                    // Delegates to the interface's default behaviour; nothing in the dialog
                    // changes when the ad loads.
                    AdCallback.DefaultImpls.onAdLoaded(this);
                  }

                  @Override
                  public void onAdShow(String network, String adtype) {
                    // The reward is granted here, when onAdShow fires; onAdClose grants nothing.
                    Log.d(ProRewardDialog.this.getLogTag(), "onAdShow: ");
                    adDialog.dismiss();
                    AppConfig.isFirstLaunch = true;
                    adShowing = false;
                    RewardListener rewardListener;
                    if ((rewardListener = listener) != null) {
                      rewardListener.onRewardGranted();
                    }
                  }

                  @Override
                  public void onAdFailToLoad(String message) {
                    // On failure the waiting dialog closes and the listener hears onRewardFailed
                    // before the toast appears.
                    adDialog.dismiss();
                    adShowing = false;
                    Log.d(ProRewardDialog.this.getLogTag(),
                        "onAdFailToLoad: " + message);
                    RewardListener rewardListener;
                    if ((rewardListener = listener) != null) {
                      rewardListener.onRewardFailed();
                    }

                    // The message picks the toast: the exact string userRewardRejected shows
                    // please_watch_video, and any other message, including null, shows
                    // sthing_went_wrong, because equals is called on the literal.
                    Toast.makeText(
                        activity,
                        "userRewardRejected".equals(message) ?
                            activity.getString(R.string.please_watch_video) :
                            activity.getString(
                                R.string.sthing_went_wrong), 0).show();
                  }

                  @Override
                  public void onAdClose(String adType) {
                    // Only closes the waiting dialog again; adShowing and the listener stay as
                    // onAdShow left them.
                    Log.d(ProRewardDialog.this.getLogTag(), "onAdClose: ");
                    AppConfig.isFirstLaunch = true;
                    adDialog.dismiss();
                  }

                }, 30, null);

          }
        });
  }

}
