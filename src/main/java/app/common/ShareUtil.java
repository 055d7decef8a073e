package app.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/** Shares a saved file through the system chooser, by the app's FileProvider ("<package>.provider"). */
public class ShareUtil {
    private static ShareUtil instance;

    public static ShareUtil getInstance() {
        if (instance == null) instance = new ShareUtil();
        return instance;
    }

    public void shareImage(Context context, String path) {
        share(context, path, "image/*");
    }

    /** The type comes from the file's extension; an unknown one is sent as any type. */
    public void shareFile(Context context, String path) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path));
        share(context, path, type != null ? type : "*/*");
    }

    private void share(Context context, String path, String type) {
        if (context == null || path == null) return;
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
