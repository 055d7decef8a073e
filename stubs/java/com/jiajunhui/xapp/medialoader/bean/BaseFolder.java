// Stand-in for MediaLoader (com.jiajunhui.xapp.medialoader): bean.BaseFolder, a media folder.
package com.jiajunhui.xapp.medialoader.bean;

public class BaseFolder {
    private final String id;
    private final String name;
    private final String cover;

    public BaseFolder(String id, String name, String cover) {
        this.id = id;
        this.name = name;
        this.cover = cover;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }
}
