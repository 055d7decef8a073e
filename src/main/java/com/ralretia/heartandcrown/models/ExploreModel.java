package com.ralretia.heartandcrown.models;

/**
 * An Explore feed card. Cards with a sticker list open those stickers; the others use modeImage
 * (-1 opens the cross-promotion screen, anything else the photo picker).
 */
public class ExploreModel {
    private int mAvatar;
    private int mImage;
    private String mName;
    private String mHagtag;
    private int modeImage;
    private boolean json;
    private String[] listSticker;

    public ExploreModel(int avatar, int image, String name, String hagtag, int modeImage, String[] listSticker) {
        this(avatar, image, name, hagtag, modeImage);
        this.listSticker = listSticker;
    }

    public ExploreModel(int avatar, int image, String name, String hagtag, int modeImage) {
        this.mAvatar = avatar;
        this.mImage = image;
        this.mName = name;
        this.mHagtag = hagtag;
        this.modeImage = modeImage;
    }

    /** A card whose image is a Lottie raw resource when json is true. */
    public ExploreModel(int image, int avatar, boolean json, String[] listSticker) {
        this.mImage = image;
        this.mAvatar = avatar;
        this.json = json;
        this.listSticker = listSticker;
    }

    public int getmAvatar() { return mAvatar; }

    public int getmImage() { return mImage; }

    public String getmName() { return mName; }

    public String getmHagtag() { return mHagtag; }

    public int getModeImage() { return modeImage; }

    public boolean isJson() { return json; }

    public String[] getListSticker() { return listSticker; }
}
