/*
 * Lists folder names as text rows. A tap sends the row's current position and its bound name to
 * the listener given to the constructor. setFolders replaces the list and rebinds every row.
 */
package com.ralretia.heartandcrown.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List of photo folder names; a tap reports the position and name.
 */
public class BackgroundForderAdapter extends RecyclerView.Adapter<BackgroundForderAdapter.FolderHolder> {
    public interface OnFolderClickListener {
        void onFolderClick(int position, String name);
    }

    private final Context context;
    private List<String> folders;
    /**
     * Called on every tap without a null check, so it must be non-null.
     */
    private final OnFolderClickListener listener;

    /** folders may be null until setFolders is called. */
    public BackgroundForderAdapter(Context context, List<String> folders, OnFolderClickListener listener) {
        this.context = context;
        // A null list is replaced with an empty one, so getItemCount returns 0 until setFolders is
        // called.
        this.folders = folders != null ? folders : new ArrayList<>();
        this.listener = listener;
    }

    /**
     * No null replacement happens here, so folders must be non-null.
     */
    public void setFolders(ArrayList<String> folders) {
        this.folders = folders;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FolderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FolderHolder(LayoutInflater.from(context).inflate(R.layout.item_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FolderHolder holder, int position) {
        String name = folders.get(position);
        holder.name.setText(name);
        // The name comes from bind time and the position from tap time. After items move, the two
        // can point to different entries.
        holder.itemView.setOnClickListener(v -> listener.onFolderClick(holder.getAdapterPosition(), name));
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    static class FolderHolder extends RecyclerView.ViewHolder {
        final TextView name;

        FolderHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
        }
    }
}
