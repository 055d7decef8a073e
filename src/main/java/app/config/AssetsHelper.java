package app.config;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public final class AssetsHelper {

  public static final AssetsHelper instance = new AssetsHelper();

  /** Reads a text asset as UTF-8; returns an empty string if it cannot be read. */
  public final String readAsset(String path, Activity activity) {
    try {
      InputStream stream = activity.getAssets().open(path);
      InputStreamReader streamReader = new InputStreamReader(stream, Charset.forName("UTF-8"));
      // Closing the reader also closes the wrapped reader and the asset stream.
      try (BufferedReader reader = new BufferedReader(streamReader, 8192)) {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[8192];
        int count;
        // read returns -1 only at end of stream. Each chunk holds up to 8192 chars.
        while ((count = reader.read(buffer)) != -1) {
          text.append(buffer, 0, count);
        }
        return text.toString();
      }
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  public final void showToast(Context context, String text) {
    if (context != null && AdFlags.instance.isEnabled()) {
      // The toast appears only while AdFlags is enabled, and a null context is skipped.
      Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

  }
}
