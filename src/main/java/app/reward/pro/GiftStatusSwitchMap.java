/*
 * Maps gift status ordinals to case numbers: NOT_YET to 1, GET_ONE to 2 and GET_TWO to 3, and any
 * status not listed stays 0.
 */
package app.reward.pro;

import com.ralretia.heartandcrown.dialog.DialogGiftNew;

public final class GiftStatusSwitchMap {
  /**
   * The array is sized from values(), so every status ordinal is a valid index.
   */
  public static final int[] $SwitchMap$com$ralretia$heartandcrown$dialog$DialogGiftNew$GiftStatus = new int[DialogGiftNew.GiftStatus.values().length];

  static {
    $SwitchMap$com$ralretia$heartandcrown$dialog$DialogGiftNew$GiftStatus[DialogGiftNew.GiftStatus.NOT_YET.ordinal()] = 1;
    $SwitchMap$com$ralretia$heartandcrown$dialog$DialogGiftNew$GiftStatus[DialogGiftNew.GiftStatus.GET_ONE.ordinal()] = 2;
    $SwitchMap$com$ralretia$heartandcrown$dialog$DialogGiftNew$GiftStatus[DialogGiftNew.GiftStatus.GET_TWO.ordinal()] = 3;
  }
}
