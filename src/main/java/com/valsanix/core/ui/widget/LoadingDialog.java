/*
 * Full-screen loading dialog that cannot be cancelled. It shows a GIF, a progress value drawn as
 * two bars growing from opposite sides, and a rotating tip. The constructor builds the views only
 * when given a live activity; otherwise activity stays null and show and setProgress do nothing.
 * While the dialog is showing, a main-thread handler swaps the tip every 1.5 seconds and keeps
 * rescheduling itself. The dismiss listener clears any pending callback.
 */
package com.valsanix.core.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valsanix.core.R;
import com.valsanix.lib_utils.util.SPUtil;
import com.valsanix.lib_utils.util.ScreenUtil;

import kotlin.random.Random;

public class LoadingDialog extends Dialog {

    public ImageView loadingGif;
    public TextView contentText,progressText;
    public ProgressBar progressBarLeft,progressBarRight;
    public View rightBar,leftBar;
    /**
     * Bound to the main looper so tip updates reach the views on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public Activity activity;

    public static String[] tips = {
            "平常他们都会在自己的家里，可以地图从邀请他们来到你家中哦",
            "聊天到上限了？可以订阅月卡解锁无限次数，或者明天再来",
            "一起聊天会增加羁绊值，羁绊值升高会解锁更多功能哦",
            "收到他们主动发来的信息时，别忘了回复……",
            "探索篇章里，你可以通过聊天的方式来得知异世界故事的真相",
            "在首页戳一戳他们身体的不同位置，看看他们会有什么不同的反应",
            "时空操作员可以往返于异世与永恒之城，解决突发危机",
            "宁胡萨格学院的执行部一直以来都是最受尊重，也是最危险的组织",
            "Apsu俱乐部也被称为永恒之城的最大的地下情报中心",
            "永恒之城是一座历史悠久的古城",
            "宁胡萨格学院在普通人的眼中，也是一所顶级学府，声名远扬",
            "收藏者的博物馆里馆藏丰富，最稀有的文物都存放于此",
            "咒术在现代社会已经几乎没有实用价值了，但依旧被作为一种身份的象征",
            "永恒碎片不会被普通的物理手段销毁",
            "私密性极好的Apsu是名流聚会首选，在这里你可以偶遇各类政商界娱乐界人士",
            "宁胡萨格学院旁边的海洋，名为底格里洋",
            "何路的拥有杀伤性的咒术能力，这在神血者中极度少见",
            "何路是执行部的王牌，最困难的任务往往只有他一人去完成……这确实很奇怪"
    };

    public static String[] tipsAlternate = {
            "彼は普段は自分の家にいます。マップからあなたのお家に招待できます！",
            "チャット回数が足りませんか？ サブスクリプションに加入すれば、無制限にチャットが楽しめます。",
            "一緒にチャットをすることで絆値が上がり、絆値が高いほどより多くの機能がアンロックされます。",
            "彼からメッセージが届いたら、忘れずに返信しましょう。",
            "探索では、チャットを通じて異世界の物語の真相を知ることができます。",
            "ホーム画面で相手の体の色々なところに触れて反応を見ましょう。",
            "操作員は異世界とエタノール・シティを行き来し、予期せぬ危機を解決することができます。",
            "ニンフルサグ学園の執行部は、長い間、世界で最も尊敬され、最も危険な組織であった。",
            "Club APSUは、エターナル・シティ最大の地下情報センターとしても知られている。",
            "エターナル・シティは歴史に彩られた古都である。",
            "ニンフルサグ学園は、庶民の間で最も優れた学問の教育機関として知られている。",
            "キュレーターギャラリーには珍しい工芸品が豊富にある。",
            "呪術は現代ではほとんど役立たないが、それでもステイタスの象徴として使われている。",
            "エターナルドロップは通常の物理的手段では破壊できない。",
            "秘密性の高いClub APSUはセレブに人気の隠れ家で、政財界や芸能界のあらゆる著名人に会うことができる。",
            "ニンフルサグ学園の隣にある海は、ティグリ洋と呼ばれている。",
            "波瑠は神血者の中でも極めて珍しい呪殺能力を持っている。",
            "波瑠は執行部のエースであり、困難な仕事も彼一人でこなしてしまう。",
    };

    public final String pickTip(){
        // A missing setting defaults to "2", which takes the else branch; only "1", in any letter
        // case, selects the Japanese array. The upper bound of nextInt is exclusive, so the index
        // stays inside the array.
        String language = SPUtil.get("language_type","2");
        String tipResult = "";
        if ("1".equalsIgnoreCase(language)){
            int index = kotlin.random.Random.Default.nextInt(0, tipsAlternate.length);
            tipResult = tipsAlternate[index];
        }
        else {
            int index = kotlin.random.Random.Default.nextInt(0, tips.length);
            tipResult = tips[index];
        }
        return tipResult;
    }

    public void loadGif(Context context) {
        if (loadingGif == null) return;
        Glide.with(context)
                .asGif()
                .load(R.drawable.loadinggif)
                .into(loadingGif);
    }

    public LoadingDialog(Activity activity) {
        super(activity, R.style.loading_dialog);
        // Returning here leaves activity and every view field null, which show, setProgress and
        // setContent check before touching views.
        if (activity == null || activity.isFinishing() || activity.isDestroyed())
            return;

        Window window = getWindow();
        if (window != null) {
            // requestFeature has to run before setContentView, because Android rejects feature
            // requests once content has been added.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }

        setContentView(R.layout.layout_loading);
        this.activity = activity;
        contentText = findViewById(R.id.tv_loading_content);
        progressText = findViewById(R.id.tv_progress);
        progressBarLeft = findViewById(R.id.pb1);
        progressBarRight = findViewById(R.id.pb2);
        leftBar = findViewById(R.id.v1);
        rightBar = findViewById(R.id.v2);

        loadingGif = findViewById(R.id.iv_load);

        window = getWindow();
        if (window != null) {
            // 设置居中
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height =  WindowManager.LayoutParams.MATCH_PARENT;

            // The decor view has a token only once it is attached to a window. When the token
            // exists, the dialog is typed as an attached dialog on it; otherwise the attributes
            // keep their existing type and token.
            if (!activity.isFinishing()) {
                IBinder windowToken = activity.getWindow().getDecorView().getWindowToken();
                if (windowToken != null) {
                    wlp.token = windowToken;
                    wlp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
                }
            }
            window.setAttributes(wlp);
        }
        // 禁止外部取消
        setCancelable(false);
    }

    public void setContent(String text) {
        if (contentText == null) return;
        // Non-empty text only makes the field visible; the text displayed is a random tip from
        // pickTip. Empty or null text hides the field.
        if (!TextUtils.isEmpty(text)) {
            contentText.setVisibility(View.VISIBLE);
            String tip = pickTip();
            contentText.setText(tip);
        } else {
            contentText.setVisibility(View.GONE);
        }
    }

    public void setProgress(int progress) {
        if (activity == null) return;
        progressText.setText(progress+"%");
        progressBarLeft.setProgress(progress);
        progressBarRight.setProgress(progress);

        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) leftBar.getLayoutParams();
        // Each margin moves from 0 toward half of the screen width minus 12 dp. With a 1080 px
        // screen and 12 dp equal to 36 px, half the rest is 522, so progress 50 gives 261 px on
        // each side.
        int margin = (int) ((float) ((ScreenUtil.INSTANCE.getScreenWidth(activity)-ScreenUtil.INSTANCE.dip2px(activity,12))/2.0)*progress/100f);
        lp.leftMargin = margin;
        leftBar.setLayoutParams(lp);

        ViewGroup.MarginLayoutParams rightlp = (ViewGroup.MarginLayoutParams) rightBar.getLayoutParams();
        rightlp.rightMargin = margin;
        rightBar.setLayoutParams(rightlp);
    }

    @Override
    public void onBackPressed() {
        // 本对话框不允许按返回键
    }

    @Override
    public void show() {
        if (activity == null) return;
        try {
            // If super.show throws, the exception is caught and no tip rotation is scheduled,
            // though the dismiss listener below is still set.
            super.show();
            // 防止内存泄露，当dialog消失时，移除handler的回调
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Once the dialog stops showing, the runnable clears the handler instead of
                    // rescheduling, which ends the loop.
                    if (isShowing()) {
                        String tip = pickTip();
                        contentText.setText(tip);
                        handler.postDelayed(this, 1500);
                    }else{
                        handler.removeCallbacksAndMessages(null);
                    }
                }
            }, 1500);
        }catch (Throwable throwable){

        }

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // A null token removes every pending callback and message on this handler, so no
                // tip update runs after dismissal.
                handler.removeCallbacksAndMessages(null);
            }
        });
    }
}
