/*
 * Plain RecyclerView adapter for a sign-in calendar grid, inflating item_date for each
 * SignDetailInfoBean. onBindViewHolder formats the day and shows the first bonus count. It
 * highlights the cell whose day equals the device's current day of month, dims claimed days and
 * routes a tap on the cell to the registered ItemClickListener. The list passed to the constructor
 * is read directly, and listeners are attached through their setters after construction.
 */
package com.valsanix.feature.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsanix.core.model.network.sign.SignDetailInfoBean;
import com.valsanix.feature.R;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

public class DateAdapterNew extends RecyclerView.Adapter<DateAdapterNew.ViewHolder> {

    public Context context;
    public List<SignDetailInfoBean> data;
    /**
     * Receives the bean of a tapped cell; it must be set before any cell is tapped, since the
     * click handler calls it without a check.
     */
    public ItemClickListener itemClickListener;
    public SelectionListener selectionListener;
    public HashSet<Integer> selectedPositions = new HashSet<>();

    /**
     * Callback for cell taps, handed the bound bean rather than its position.
     */
    public interface ItemClickListener {
        void onItemClick(SignDetailInfoBean signDetailInfoBean);
    }

    public interface SelectionListener {
        void onSelectionChanged(HashSet<Integer> hashSet);
    }

    public DateAdapterNew(Context context, List<SignDetailInfoBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_date, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        final SignDetailInfoBean signDetailInfoBean = this.data.get(position);
        // A null entry binds nothing, so its cell keeps whatever the recycled view last showed.
        if (signDetailInfoBean != null) {
            // Day 5 reads "05" and day 15 reads "15".
            ViewHolder.getOrderText(viewHolder).setText((signDetailInfoBean.getDay() > 9 ? "" : "0") + signDetailInfoBean.getDay());
            // The count gets an "x " prefix, so 20 reads "x 20"; the bonus list must not be empty.
            ViewHolder.getNumberText(viewHolder).setText("x " + signDetailInfoBean.getBonus().get(0).getCount());
            // The day of month from Calendar.getInstance(), so "today" follows the
            // device's default time zone and ignores the month.
            if (Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == signDetailInfoBean.getDay()) {
                // Today gets sign_date_bg2 and other days sign_date_bg1; both branches set every
                // styled view, so a recycled cell never mixes the two looks.
                ViewHolder.getRelativeLayout(viewHolder).setBackgroundResource(R.mipmap.sign_date_bg2);
                ViewHolder.getOrderText(viewHolder).setTextColor(this.context.getColor(R.color.col_3D4AC41));
                ViewHolder.getNumberText(viewHolder).setBackgroundResource(R.mipmap.sign_date_count);
                ViewHolder.getCheckIcon(viewHolder).setVisibility(View.VISIBLE);
            } else {
                ViewHolder.getRelativeLayout(viewHolder).setBackgroundResource(R.mipmap.sign_date_bg1);
                ViewHolder.getOrderText(viewHolder).setTextColor(this.context.getColor(R.color.col_897E79));
                ViewHolder.getNumberText(viewHolder).setBackground(null);
                ViewHolder.getCheckIcon(viewHolder).setVisibility(View.GONE);
            }
            // The claimed state is independent of today: any received day, past or present, is
            // drawn at half opacity.
            if (signDetailInfoBean.getHas_received()) {
                ViewHolder.getOrderText(viewHolder).setAlpha(0.5f);
                ViewHolder.getNumberText(viewHolder).setAlpha(0.5f);
                ViewHolder.getDecorIcon(viewHolder).setAlpha(0.5f);
            } else {
                ViewHolder.getOrderText(viewHolder).setAlpha(1.0f);
                ViewHolder.getNumberText(viewHolder).setAlpha(1.0f);
                ViewHolder.getDecorIcon(viewHolder).setAlpha(1.0f);
            }
            // A new listener is set on each bind so that it captures the bean of the current
            // position.
            ViewHolder.getRelativeLayout(viewHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DateAdapterNew.this.itemClickListener.onItemClick(signDetailInfoBean);
                }
            });
            // Only the Coin and CardDrawCoupon types set an icon; other types keep the image
            // already in the view.
            if ("Coin".equals(signDetailInfoBean.getBonus().get(0).getType())) {
                ViewHolder.getDecorIcon(viewHolder).setImageResource(R.mipmap.homepage_icon1);
            } else if ("CardDrawCoupon".equals(signDetailInfoBean.getBonus().get(0).getType())) {
                ViewHolder.getDecorIcon(viewHolder).setImageResource(R.mipmap.quan);
            }
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    /**
     * Looks up the cell views once at creation; the static accessors below just return these
     * fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView bgImage;
        public ImageView checkIcon;
        public ImageView decorIcon;
        public RelativeLayout relativeLayout;
        public TextView numberText;
        public TextView orderText;

        public ViewHolder(@NonNull View view) {
            super(view);
            this.relativeLayout = view.findViewById(R.id.relativeLayout);
            this.checkIcon = view.findViewById(R.id.iv_check);
            this.decorIcon = view.findViewById(R.id.iv_decor);
            this.orderText = view.findViewById(R.id.textOrder);
            this.numberText = view.findViewById(R.id.textNumber);
        }

        public static ImageView getCheckIcon(ViewHolder viewHolder) {
            return viewHolder.checkIcon;
        }

        public static ImageView getDecorIcon(ViewHolder viewHolder) {
            return viewHolder.decorIcon;
        }

        public static RelativeLayout getRelativeLayout(ViewHolder viewHolder) {
            return viewHolder.relativeLayout;
        }

        public static TextView getNumberText(ViewHolder viewHolder) {
            return viewHolder.numberText;
        }

        public static TextView getOrderText(ViewHolder viewHolder) {
            return viewHolder.orderText;
        }
    }
}
