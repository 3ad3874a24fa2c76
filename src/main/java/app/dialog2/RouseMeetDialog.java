/*
 * Shows a full-screen, edge-to-edge dialog with an image, a message and the wish value from the
 * MeetDetail it is given. Its action button runs AppInitializer.init and then opens a
 * OneTextDialog. When that dialog reports a result, this one calls its own callback with null and
 * closes. setCallback must be called before that result arrives, because the callback is used
 * without a null check. A tap on the content layout also closes the dialog.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.valsanix.core.model.network.emails.MeetDetail;
import com.valsanix.core.util.AppInitializer;
import com.valsanix.feature.databinding.DialogRouserexyBinding;
import com.valsanix.lib_common_ui.R;
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil;
import callback.ResultCallback;

public class RouseMeetDialog extends Dialog {
    public DialogRouserexyBinding binding;
    public MeetDetail meetDetail;
    public String message,imageUrl;
    /**
     * Kept because the click handler and setupViews read it through this.context and
     * RouseMeetDialog.this.context.
     */
    public Context context;
    public ResultCallback callback;

    /**
     * The fields are assigned before setupViews because it reads meetDetail, imageUrl and message
     * right away; a null meetDetail fails there.
     */
    public RouseMeetDialog(@NonNull Context context, MeetDetail meetDetail,String imageUrl,String message) {
        super(context, R.style.transparentBackSimpleDialogZT);
        this.meetDetail = meetDetail;
        this.message = message;
        this.imageUrl = imageUrl;
        this.context = context;
        setupViews(context);
    }

    public final void setupViews(Context context){
        binding = DialogRouserexyBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        Window window = getWindow();
        if (window != null) {
            // Removing the dim flag leaves the content behind the dialog undarkened; the layout
            // supplies its own backdrop.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);

            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS makes the transparent status and navigation bar
            // colors below take effect. The layout flags let the window extend under the system
            // bars.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);

            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
            window.setNavigationBarColor(android.graphics.Color.TRANSPARENT);

            // On API 30 and later, this also stops the decor view from insetting content for the
            // system bars.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setDecorFitsSystemWindows(false);
            }
        }
        // A full-width colon is appended to the label.
        binding.tvRiuseexy.setText(this.context.getResources().getString(com.valsanix.feature.R.string.rouse_meet_hsz)+"：");
        // Concatenating with an empty string turns the wish value into text for setText.
        binding.tvHsz.setText(meetDetail.getWish_value()+"");
        ImageLoadUtil.loadImage(this.context,imageUrl,binding.ivImage);
        binding.tvName.setText(message);
        binding.tvLingxz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AppInitializer().init(context);
                OneTextDialog dialog = new OneTextDialog(
                        RouseMeetDialog.this.context,
                        RouseMeetDialog.this.context.getResources().getString(com.valsanix.feature.R.string.string_limit_title),
                        RouseMeetDialog.this.context.getResources().getString(com.valsanix.feature.R.string.string_wake_ur_change_msg),
                        RouseMeetDialog.this.context.getResources().getString(com.valsanix.feature.R.string.string_wake_ur_change_clear),
                        true, true, true
                );
                dialog.show();
                // The listener is attached after show(); the result value it receives is ignored,
                // and null is forwarded to this dialog's callback.
                dialog.setListener(new ResultCallback() {
                    @Override
                    public void onResult(Object result) {
                        callback.onResult(null);
                        dismiss();
                    }
                });
            }
        });

        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }
}
