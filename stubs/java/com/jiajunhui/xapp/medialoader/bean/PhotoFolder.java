// Stand-in for MediaLoader (com.jiajunhui.xapp.medialoader): bean.PhotoFolder, a folder and its photos.
package com.jiajunhui.xapp.medialoader.bean;

import java.util.ArrayList;
import java.util.List;

public class PhotoFolder extends BaseFolder {
    private final List<PhotoItem> items = new ArrayList<>();

    public PhotoFolder(String id, String name, String cover) {
        super(id, name, cover);
    }

    public List<PhotoItem> getItems() {
        return items;
    }
}
