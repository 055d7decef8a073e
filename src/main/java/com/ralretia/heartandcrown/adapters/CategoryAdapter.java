/*
 * Gives a ViewPager2 one page per Category. Each CategoryViewHolder builds its own sticker grid in
 * bindCategory from the category and the callback.
 */
package com.ralretia.heartandcrown.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretia.heartandcrown.network2.Category;

import app.config2.callback.StickerCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Sticker pages for a ViewPager2: one CategoryViewHolder grid per category.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryViewHolder> {
    private List<Category> categories = new ArrayList<>();
    /**
     * Read on each bind, so setting it after setCategories reaches only pages bound afterwards.
     */
    private StickerCallback stickerCallback;

    public void setStickerCallback(StickerCallback stickerCallback) {
        this.stickerCallback = stickerCallback;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
        // The list starts empty, so there are no pages until this is called. Every page is rebound
        // here.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        holder.bindCategory(categories.get(position), stickerCallback);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
