package com.ralretia.heartandcrown.fragments.FragmentCamera;

/** The camera's "Crown" sticker page. */
public class FragmentCrown extends StickerPageFragment {
    public FragmentCrown() {
        super("crown");
    }
}
