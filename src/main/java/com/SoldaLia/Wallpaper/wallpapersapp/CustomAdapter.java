/*
 * Feeds a RecyclerView from the list it was given, keeping a reference to that list rather than a
 * copy. onCreateViewHolder inflates a custom_item cell and caches its image view in a ViewHolder.
 * onBindViewHolder then reuses that view for whichever position is bound, so a cell's image always
 * follows the item at its current position.
 */
package com.SoldaLia.Wallpaper.wallpapersapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The grid's adapter: one image cell per item, in list order, each loading its item's URL with
 * Glide and showing the placeholder until the image arrives or when loading fails.
 */
public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {
    /**
     * getItemCount and onBindViewHolder both read this list directly, so the RecyclerView must be
     * notified before any later change to it shows.
     */
    private List<Custom_Items> list;
    private Context context;

    public CustomAdapter(List<Custom_Items> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself; the parent is still
        // passed so the layout's params are resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Calling into on a recycled holder replaces that view's earlier Glide request, so a fast
        // scroll cannot show a stale image.
        Glide.with(context)
                .load(list.get(position).getUrl())
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
        }
    }
}
