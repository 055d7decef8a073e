package app.editor.core.common;

import app.common.AppUtils;

/** Makes sure the folder that saved pictures are listed from exists. */
public final class AdStore {
    public static void init(String path) {
        AppUtils.createDirectory(path);
    }
}
