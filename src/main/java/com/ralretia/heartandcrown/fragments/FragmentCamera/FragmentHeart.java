package com.ralretia.heartandcrown.fragments.FragmentCamera;

/** The camera's "Heart" sticker page. */
public class FragmentHeart extends StickerPageFragment {
    public FragmentHeart() {
        super("heart");
    }
}
