/*
 * Binds level-one preference items to rows with a picture, a title and a tinted check mark,
 * highlighting the row whose position equals LifeStyleFragment.pos. Because the selection is a
 * single index, at most one row is highlighted; LifeStyleFragment changes pos and calls
 * notifyDataSetChanged to move it. LifeStyleFragment builds this adapter with a null listener and
 * handles taps itself, so onClick forwards only after setListener is given one.
 */
package co.raldeza.raldeza.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.raldeza.raldeza.R;
import co.raldeza.raldeza.activity.userPrefs.Fragments.lifeStyle.LifeStyleFragment;
import co.raldeza.raldeza.tools.Tools;
import co.raldeza.raldeza.tools.Utility;

import io.swagger.client.model.CustomUserPreferencesItemsData;

import java.util.List;

public class LifeStyleAdapter extends RecyclerView.Adapter<LifeStyleAdapter.ViewHolder> {
    /**
     * Backing list kept by reference, not copied.
     */
    List<CustomUserPreferencesItemsData> customUserPreferencesItemsData;
    ItemListener listener;
    Activity context;

    public LifeStyleAdapter(List<CustomUserPreferencesItemsData> customUserPreferencesItemsData, Activity context, ItemListener listener) {
        this.customUserPreferencesItemsData = customUserPreferencesItemsData;
        this.listener = listener;
        this.context = context;
    }

    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        int layoutId = Utility.getIsAr() ? R.layout.life_style_item_ar : R.layout.life_style_item;

        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Both branches set the style because holders are recycled; with pos 2 the third row shows
        // the check on light gray and the rest are white, while pos -1 leaves every row plain.
        if (position== LifeStyleFragment.pos) {
            holder.image.setVisibility(View.VISIBLE);
            holder.lyn.setBackgroundColor(Color.parseColor("#f2f2f2"));
        }
        else {
            holder.image.setVisibility(View.GONE);
            holder.lyn.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // A null entry skips setData, leaving the previous binding's title, picture and item.
        if (customUserPreferencesItemsData.get(position) != null)
            holder.setData(customUserPreferencesItemsData.get(position));
    }

    @Override
    public int getItemCount() {
        return customUserPreferencesItemsData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView title;
        public CustomUserPreferencesItemsData item;
        /**
         * image is the selection check mark and imageStyle shows the item's own picture.
         */
        public ImageView image, imageStyle  ;

        public LinearLayout lyn;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            image = itemView.findViewById(R.id.image);
            // The check mark is tinted once per holder with the step1 colour through SRC_IN,
            // keeping its shape.
            image.setColorFilter(ContextCompat.getColor(context, R.color.step1), PorterDuff.Mode.SRC_IN);
            imageStyle  = itemView.findViewById(R.id.image_style);
            title = itemView.findViewById(R.id.title);
            lyn = itemView.findViewById(R.id.lyn);

        }

        /**
         * Title comes from Utility.getValue and the picture path from Utility.getImage, loaded
         * into imageStyle.
         */
        public void setData(CustomUserPreferencesItemsData item) {
            this.item = item;

            if (item instanceof CustomUserPreferencesItemsData) {
                String value = Utility.getInstance().getValue(item.getTitle());
                title.setText(value);
                title.setEllipsize(TextUtils.TruncateAt.END);
                String path = Utility.getInstance().getImage(context, item.getImage());
                Tools.displayImageViewOriginal(context, imageStyle, path);
            }


        }


        @Override
        public void onClick(View v) {
            // Does nothing while no listener is set, which is the case for the adapter built by
            // LifeStyleFragment.
            if (listener != null) {
                listener.onItemClick(item);
            }
        }
    }


    public interface ItemListener {
        void onItemClick(Object item);
    }
}
