/*
 * Shows one mail item full screen, with its subject, body, sender, send date and any attached
 * bonuses, and turns a single button into either a claim or a delete action. The BonusItem given
 * to the second constructor is read in onCreate, which sets up the window, binds the views and
 * then calls updateViews. updateViews reads has_bonus, the bonus list size and can_receive to pick
 * the layout, and writes the button's text, background and a Boolean tag. The button's click
 * handler reads that tag back to choose between the callback's receive and delete, so neither
 * action does anything until setCallback has been called.
 */
package com.valsanix.feature.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valsanix.core.model.network.emails.ListEmailsResponse;
import com.valsanix.core.ui.widget.DialogBlurHelper;
import com.valsanix.feature.R;
import com.valsanix.feature.adapter.EmaiReceivelAdapter;
import com.valsanix.lib_common_ui.widget.SourceHanSansTextView;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

public class EmaiReceivelDialog extends AlertDialog {
    public View rootView;
    public Context context;
    public RecyclerView bonusRecyclerView;
    public TextView receivedText;
    public SourceHanSansTextView receiveButton;
    public RelativeLayout oneBonusLayout;
    public TextView bonusCountText;
    public TextView bonusNameText;
    public ImageView bonusImage;

    public GridLayoutManager gridLayoutManager;

    /**
     * Mail data read by onCreate and updateViews; it stays null when only the first constructor is
     * used, and onCreate then fails at bonus.getSubject().
     */
    public ListEmailsResponse.BonusItem bonus;

    public ReceiveCallback callback;

    // minimum interval between handled clicks on the receive button
    public final long debounceMillis = 700;
    /**
     * Time of the last handled click, in epoch milliseconds; starting at 0 lets the first click
     * through, since the current time is far above 700.
     */
    public long lastClickTime = 0;

