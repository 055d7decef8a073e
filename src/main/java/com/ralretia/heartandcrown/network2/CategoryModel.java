package com.ralretia.heartandcrown.network2;

import java.util.List;

/** A sticker category of the older pager (UltraPagerAdapter). */
public class CategoryModel {
    private final List<Sticker> listSticker;

    public CategoryModel(List<Sticker> listSticker) {
        this.listSticker = listSticker;
    }

    public List<Sticker> getListSticker() { return listSticker; }
}
