/*
 * Shows a list of integer image references in a RecyclerView, one row each. submitList replaces
 * the whole list and rebinds every row, and onBindViewHolder passes the value at the bound
 * position to the holder, which loads it with Glide into the row's ivAppImage view.
 */
package ralretia.tech.libstore.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;

import java.util.ArrayList;
import java.util.List;

import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

public final class AppImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Writing to this list directly skips the notifyDataSetChanged call that submitList makes.
    */
   public ArrayList<Integer> items = new ArrayList();

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // onCreateViewHolder only creates ImagesHolder, so this check passes for every row.
      if (holder instanceof AppImagesAdapter.ImagesHolder) {
         AppImagesAdapter.ImagesHolder imagesHolder = (AppImagesAdapter.ImagesHolder)holder;
         Object item = this.items.get(position);
         imagesHolder.loadImage((Integer)item);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_image, parent, false);
      return new AppImagesAdapter.ImagesHolder(view);
   }

   public final void submitList(List<Integer> list) {
      // Clearing first makes this a full replacement, so an empty list leaves the adapter with no
      // rows.
      this.items.clear();
      this.items.addAll(list);
      this.notifyDataSetChanged();
   }

   public static final class ImagesHolder extends RecyclerView.ViewHolder {
      public ImagesHolder(View itemView) {
         super(itemView);
      }

      public final ViewTarget<ImageView, Drawable> loadImage(int imageRes) {
         View itemView = this.itemView;
         // The Glide request is tied to the item view's lifecycle.
         return Glide.with(itemView).load(imageRes).into((ImageView)itemView.findViewById(R.id.ivAppImage));
      }
   }
}