    public EmaiReceivelDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.transparentBackSimpleDialogZT);
        this.context = context;
    }

    /**
     * The item must be set before the dialog is shown, because onCreate reads it.
     */
    public EmaiReceivelDialog(@NonNull Context context, ListEmailsResponse.BonusItem bonusItem) {
        this(context, R.style.transparentBackSimpleDialogZT);
        bonus = bonusItem;
    }

    /**
     * Chooses among three layouts: a grid for two or more bonuses, the single-bonus block for
     * exactly one, and a plain delete button when has_bonus is false. Every path sets the button's
     * Boolean tag, which the click handler later unboxes. It runs once from onCreate and again
     * after a receive, so it sets visibility explicitly on each branch rather than relying on the
     * inflated defaults.
     */
    private void updateViews(){
        if(bonus.getHas_bonus()){
            if(bonus.getBonus_list().size() > 1){
                oneBonusLayout.setVisibility(View.GONE);
                bonusNameText.setVisibility(View.GONE);
                receivedText.setVisibility(View.GONE);
                // Three columns, so five bonuses fill one row and two cells of a second. A new
                // adapter is built on each call and is given can_receive at construction, so after
                // a receive the rebuilt adapter gets false.
                gridLayoutManager = new GridLayoutManager(context, 3);
                EmaiReceivelAdapter adapter = new EmaiReceivelAdapter(R.layout.item_rousedialog,bonus.getBonus_list(),bonus.getCan_receive());
                bonusRecyclerView.setLayoutManager(gridLayoutManager);
                bonusRecyclerView.setAdapter(adapter);
            }else{
                // Reached for lists of size one or less, so a has_bonus item with an empty list
                // throws IndexOutOfBoundsException here.
                ListEmailsResponse.BonusItem.Bonus bonusValue = bonus.getBonus_list().get(0);
                bonusCountText.setText(bonusValue.getCount()+"");
                bonusNameText.setText(bonusValue.getName());
                bonusNameText.setVisibility(View.VISIBLE);
                Glide.with(context).load(bonusValue.getImage()).into(bonusImage);
                oneBonusLayout.setVisibility(View.VISIBLE);
                receivedText.setVisibility(View.VISIBLE);
            }
            if(bonus.getCan_receive()){
                // unclaimed
                receiveButton.setText(context.getString(R.string.string_get));
                // True marks the button as a claim action for the click handler.
                receiveButton.setTag(true);
                receiveButton.setBackgroundResource(R.mipmap.cancel_dialog);
                receivedText.setVisibility(View.GONE);
                // Only the single-bonus block gets its alpha reset to full opacity, undoing the
                // 0.5 set for a claimed item; the grid is left untouched.
                if(bonus.getBonus_list().size() <= 1){
                    oneBonusLayout.setAlpha(1.0f);
                }
            }else{
                // claimed
                receiver_no_receivel();
            }
        }else{
            // no bonus attached
            receivedText.setVisibility(View.GONE);
            oneBonusLayout.setVisibility(View.GONE);
            receiveButton.setText(getContext().getString(R.string.string_delete));
            // False makes the button delete the mail.
            receiveButton.setTag(false);
            receiveButton.setBackgroundResource(R.mipmap.ic_emaildeletebg);
        }
    }

    /**
     * Claimed state: the button becomes delete, and for zero or one bonus the single block is
     * dimmed to half opacity and the received label is shown; in grid mode that label stays
     * hidden.
     */
    private void receiver_no_receivel(){
        receiveButton.setText(context.getString(R.string.string_delete));
        receiveButton.setTag(false);
        receiveButton.setBackgroundResource(R.mipmap.ic_emaildeletebg);
        if(bonus.getBonus_list().size() <= 1){
            oneBonusLayout.setAlpha(0.5f);
            receivedText.setVisibility(View.VISIBLE);
        }
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Builds a full-screen, undimmed window that draws under transparent status and navigation
        // bars. On Android 12 (S) and above the area behind is blurred; older versions get a
        // colored window background instead.
        Window window = getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);

            // keeps layout behind system bars
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS |
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            View decorView = window.getDecorView();
            // Hides the navigation bar; with immersive sticky it reappears briefly after a swipe
            // and then hides again.
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );

            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.setBlurBehindRadius(200);
                DialogBlurHelper.INSTANCE.applyDefaultDialogBlur(window, true);

            }else {
                window.setBackgroundDrawableResource(com.valsanix.lib_common_ui.R.color.base_transparent_50);
            }
        }

        // Inflated without a parent, so the root's XML layout params are not applied; the
        // full-screen size comes from the window params above.
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_emailreceive, null);
        setContentView(rootView);

        TextView subject = rootView.findViewById(R.id.tv_subject);
        TextView content = rootView.findViewById(R.id.tv_content);
        TextView fromName = rootView.findViewById(R.id.tv_fromname);
        TextView time = rootView.findViewById(R.id.tv_time);
        bonusRecyclerView = rootView.findViewById(R.id.rv_list);
        receiveButton = rootView.findViewById(R.id.btn_receive);
        oneBonusLayout = rootView.findViewById(R.id.ll_one);
        bonusCountText = rootView.findViewById(R.id.tv_count);
        bonusNameText = rootView.findViewById(R.id.tv_name);
        bonusImage = rootView.findViewById(R.id.iv_image);
        receivedText = rootView.findViewById(R.id.tv_ylq);
        RelativeLayout rl_layout = rootView.findViewById(R.id.rl_layout);
        RelativeLayout rl_layout0 = rootView.findViewById(R.id.rl_layout0);


        subject.setText(bonus.getSubject());
        content.setText(bonus.getContent());
        fromName.setText(bonus.getFrom_name());


        // send_time is in seconds and is scaled to milliseconds, so 1700000000 becomes
        // 1700000000000. It is then converted in the device time zone, so the day shown can differ
        // between zones.
        LocalDateTime ldt = LocalDateTime.ofInstant(
                Instant.ofEpochMilli(bonus.getSend_time() * 1000L),
                ZoneId.systemDefault()
        );
        // Year, month and day with the unit characters fixed in the pattern, whatever the device
        // locale.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy年MM月dd日");
        String formattedDate = ldt.format(formatter);
        time.setText(formattedDate);
        // Must run after the findViewById calls, since updateViews writes to those fields, and
        // before the button listener, which relies on the tag it sets.
        updateViews();

        rootView.findViewById(R.id.iv_zhan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EmaiReceivelDialog.this.dismiss();
            }
        });
        rl_layout0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // consumes the click so it does not dismiss the dialog
            }
        });
        // A tap on rl_layout closes the dialog, just as iv_zhan does.
        rl_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EmaiReceivelDialog.this.dismiss();
            }
        });

        receiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis();
                // Example: after a click handled at 1000, a click at 1500 is ignored (500 is not
                // above 700) and does not move lastClickTime, so a click at 1800 goes through.
                if (currentTime - lastClickTime > debounceMillis) {
                    lastClickTime = currentTime;


                    // Unboxes the tag written by updateViews: true means claim, false means
                    // delete.
                    if ((boolean) receiveButton.getTag()) {
                        // unclaimed
                        if (getCallback() != null){
                            // With no callback nothing changes. With one, the item is marked
                            // claimed locally right after receive() returns, without waiting for
                            // any result, and updateViews then switches the button to delete.
                            getCallback().receive();
                            bonus.setCan_receive(false);
                            updateViews();
                        }
                    } else {
                        if (getCallback() != null){
                            // Delete only notifies the callback; the dialog itself stays open.
                            getCallback().delete();
                        }
                    }
                }
            }
        });
    }

    public ReceiveCallback getCallback() {
        return callback;
    }

    /**
     * Implemented by the caller to act on the button: receive for a claim, delete otherwise.
     */
    public interface ReceiveCallback {
        void receive();

        void delete();
    }

    public void setCallback(ReceiveCallback callback) {
        this.callback = callback;
    }
}
