// Stand-in for MediaLoader (com.jiajunhui.xapp.medialoader): callback.OnPhotoLoaderCallBack, receives the photos.
package com.jiajunhui.xapp.medialoader.callback;

import com.jiajunhui.xapp.medialoader.bean.PhotoResult;

public abstract class OnPhotoLoaderCallBack {
    public abstract void onResult(PhotoResult result);
}
