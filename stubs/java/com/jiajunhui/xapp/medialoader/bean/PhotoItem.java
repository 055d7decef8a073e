// Stand-in for MediaLoader (com.jiajunhui.xapp.medialoader): bean.PhotoItem, one photo.
package com.jiajunhui.xapp.medialoader.bean;

public class PhotoItem extends BaseItem {
    public PhotoItem(int id, String displayName, String path, long size, long modified) {
        super(id, displayName, path, size, modified);
    }
}
