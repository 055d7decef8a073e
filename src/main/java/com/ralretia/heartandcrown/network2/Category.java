package com.ralretia.heartandcrown.network2;

import java.util.ArrayList;
import java.util.List;

/**
 * A sticker category. catFolder "localpack" marks a pack bundled in the assets; isPro is the
 * server flag ("1" = pro) and proTrue the flag the app reads.
 */
public class Category {
    private String id;
    private String catName;
    private String catFolder;
    private String isPro;
    private boolean proTrue;
    private ArrayList<Sticker> listSticker;

    public Category(String catName, String catFolder, String isPro, ArrayList<Sticker> listSticker) {
        this.catName = catName;
        this.catFolder = catFolder;
        this.isPro = isPro;
        this.proTrue = "1".equals(isPro);
        this.listSticker = listSticker;
    }

    public void setId(String id) { this.id = id; }

    public String getId() { return id; }

    public String getCatName() { return catName; }

    public String getCatFolder() { return catFolder; }

    public String getIsPro() { return isPro; }

    public void setIsPro(String isPro) { this.isPro = isPro; }

    public boolean isProTrue() { return proTrue; }

    public void setProTrue(boolean proTrue) { this.proTrue = proTrue; }

    public List<Sticker> getListSticker() { return listSticker; }
}
