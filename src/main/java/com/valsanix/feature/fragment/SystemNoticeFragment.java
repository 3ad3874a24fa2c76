/*
 * Shows a system notice as HTML in a MyWebView. onCreateView configures the view and passes it the
 * host's ViewPager2 if pagerProvider is set. It then creates a NoticeViewModel, observes the
 * notice list and requests notices for the stored language type. When a response with exactly two
 * entries arrives, each entry of type 2 is loaded as HTML after setupWebView enables JavaScript
 * and CSS injection. pagerProvider must be set before onCreateView runs, or the pager is never
 * passed on.
 */
package com.valsanix.feature.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import app.prefs.AppConfig;

import com.valsanix.core.model.network.notice.NewNoticeInfo;
import com.valsanix.core.model.network.notice.NewNoticeListResponse;
import com.valsanix.core.track.TrackerApi;
import com.valsanix.feature.R;
import com.valsanix.feature.databinding.FragmentSystemNoticeBinding;
import com.valsanix.feature.viewModel.NoticeViewModel;
import com.valsanix.feature.widget.MyWebView;
import com.valsanix.lib_log.HiLog;
import com.valsanix.lib_utils.util.AssetUtils;
import com.valsanix.lib_utils.util.SPUtil;

public class SystemNoticeFragment extends Fragment {

    public FragmentSystemNoticeBinding binding;
    public String logTag = "SystemNoticeFragment";
    public ViewPagerProvider pagerProvider;

    /**
     * Lets the host supply its ViewPager2 without this fragment depending on the host's type.
     */
    public interface ViewPagerProvider {
        ViewPager2 getViewPager();
    }

    /**
     * The CSS asset is read once per call and injected after each page finishes. Every link is
     * loaded inside the same WebView: returning true stops the system from handling it elsewhere.
     */
    public final void setupWebView(@NonNull MyWebView webView) {
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);

        String css = AssetUtils.INSTANCE.loadCssFromAsset(webView.getContext(), "css/quill.snow_notice.css");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A missing or empty stylesheet skips injection, so the page keeps its default
                // styling.
                if (css != null && !css.isEmpty()) {
                    AssetUtils.INSTANCE.injectCss(view, css);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSystemNoticeBinding.inflate(inflater);
        binding.content.getSettings().setBuiltInZoomControls(true);
        // 0 is a fully transparent colour, so the page background shows through before content
        // loads.
        binding.content.setBackgroundColor(0);
        if (pagerProvider != null) {
            binding.content.setViewPager(pagerProvider.getViewPager());
        } else {
            HiLog.printTagged(logTag, "listenter is null?");
        }
        TrackerApi.INSTANCE.sendEvent("9my7lw");
        // 监听公告列表
        NoticeViewModel noticeViewModel = new NoticeViewModel();
        // Observed with this fragment as lifecycle owner, so updates stop when the fragment is
        // destroyed.
        noticeViewModel.getNewNoticeListLiveData().observe(this, new Observer<NewNoticeListResponse>() {
            @Override
            public void onChanged(NewNoticeListResponse newNoticeListResponse) {
                HiLog.print("返回了系统公告信息====");
                // Only a list of exactly two notices is used; null or other sizes leave the view
                // empty.
                if (newNoticeListResponse != null && newNoticeListResponse.getList() != null && newNoticeListResponse.getList().size() == 2) {
                    for (NewNoticeInfo info : newNoticeListResponse.getList()) {
                        // If both entries have type 2, the second load replaces the first.
                        if (info.getType() == 2) {
                            setupWebView(binding.content);
                            binding.content.loadDataWithBaseURL(null, info.getContent(), "text/html", "UTF-8", null);
                            binding.content.setBackgroundColor(getResources().getColor(R.color.transparent));
                        }
                    }
                }
            }
        });
        // The stored language type defaults to "2" and is parsed as an int; a non-numeric stored
        // value throws NumberFormatException here.
        noticeViewModel.loadNewNotices(Integer.parseInt((String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2")));
        return binding.getRoot();
    }

    public ViewPagerProvider getPagerProvider() {
        return pagerProvider;
    }

    public void setPagerProvider(ViewPagerProvider pagerProvider) {
        this.pagerProvider = pagerProvider;
    }
}
