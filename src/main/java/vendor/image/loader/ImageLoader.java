package vendor.image.loader;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** Glide under the name the home screen uses. */
public final class ImageLoader {
    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }
}
