/*
 * Shows saved images loaded from local file paths. A tap on an image reports its position to the
 * optional menu listener, and a long press opens a popup with edit, delete and share. Each popup
 * choice logs a Firebase Analytics event and then forwards the position to the listener. If
 * setMenuListener has not been called, taps do nothing and menu choices only log.
 */
package com.ralretia.heartandcrown.adapters;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralretia.heartandcrown.activities.MainActivity;
import com.ralretia.heartandcrown.models.MyImage;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import app.base.core.listeners.ImageMenuListener;

import java.util.List;

public class ImageLibraryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<MyImage> images;
    public ImageMenuListener menuListener;

    /**
     * The list is kept by reference; whoever changes it has to notify the adapter so the rows and
     * their captured positions are refreshed.
     */
    public ImageLibraryAdapter(Context context, List<MyImage> nativeImages) {
        this.context = context;
        this.images = nativeImages;

    }

    public void setMenuListener(ImageMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyImage image = images.get(position);
        ImageViewHolder imageHolder = (ImageViewHolder) holder;
        String imageUrl = "file://" + image.getUrl();
        ImageLoader.getInstance().displayImage(imageUrl, imageHolder.imageView);
        Log.d("dsk6", "url : " + image.getUrl());

        // The position is captured at bind time, so if images changes without a notify, a tap
        // reports an old index.
        imageHolder.imageView.setOnClickListener((View v) -> {
            if (menuListener != null) {
                menuListener.onImageClick(position);
            }
        });
        imageHolder.itemView.setOnLongClickListener((View v) ->
                onImageLongClick(imageHolder, position, v));
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(context).
                inflate(R.layout.image_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same type, which is why onBindViewHolder can cast each holder to
        // ImageViewHolder.
        return 2;
    }

    private boolean onImageLongClick(ImageViewHolder holder, int position, View v) {
        showPopupMenu(holder.itemView, position);
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }

    private void showPopupMenu(View itemView, int position) {
        PopupMenu menu = new PopupMenu(context, itemView);
        menu.inflate(R.menu.pop_up_save);
        menu.setOnMenuItemClickListener((MenuItem item) -> {
            return onMenuItemSelected(position, item);
        });

        // The PopupMenu inflates the menu and holds the item listener, while MenuPopupHelper
        // displays it so that setForceShowIcon can show the item icons.
        MenuPopupHelper helper = new MenuPopupHelper(context, (MenuBuilder) menu.getMenu(), itemView);
        helper.setForceShowIcon(true);
        helper.show();
    }

    private boolean onMenuItemSelected(int position, MenuItem item) {

        // Any unknown item id does nothing, but the method still returns true, which marks the
        // selection as handled.
        switch (item.getItemId()) {
            case R.id.ic_menu_edit:
                logEvent("savedimgscreen_optedit_selected");
                if (menuListener != null) {
                    menuListener.onEdit(position);
                }
                break;
            case R.id.ic_menu_delete:
                logEvent("savedimgscreen_optdelete_selected");
                if (menuListener != null) {
                    menuListener.onDelete(position);
                }
                break;
            case R.id.ic_menu_share:
                logEvent("savedimgscreen_optshare_selected");
                if (menuListener != null) {
                    menuListener.onShare(position);
                }
                break;
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public void logEvent(String event) {
        // The FirebaseAnalytics instance is fetched again on every event and stored in
        // MainActivity's static field; each event is logged with an empty bundle.
        MainActivity.analytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        MainActivity.analytics.logEvent(event, bundle);
    }


    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img_lib);

        }
    }

}
