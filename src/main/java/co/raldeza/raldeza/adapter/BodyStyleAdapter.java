/*
 * Binds preference items to body-style cards with a title and image, marking a card selected when
 * its item is in BodyStyleFragment.selectedLevel3. Selection is read from that shared static list
 * on every bind, so highlighting changes only after the list is changed and the adapter refreshed.
 * Taps pass the bound item to an optional ItemListener.
 */
package co.raldeza.raldeza.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.raldeza.raldeza.R;
import co.raldeza.raldeza.activity.userPrefs.Fragments.bodyStyle.BodyStyleFragment;
import co.raldeza.raldeza.tools.Tools;
import co.raldeza.raldeza.tools.Utility;

import io.swagger.client.model.CustomUserPreferencesItemsData;

import java.util.List;

public class BodyStyleAdapter extends RecyclerView.Adapter<BodyStyleAdapter.ViewHolder> {
    /**
     * Backing list kept by reference, so the caller's later changes show up after a notify call.
     */
    List<CustomUserPreferencesItemsData> customUserPreferencesItemsData;
    ItemListener listener;
    Activity context;

    public BodyStyleAdapter(List<CustomUserPreferencesItemsData> customUserPreferencesItemsData, Activity context, ItemListener listener) {
        this.customUserPreferencesItemsData = customUserPreferencesItemsData;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Attaches or replaces the tap listener after construction; with null, taps are ignored.
     */
    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        int layoutId = Utility.getIsAr() ? R.layout.body_style_items_ar : R.layout.body_style_items;

        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // contains relies on the item type's equals; selected is set in both branches because
        // recycled holders would otherwise keep an earlier row's state.
        if (BodyStyleFragment.selectedLevel3.contains(customUserPreferencesItemsData.get(position)))
            holder.container.setSelected(true);
        else
            holder.container.setSelected(false);

        // A null entry skips setData, so the holder keeps the title, image and item of its
        // previous binding.
        if (customUserPreferencesItemsData.get(position) != null)
            holder.setData(customUserPreferencesItemsData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return customUserPreferencesItemsData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView title;
        public CustomUserPreferencesItemsData item;
        public ImageView image;
        public ConstraintLayout container;

        public ViewHolder(View itemView) {
            super(itemView);
            // The whole card is the click target, so taps anywhere on it reach onClick.
            itemView.setOnClickListener(this);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            container = itemView.findViewById(R.id.container);

        }

        /**
         * Title text comes from Utility.getValue and the image path from Utility.getImage, loaded
         * through Tools into the card image.
         */
        public void setData(CustomUserPreferencesItemsData item, int postion) {
            this.item = item;

            // The instanceof test is false only when item is null.
            if (item instanceof CustomUserPreferencesItemsData) {
                String value = Utility.getInstance().getValue(item.getTitle());

                title.setText(value);
                title.setEllipsize(TextUtils.TruncateAt.END);
                String path = Utility.getInstance().getImage(context, item.getImage());
                Tools.displayImageViewOriginal(context, image, path);
            }


        }


        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(item);
            }
        }
    }


    /**
     * Receives the tapped card's item typed as Object, so receivers must cast it.
     */
    public interface ItemListener {
        void onItemClick(Object item);
    }
}
