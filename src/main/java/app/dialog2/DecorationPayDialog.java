/*
 * Lists failed decoration items in a divided vertical list, totals the cost per product across
 * those items, and shows the totals in four cost slots. When the user confirms, it reports a pay
 * decision. The constructor stores the list and pay type and builds everything in initView.
 * setPayCallback and setLimits therefore come afterwards, but they must run before the confirm
 * tap, which reads the four slot texts back as integers and compares them with the limits. The
 * callback receives all four amounts and a status: '2' when a stamp limit is exceeded, '1' when
 * coins exceed the balance, and '3' when both fit.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valsanix.core.model.network.decoration.Failed;
import com.valsanix.core.ui.widget.DialogBlurHelper;
import com.valsanix.feature.adapter.MyDecorationPayAdapterNew;
import com.valsanix.feature.databinding.DialogDecorationPayBinding;
import com.valsanix.lib_common_ui.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ResultCallback;

public class DecorationPayDialog extends LanguageAwareDialog {
    public DialogDecorationPayBinding binding;
    public Context context;
    public List<Failed> failedList;
    public ResultCallback dataSource;
    public String payType;
    public PayCallback payCallback;
    /**
     * All four limits stay 0 until setLimits runs, so before that call any positive amount counts
     * as over its limit.
     */
    public int coinBalance;
    public int stamp1Limit;
    public int stamp2Limit;
    public int stamp3Limit;

    public DecorationPayDialog(@NonNull Context context, List<Failed> failedList, String payType) {
        super(context, R.style.transparentBackSimpleDialogZT);
        this.failedList = failedList;
        this.payType = payType;
        initView(context);
    }

    private void initView(Context context) {
        binding = DialogDecorationPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        final Window window = getWindow();
        if (window != null) {
            // Dimming is cleared both before and after setAttributes, so the full-screen window
            // shows only its own blur or background color behind the content.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // These flags, together with the transparent bars and setDecorFitsSystemWindows(false)
            // on API 30 and later, let the content draw under the status and navigation bars.
            int flags = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            window.addFlags(flags);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false);
            }
            // On API 31 and later the window blurs what lies behind it and DialogBlurHelper is
            // applied on top; older versions get only a solid background color resource.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                window.getAttributes().setBlurBehindRadius(200);
                window.setBackgroundDrawableResource(com.valsanix.feature.R.color.dialog_setBackgroundResource_color);
                DialogBlurHelper.INSTANCE.applyDefaultDialogBlur(window, true);
            } else {
                window.setBackgroundDrawableResource(com.valsanix.feature.R.color.dialog_bg_color);
            }
        }

        // With a null list, neither the list nor the cost slots are set up, so the slots keep
        // whatever the layout defines.
        if (failedList != null) {
            MyDecorationPayAdapterNew decorationPayAdapterNew = new MyDecorationPayAdapterNew(com.valsanix.feature.R.layout.item_decor_pay, failedList, payType);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            binding.recycler.addItemDecoration(itemDecoration);  // 添加分割线
            binding.recycler.setLayoutManager(layoutManager);
            binding.recycler.setAdapter(decorationPayAdapterNew);

            // Sum the counts of the first exchange entry per product id
            Map<String, Integer> productIdCountMap = new HashMap<>();
            // Only the first exchange entry of each failed item is counted, and items with a null
            // or empty exchange list are skipped. For example, items whose first entries are Coin
            // 50, Coin 30 and WindLetterStamp1 2 give Coin 80 and WindLetterStamp1 2.
            for (int i = 0; i < failedList.size(); i++) {
                Failed failed = failedList.get(i);
                if (failed.getExchange_info_list() != null && !failed.getExchange_info_list().isEmpty()) {
                    String productId = failed.getExchange_info_list().get(0).getProduct_id();
                    int count = failed.getExchange_info_list().get(0).getCount();
                    // compute adds to a total already started for this product, and put starts a
                    // new total.
                    if (productIdCountMap.containsKey(productId)) {
                        productIdCountMap.compute(productId, (key, oldValue) -> oldValue + count);
                    } else {
                        productIdCountMap.put(productId, count);
                    }
                }
            }

            // All slots start hidden, so only products that appear in the totals become visible.
            binding.coinText1.setVisibility(View.GONE);
            binding.coinText2.setVisibility(View.GONE);
            binding.coinText3.setVisibility(View.GONE);
            binding.coinText4.setVisibility(View.GONE);
            binding.coinImage1.setVisibility(View.GONE);
            binding.coinImage2.setVisibility(View.GONE);
            binding.coinImage3.setVisibility(View.GONE);
            binding.coinImage4.setVisibility(View.GONE);

            // Each fixed product id maps to one slot: Coin goes to the first and the three stamp
            // ids go to slots two to four. Other ids are totalled but never shown.
            if (productIdCountMap.containsKey("Coin")) {
                binding.coinText1.setVisibility(View.VISIBLE);
                binding.coinImage1.setVisibility(View.VISIBLE);
                binding.coinText1.setText(productIdCountMap.get("Coin") + "");
            }
            if (productIdCountMap.containsKey("WindLetterStamp1")) {
                binding.coinText2.setVisibility(View.VISIBLE);
                binding.coinImage2.setVisibility(View.VISIBLE);
                binding.coinText2.setText(productIdCountMap.get("WindLetterStamp1") + "");
            }
            if (productIdCountMap.containsKey("WindLetterStamp2")) {
                binding.coinText3.setVisibility(View.VISIBLE);
                binding.coinImage3.setVisibility(View.VISIBLE);
                binding.coinText3.setText(productIdCountMap.get("WindLetterStamp2") + "");
            }
            if (productIdCountMap.containsKey("WindLetterStamp3")) {
                binding.coinText4.setVisibility(View.VISIBLE);
                binding.coinImage4.setVisibility(View.VISIBLE);
                binding.coinText4.setText(productIdCountMap.get("WindLetterStamp3") + "");
            }
        }

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        binding.sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amounts are read back from the slot texts, not from the map, so each text
                // must hold an integer when confirm is tapped.
                if (payCallback != null) {
                    int coins = Integer.parseInt(binding.coinText1.getText().toString());
                    int stamp1 = Integer.parseInt(binding.coinText2.getText().toString());
                    int stamp2 = Integer.parseInt(binding.coinText3.getText().toString());
                    int stamp3 = Integer.parseInt(binding.coinText4.getText().toString());
                    // Stamp limits are checked before the coin balance. So if stamp1 is 3 against
                    // a limit of 2, the status is '2' even when coins also exceed the balance. If
                    // every stamp is within its limit and coins are 120 against a balance of 100,
                    // the status is '1'.
                    if (stamp1 > stamp1Limit || stamp2 > stamp2Limit || stamp3 > stamp3Limit) {
                        payCallback.onPayResult(coins, stamp1, stamp2, stamp3, "2");
                    } else if (coins > coinBalance) {
                        payCallback.onPayResult(coins, stamp1, stamp2, stamp3, "1");
                    } else {
                        payCallback.onPayResult(coins, stamp1, stamp2, stamp3, "3");
                    }
                }
                // The dialog closes after confirm whether or not a pay callback is set.
                dismiss();
            }
        });

    }


    /**
     * Receives the four amounts read at confirm time and the status string '1', '2' or '3' chosen
     * by the confirm handler.
     */
    public interface PayCallback {
        void onPayResult(int coins, int stamp1, int stamp2, int stamp3, String status);
    }

    public void setPayCallback(PayCallback callback) {
        this.payCallback = callback;
    }

    public void setDataSource(ResultCallback callback) {
        this.dataSource = callback;
    }

    /**
     * This only stores the values; they take effect at the next confirm tap.
     */
    public void setLimits(int coinBalance, int stamp1Limit, int stamp2Limit, int stamp3Limit) {
        this.coinBalance = coinBalance;
        this.stamp1Limit = stamp1Limit;
        this.stamp2Limit = stamp2Limit;
        this.stamp3Limit = stamp3Limit;
    }
}
