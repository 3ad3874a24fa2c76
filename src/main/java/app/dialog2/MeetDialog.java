/*
 * Presents three choices in a transparent edge-to-edge window, each with an image and a title
 * looked up by the three BgmCatalog keys, and reports the chosen key through a ResultCallback.
 * Each choice has three indicator views (dui, bgRili, bgWxz). Selecting a choice shows its dui and
 * bgRili and hides its bgWxz, and the other two choices get the reverse. The constructor stores
 * both maps and selectedKey before initView runs. setDataSource must be called before the confirm
 * text is tapped after a choice.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.valsanix.feature.databinding.DialogRousemeetBinding;
import com.valsanix.feature.widget.BgmCatalog;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil;

import java.util.Map;

import callback.ResultCallback;

public class MeetDialog extends Dialog {
    public DialogRousemeetBinding binding;
    public Context context;
    /**
     * Both maps are read with the same three catalog keys; a missing key gives a null image URL
     * and a null title.
     */
    public Map<String, String> imageUrls;
    public Map<String, String> titles;
    public ResultCallback dataSource;
    /**
     * 0 means no image has been tapped yet. The image taps set it to 1, 2 or 3, and the initial
     * highlight from selectedKey leaves it unchanged.
     */
    public int selectedIndex = 0;

    /**
     * Compared with the titles, not the keys, to pick the choice highlighted at start; an empty
     * string highlights none.
     */
    public String selectedKey;

    public MeetDialog(@NonNull Context context, Map<String, String> imageOneTen, Map<String, String> titleOneTen, String selectedKey) {
        super(context, R.style.transparentBackSimpleDialogZT);
        this.imageUrls = imageOneTen;
        this.titles = titleOneTen;
        this.context = context;
        this.selectedKey = selectedKey;
        initView(context);
    }

    public final void initView(Context context) {
        binding = DialogRousemeetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Window window = getWindow();
        if (window != null) {
            // The window is not dimmed and covers the whole screen. The flags, the transparent
            // bars and setDecorFitsSystemWindows(false) on API 30 and later let the content draw
            // behind the system bars.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false);
            }
        }
        Map<String, String> imageMap = imageUrls;
        String imageOne = imageMap.get(BgmCatalog.INSTANCE.getHaruKey()); // 获取序号1的图片URL
        String imageTwo = imageMap.get(BgmCatalog.INSTANCE.getRyoKey()); // 获取序号2的图片URL
        String imageThree = imageMap.get(BgmCatalog.INSTANCE.getRyutoKey()); // 获取序号3的图片URL

        String titleOne = titles.get(BgmCatalog.INSTANCE.getHaruKey());
        String titleTwo = titles.get(BgmCatalog.INSTANCE.getRyoKey());
        String titleThree = titles.get(BgmCatalog.INSTANCE.getRyutoKey());
        ImageLoadUtil.loadImage(context, imageOne, binding.image1);
        ImageLoadUtil.loadImage(context, imageTwo, binding.image2);
        ImageLoadUtil.loadImage(context, imageThree, binding.image3);

        binding.nameText.setText(titleOne);
        binding.nameText2.setText(titleTwo);
        binding.nameText3.setText(titleThree);

        // Each title view carries its catalog key as a tag, and the confirm handler returns that
        // tag rather than the displayed title.
        binding.nameText.setTag(BgmCatalog.INSTANCE.getHaruKey());
        binding.nameText2.setTag(BgmCatalog.INSTANCE.getRyoKey());
        binding.nameText3.setTag(BgmCatalog.INSTANCE.getRyutoKey());

        // Any value that is neither empty nor one of the first two titles falls to the last branch
        // and highlights the third choice; an unknown string is one example.
        if(selectedKey.equals("")){
            binding.dui1.setVisibility(View.INVISIBLE);
            binding.dui2.setVisibility(View.INVISIBLE);
            binding.dui3.setVisibility(View.INVISIBLE);
            binding.bgRili1.setVisibility(View.INVISIBLE);
            binding.bgRili2.setVisibility(View.INVISIBLE);
            binding.bgRili3.setVisibility(View.INVISIBLE);
            binding.bgWxz1.setVisibility(View.VISIBLE);
            binding.bgWxz2.setVisibility(View.VISIBLE);
            binding.bgWxz3.setVisibility(View.VISIBLE);
        }else if(selectedKey.equals(titleOne)){
            binding.dui1.setVisibility(View.VISIBLE);
            binding.dui2.setVisibility(View.INVISIBLE);
            binding.dui3.setVisibility(View.INVISIBLE);
            binding.bgRili1.setVisibility(View.VISIBLE);
            binding.bgRili2.setVisibility(View.INVISIBLE);
            binding.bgRili3.setVisibility(View.INVISIBLE);
            binding.bgWxz1.setVisibility(View.INVISIBLE);
            binding.bgWxz2.setVisibility(View.VISIBLE);
            binding.bgWxz3.setVisibility(View.VISIBLE);
        }else if(selectedKey.equals(titleTwo)){
            binding.dui1.setVisibility(View.INVISIBLE);
            binding.dui2.setVisibility(View.VISIBLE);
            binding.dui3.setVisibility(View.INVISIBLE);
            binding.bgRili1.setVisibility(View.INVISIBLE);
            binding.bgRili2.setVisibility(View.VISIBLE);
            binding.bgRili3.setVisibility(View.INVISIBLE);
            binding.bgWxz1.setVisibility(View.VISIBLE);
            binding.bgWxz2.setVisibility(View.INVISIBLE);
            binding.bgWxz3.setVisibility(View.VISIBLE);
        }else {
            binding.dui1.setVisibility(View.INVISIBLE);
            binding.dui2.setVisibility(View.INVISIBLE);
            binding.dui3.setVisibility(View.VISIBLE);
            binding.bgRili1.setVisibility(View.INVISIBLE);
            binding.bgRili2.setVisibility(View.INVISIBLE);
            binding.bgRili3.setVisibility(View.VISIBLE);
            binding.bgWxz1.setVisibility(View.VISIBLE);
            binding.bgWxz2.setVisibility(View.VISIBLE);
            binding.bgWxz3.setVisibility(View.INVISIBLE);
        }


        // Each image tap applies the same visibility pattern as the matching start-up branch and
        // records the choice's 1-based position in selectedIndex.
        binding.image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.dui1.setVisibility(View.VISIBLE);
                binding.dui2.setVisibility(View.INVISIBLE);
                binding.dui3.setVisibility(View.INVISIBLE);
                binding.bgRili1.setVisibility(View.VISIBLE);
                binding.bgRili2.setVisibility(View.INVISIBLE);
                binding.bgRili3.setVisibility(View.INVISIBLE);
                binding.bgWxz1.setVisibility(View.INVISIBLE);
                binding.bgWxz2.setVisibility(View.VISIBLE);
                binding.bgWxz3.setVisibility(View.VISIBLE);
                selectedIndex = 1;
            }
        });

        binding.image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.dui1.setVisibility(View.INVISIBLE);
                binding.dui2.setVisibility(View.VISIBLE);
                binding.dui3.setVisibility(View.INVISIBLE);
                binding.bgRili1.setVisibility(View.INVISIBLE);
                binding.bgRili2.setVisibility(View.VISIBLE);
                binding.bgRili3.setVisibility(View.INVISIBLE);
                binding.bgWxz1.setVisibility(View.VISIBLE);
                binding.bgWxz2.setVisibility(View.INVISIBLE);
                binding.bgWxz3.setVisibility(View.VISIBLE);
                selectedIndex = 2;
            }
        });

        binding.image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.dui1.setVisibility(View.INVISIBLE);
                binding.dui2.setVisibility(View.INVISIBLE);
                binding.dui3.setVisibility(View.VISIBLE);
                binding.bgRili1.setVisibility(View.INVISIBLE);
                binding.bgRili2.setVisibility(View.INVISIBLE);
                binding.bgRili3.setVisibility(View.VISIBLE);
                binding.bgWxz1.setVisibility(View.VISIBLE);
                binding.bgWxz2.setVisibility(View.VISIBLE);
                binding.bgWxz3.setVisibility(View.INVISIBLE);
                selectedIndex = 3;
            }
        });

        // With a choice tapped, the callback gets that choice's key tag and the dialog is not
        // dismissed here. With selectedIndex still 0, the dialog just closes, so a choice
        // highlighted only through selectedKey, without a tap, closes without being reported.
        binding.lingxzText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIndex == 1) {
                    dataSource.onResult(binding.nameText.getTag());
                } else if (selectedIndex == 2) {
                    dataSource.onResult(binding.nameText2.getTag());
                } else if (selectedIndex ==3){
                    dataSource.onResult(binding.nameText3.getTag());
                }else {
                    dismiss();

                }
            }
        });


        // A tap on the content layout closes the dialog without reporting a choice.
        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    dismiss();
            }
        });


    }

    /**
     * Must be set before the confirm text is tapped after a choice, because that handler calls the
     * callback directly.
     */
    public void setDataSource(ResultCallback callback) {
        this.dataSource = callback;
    }

}
