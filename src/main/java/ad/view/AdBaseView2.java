/*
 * Base for an ad view that takes itself off screen when dismissed, optionally after an exit
 * animation, and reports each dismissal to a listener. Both the back key, which is handled only
 * while active is true, and close() lead into dismiss. On a user dismissal with an animation type
 * other than 1, dismiss starts an exit animation that has a DismissAnimationListener attached.
 * Otherwise it runs onDismiss, detaches the view and releases resources at once. Detaching goes
 * through an AdContainer's own dismiss when the parent is one; otherwise the view is removed from
 * its ViewGroup and focus moves to a GLSurfaceView left among that group's children.
 */
package ad.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;

public abstract class AdBaseView2 extends BaseAdView {
  /**
   * Told the dismissReason at the end of every dismiss call that finds a parent; when null, no one
   * is notified.
   */
  public DismissListener listener = null;

  public int enterAnimation = 2;
  /**
   * Passed to AnimationFactory.create on a user dismissal; the value 1 skips the exit animation.
   */
  public int animationType = 2;
  
  public long lastShownTime = 0;
  
  /**
   * Value reported to the listener; a back-key dismissal resets it to 0 first.
   */
  public int dismissReason = 0;
  /**
   * When false, the back key is still consumed while active but no longer dismisses the view.
   */
  public boolean backEnabled = true;
  
  /**
   * Gates back-key handling and is cleared when the view leaves the window.
   */
  public boolean active = false;

  public AdBaseView2(Context context) {
    super(context);
  }
  
  @Override
  public BaseAdView createInstance() {
    return null;
  }
  
  /**
   * Returns the parent only when it is an AdContainer; any other parent gives null.
   */
  public ViewGroup getContainerView() {
    final ViewParent parent = getParent();
    if(parent == null) return null;
    if(parent instanceof AdContainer) return (AdContainer)parent;
    return null;
  }

  /**
   * Detaches only, without calling onDismiss, releaseResources or the listener.
   */
  public static void dismissView(AdBaseView2 view) {
    view.removeFromParent();
  }
  
  public void onDismiss() {}
  
  // Depth-first search for the first descendant that is an instance of klass.
  public final View findChildOfType(ViewGroup parent, Class klass) {
    View ret = null;
    for(int i = 0; i < parent.getChildCount(); i++) {
      final View child = parent.getChildAt(i);
      if(klass.isInstance(child)) {
        ret = child;
      } else if(child instanceof ViewGroup) {
        ret = findChildOfType((ViewGroup)child, klass);
      }
      
      // A subtree search that returns null lets the loop go on to the next sibling, so the first
      // match in child order wins.
      if(ret != null) break;
    }
    
    return ret;
  }
  
  private void removeFromParent() {
    ViewParent parent = getParent();
    if(parent == null) return;
    
    try {
      if(parent instanceof AdContainer) {
        final AdContainer container = (AdContainer)parent;
        container.dismiss();
      } else if(parent instanceof ViewGroup) {
        final ViewGroup group = (ViewGroup)getParent();
        group.removeView(this);
        final View v = findChildOfType(group, GLSurfaceView.class);
        if(v != null) v.requestFocus();
      }
    } catch(Exception e) {
      AdLog.error("DRFP " + e.toString());
    }
  }

  public abstract void releaseResources();
  
  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    this.active = false;
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean handled = false;
    if(keyCode == KeyEvent.KEYCODE_BACK
        && event.getAction() == KeyEvent.ACTION_DOWN
        && active) {
      if(backEnabled) {
        this.dismissReason = 0;
        dismiss(true);
      }
      // Consumed even when backEnabled is false; all other keys and states return false.
      handled = true;
    }
    
    return handled;
  }
  
  public void setListener(DismissListener listener) {
    this.listener = listener;
  }
  
  /**
   * Treated as not by the user, so the view is always torn down immediately with no animation.
   */
  public void close() {
    dismiss(false);
  }
  
  public void dismiss(boolean byUser) {
    // An already detached view returns here, so a repeated dismiss neither releases resources
    // again nor notifies the listener.
    if(getParent() == null) return;
    // Animation type 1 means no exit animation.
    if(byUser && animationType != 1) {
      final Animation anim = AnimationFactory.create(animationType);
      anim.setAnimationListener(new DismissAnimationListener(this));
      startAnimation(anim);
    } else {
      onDismiss();
      removeFromParent();
      this.releaseResources();
    }
    
    // Runs right away in both branches, so the listener hears of the dismissal while an exit
    // animation may still be playing.
    if(listener != null) listener.onDismissed(dismissReason);
  }
}
