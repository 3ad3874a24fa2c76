/*
 * Plays a guide video and, when it ends, opens StoryLineActivity at chapter 1, section 1, route 0,
 * and records in SPUtil that the first play happened. initPresenters builds the player, onResume
 * resumes it and onDestroy releases it. onDestroy also posts a "refeshGPv" TaggedItem on EventBus.
 */
package com.valsanix.feature.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.R;
import com.valsanix.feature.databinding.ActivityGuidepvBinding;
import com.valsanix.feature.widget.ExoPlayerWrapper;
import com.valsanix.feature.widget.TaggedItem;
import com.valsanix.lib_log.HiLog;
import com.valsanix.lib_utils.util.SPUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import app.prefs.AppConfig;

public class GuidePvActivity extends CommonActivity {

    public ActivityGuidepvBinding binding;
    public ExoPlayerWrapper videoPlayer ;

    @Override
    public View getBindingView() {
        isBound = false;
        showPermissionHint();
        binding = ActivityGuidepvBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initViews() {


    }

    @Override
    public void initEvents() {


    }

    @Override
    public void initPresenters() {


        // The downloaded video under getFilesDir() is played when it is there, otherwise the one
        // shipped in res/raw.
        File file = new File(getFilesDir() + "/mp4/new_guide_pv.mp4");
        Uri packagePath = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/" + R.raw.guide);

        HiLog.logDebug("isexist="+file.exists()+"==path=="+file.getPath());

        videoPlayer =   new ExoPlayerWrapper(this, binding.videoPlayer);

        videoPlayer.loadVideo(file.exists() ? Uri.fromFile(file) : packagePath);

        // Starts the next screen without finishing this one, and writes the first-play flag after
        // startActivity.
        videoPlayer.setCompletionListener(new ExoPlayerWrapper.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

                Intent intent = new Intent(GuidePvActivity.this, StoryLineActivity.class);
                intent.putExtra("chapter_id",1);
                intent.putExtra("section_id",1);
                intent.putExtra("route",0);
                startActivity(intent);
                SPUtil.put(AppConfig.INSTANCE.getFirstVoidPlay(),true);

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field after release means a later null check, such as the one in onResume,
        // skips the released player.
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
        // Posted on every destroy, whether or not the video finished.
        EventBus.getDefault().post(new TaggedItem("refeshGPv"));
    }


    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.play();
        }
    }


}
