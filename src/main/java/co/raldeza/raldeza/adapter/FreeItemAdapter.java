/*
 * Shows policy items as text-only rows, each title passed through Utility.getValue, with no
 * selection state. Taps pass the bound item to an optional ItemListener.
 */
package co.raldeza.raldeza.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.raldeza.raldeza.R;
import co.raldeza.raldeza.tools.Utility;

import io.swagger.client.model.PolicyItemsCustomData;

import java.util.List;

public class FreeItemAdapter extends RecyclerView.Adapter<FreeItemAdapter.ViewHolder> {
    /**
     * Backing list kept by reference, so getItemCount follows the caller's list.
     */
    List<PolicyItemsCustomData> policyItemsCustomDataList;
    ItemListener listener;
    Activity context;

    public FreeItemAdapter(List<PolicyItemsCustomData> policyItemsCustomDataList, Activity context, ItemListener listener) {
        this.policyItemsCustomDataList = policyItemsCustomDataList;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Attaches or replaces the tap listener; with null, taps are ignored.
     */
    public void setListener(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        // Arabic and English rows use separate layouts chosen by Utility.getIsAr().
        int layoutId = Utility.getIsAr() ? R.layout.free_item_response_ar : R.layout.free_item_response_en;

        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {


        // A null entry skips setData, so a recycled holder keeps its previous title and item.
        if (policyItemsCustomDataList.get(position) != null)
            holder.setData(policyItemsCustomDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return policyItemsCustomDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView title;
        public PolicyItemsCustomData item;
        public ImageView image;
        public LinearLayout lyn;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            title = itemView.findViewById(R.id.title);
            image = itemView.findViewById(R.id.image);
            lyn = itemView.findViewById(R.id.lyn);


        }

        /**
         * Only the title is filled; it is cut with an ellipsis at the end when too long.
         */
        public void setData(PolicyItemsCustomData item) {
            this.item = item;

            if (item instanceof PolicyItemsCustomData) {
                String value = Utility.getInstance().getValue(item.getTitle());
                title.setText(value);
                title.setEllipsize(TextUtils.TruncateAt.END);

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
     * Receives the tapped row's item typed as Object, so receivers must cast it.
     */
    public interface ItemListener {
        void onItemClick(Object item);
    }
}
