/*
 * Binds a list of AppChild rows. Each row gets its icon and texts, a horizontal list of its images
 * through a new AppImagesAdapter, and a button that passes the context, position and item to the
 * shared ItemHandler.
 */
package ralretia.tech.libstore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.model.AppChild;
import app.res.IdRes;

import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

/**
 * The listed apps: icon, name, description and their images; the button hands the app to the
 * ItemHandler. submitList replaces the items as a whole.
 */
public final class AppAdapter extends RecyclerView.Adapter<AppAdapter.AppHolder> {
   public interface ItemHandler {
      void handleItem(Context context, int pos, AppChild item);
   }

   public final ItemHandler handler;
   public final ArrayList<AppChild> items = new ArrayList<>();

   public AppAdapter(ItemHandler handler) {
      this.handler = handler;
   }

   /**
    * The old items are cleared before the new ones are added, and then the whole list is redrawn.
    * Passing this adapter's own items list would leave it empty, because the clear runs first.
    */
   public final void submitList(List<AppChild> list) {
      this.items.clear();
      this.items.addAll(list);
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new AppHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false));
   }

   @Override
   public void onBindViewHolder(AppHolder holder, int position) {
      AppChild item = this.items.get(position);
      View v = holder.itemView;
      ((ImageView) v.findViewById(IdRes.ivAppIcon)).setImageResource(item.getAppIcon());
      ((TextView) v.findViewById(IdRes.tvAppName)).setText(item.getAppName());
      ((TextView) v.findViewById(IdRes.tvAppDescribe)).setText(item.getAppDescribe());
      // A new image adapter and layout manager are built on every bind, so a recycled row never
      // keeps the previous app's images.
      AppImagesAdapter images = new AppImagesAdapter();
      images.submitList(item.getListImages());
      // The screenshots scroll sideways; their cards are smaller than the row.
      RecyclerView shots = v.findViewById(IdRes.viewPager);
      shots.setLayoutManager(new LinearLayoutManager(v.getContext(), RecyclerView.HORIZONTAL, false));
      shots.setAdapter(images);
      // The listener is replaced on each bind and captures the position and item of that bind.
      v.findViewById(IdRes.btnCta).setOnClickListener(b -> handler.handleItem(b.getContext(), position, item));
   }

   public static final class AppHolder extends RecyclerView.ViewHolder {
      public AppHolder(View itemView) {
         super(itemView);
      }
   }
}
