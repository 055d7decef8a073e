/*
 * Recursively scans the given paths on a background thread for .png and .jpg files and collects
 * them as image models. It sorts them by file name in reverse order and hands the list to the
 * listener from doInBackground. The listener therefore runs on the worker thread.
 */
package app.imagescan;

import android.os.AsyncTask;

import com.ralretia.heartandcrown.models.MyImage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageScanTask extends AsyncTask<String, Void, Void>{
    public List<MyImage> images;
    public ImageScanListener listener;
    @Override
    public Void doInBackground(String... strings) {
        images = new ArrayList<>();
        for(String path: strings){
            scanPath(path);
        }
        // Sort by name, descending
        Collections.sort(images, (image,other)->{
            // Comparing other to image reverses the natural order, so "b.png" comes before
            // "a.png". The comparison is case-sensitive, so uppercase names land after lowercase
            // ones.
            return other.getName().compareTo(image.getName());
        });
        if(listener != null){
            listener.onScanComplete(images);
        }
        return null;
    }
    public final void scanPath(String path){
        File file = new File(path);
        if(!file.exists()){
            return;
        }
        if(file.isDirectory()){
            // An empty directory, or one whose listing returns null, ends this branch.
            if(file.listFiles() == null || file.listFiles().length == 0){
                return;
            }
            for(File child : file.listFiles()){
                scanPath(child.getAbsolutePath());
            }
        }else{
            // The suffix test is case-sensitive, so ".JPG" and ".jpeg" files are skipped.
            if(file.getName().endsWith(".png") || file.getName().endsWith(".jpg")) {
                String absolutePath = file.getAbsolutePath();
                String name = file.getName();
                MyImage image = new MyImage(name, absolutePath);
                images.add(image);
            }

        }
    }
    public void setListener(ImageScanListener listener) {
        this.listener = listener;
    }
    public interface ImageScanListener{
        public void onScanComplete(List<MyImage> images);
    }
}
