/*
 * Runs a chat screen for one travel archive and one NPC. It loads the archive's chat history for
 * the current carriage and section from TravelViewModel and sends the user's typed messages. After
 * each chat reply it updates the status panels, the event dialogs, the memory-fragment dot and the
 * daily chat counter. Most requests read the shared archive record in archieve; a section pick or
 * an open-door result rewrites its carriage and section ids before the history is reloaded. Revive
 * flows either spend a stored revive card or buy one, with card counts kept in SPUtil preferences,
 * and when the guide extra is set a chain of anchored dialogs reports progress values 4 through 8.
 */
package com.valsanix.feature.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsanix.core.model.network.accompany.AvailableChatCountResponse;
import com.valsanix.core.model.network.accompany.ChatHistoryResponse;
import com.valsanix.core.model.network.travel.BuyGoodRequest;
import com.valsanix.core.model.network.travel.Travel2ChatHistroyResponse;
import com.valsanix.core.model.network.travel.Travel2ChatRequest;
import com.valsanix.core.model.network.travel.Travel2ChatResponse;
import com.valsanix.core.model.network.travel.Travel2FilesListResponse;
import com.valsanix.core.model.network.travel.Travel2OpenDoorRequest;
import com.valsanix.core.model.network.travel.Travel2ReadArchiveResponse;
import com.valsanix.core.model.network.travel.Travel2ReadEventRequest;
import com.valsanix.core.model.network.travel.Travel2RestartAllRequest;
import com.valsanix.core.model.network.travel.Travel2RestartRequest;
import com.valsanix.core.model.network.travel.Travel2SectionListResponse;
import com.valsanix.core.model.network.travel.TravelInfoResponse;
import com.valsanix.core.model.network.travel.TravelProgressReportReq;
import com.valsanix.core.model.network.travel.Travele2SurviveRequest;
import com.valsanix.core.ui.baseview.CommonActivity;
import com.valsanix.feature.R;
import com.valsanix.feature.adapter.PopShowrAdapter;
import com.valsanix.feature.adapter.TraverseChatAdapter;
import com.valsanix.feature.databinding.ActivityTraverseChatBinding;
import com.valsanix.feature.viewModel.AccompanyViewMode;
import com.valsanix.feature.viewModel.TravelViewModel;
import com.valsanix.feature.widget.TaggedItem;
import com.valsanix.lib_common_ui.imageloading.ImageLoadUtil;
import com.valsanix.lib_common_ui.widget.ChatToast;
import com.valsanix.lib_log.HiLog;
import com.valsanix.lib_utils.util.SPUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import callback.ResultCallback;

import app.prefs.AppConfig;

import app.dialog2.OneButtonTipsDialog;
import app.dialog2.TravelToShopDialog;
import app.dialog2.TaskInstructionDialog;
import app.dialog2.OpenDoorDialog;
import app.dialog2.ReturnHomeDialog;
import app.dialog2.RuleDialog;
import app.dialog2.SaveFileDialog;
import app.dialog2.Travel2BuyDialog;
import app.dialog2.RebirthChoiceDialog;
import app.dialog2.DeathBuyDialog;
import app.dialog2.DeathDialog;
import app.dialog2.EmergencyDialog;
import app.dialog2.TravelRestartDialog;

import app.client.SectionState;
import app.client.PointStore;

public class TraverseChatActivity extends CommonActivity {
    private AccompanyViewMode accompanyViewModel;
    private TravelViewModel travelViewModel;


    /**
     * Advanced by one character per updateTypingState call and reset to 0 whenever the accompany
     * chat history delivers a first message, so it is compared against that message's length.
     */
    private int typedLength = 0;    //当前文字长度

    private boolean pendingScroll = false;

    /**
     * Content of the first message in the latest accompany chat history result; lastmessageId
     * holds that message's id.
     */
    private String lastReply = "";

    /**
     * Mirrors whether llPop is shown. ivOpenList toggles it, and picking a section or tapping the
     * already-enabled row closes the popup and sets it back to false.
     */
    private Boolean popupVisible = false;

    /**
     * Travel and NPC ids come from the "travelId" and "npcUid" extras in initPresenters and
     * onNewIntent, and are passed into chat, door, restart, survive and progress requests.
     */
    private String mTravelUid = "";
    private String mNpcUid = "";
    /**
     * The archive this screen works on. It is read from the "archieve" extra only while still
     * null, replaced by the matching entry of a files-list result, and its carriage and section
     * ids are overwritten by section picks and open-door results. Nearly every request
     * dereferences it.
     */
    private Travel2FilesListResponse.Travel2FileInfo archieve = null;
    private Travel2ReadArchiveResponse readArchive = null;
    /**
     * Set true before every history load and by a section pick. The history observer scrolls to
     * the end when either this or travelcanSend is true.
     */
    private boolean isfirst = false;

    /**
     * The same list instance is handed to PopShowrAdapter. loadSections and refreshSections clear
     * and refill it in place and then notify adapter2, so the popup shows the new rows without a
     * new adapter.
     */
    private List<SectionState> testItems = new ArrayList<>();

    /**
     * Taken from the archive only in initPresenters and onNewIntent. loadSections uses them to
     * choose the highlighted row, while section picks and open-door results update archieve rather
     * than these fields.
     */
    private int sectionId;
    private int carriageId;
    /**
     * Supplies the product image and goods id that every purchase dialog and buy request here
     * dereferences, so a revive purchase needs the "travelinfo" extra.
     */
    private TravelInfoResponse travelinfo = null;

    /**
     * Held in a field so the one-shot guide listener can remove itself from contentList's tree
     * observer once the first chat row is laid out.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = null;
    /**
     * Besides gating sends, the history observer reads it: a history result that arrives while no
     * chat is in flight scrolls the list to its end.
     */
    private Boolean travelcanSend = true;
    /**
     * The first chat history response. Its message list is the one given to the adapter, and later
     * history results and sendMessage's placeholder row change that list's contents rather than
     * replacing the list.
     */
    private Travel2ChatHistroyResponse result;
    /**
     * Set by the content view's layout listener from the height of the visible frame. The send
     * click clears the input and hides the keyboard only while it is true.
     */
    private boolean keyboardShown = false;

    private PopShowrAdapter adapter2;
    private String lastmessageId = "";
    /**
     * Loaded from accompanyViewModel and shown in the today label as available/total. A send is
     * refused at exactly 0 unless isFirstVisit is true, and the count is lowered by one on every
     * chat-response emission.
     */
    private int availableChatCount;
    private int totalChatCount;
    private String chatMode;
    /**
     * From the "guide" extra. When true, the history observer skips its automatic scroll and
     * startGuideOverlay shows the instruction dialog.
     */
    private Boolean guide;
    /**
     * Read from the preference under AppConfig's getIsSubscribe key at start and on every resume;
     * while true, the send click skips the chat-limit check.
     */
    private boolean isFirstVisit;

    private CountDownTimer countDownTimer;

    /**
     * Acts only while some view has focus. Showing always targets binding.input, while hiding uses
     * the window token of whichever view currently holds focus.
     */
    private void setKeyboardShown(boolean show) {
        View focused = getCurrentFocus();
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                if (show) {
                    imm.showSoftInput(binding.input, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
                }
            }
        }
    }

    /**
     * Returns the view's screen position with the status-bar height removed from y, but only when
     * y exceeds that height. For example, with a 72 px bar, y 300 becomes 228, while y 50 is left
     * as is. The guide dialogs use it to line up with their anchors.
     */
    private int[] getViewPositionAdjusted(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        if (location[1] > getStatusBarHeight()) {
            location[1] -= getStatusBarHeight(); // 移除状态栏高度
        }

        return location;
    }


    /**
     * Registers the back, send, input, keyboard-detection and revive handlers. initPresenters
     * calls it, and it adds a fresh global layout listener to the content view on every call.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupListeners() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A send first checks the daily limit, then disables the button and, only if no chat is in
        // flight, claims the travelcanSend gate and starts the request. Clearing the input depends
        // on the keyboard state.
        binding.sendChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscribers, as read from the getIsSubscribe preference, skip the limit;
                // everyone else is stopped only when the count is exactly 0.
                if (!isFirstVisit) {
                    if (availableChatCount == 0) {
                        showChatLimitPopup();
                        return;
                    }
                }
                String content = binding.input.getText().toString();
                // Disabled before the gate check, so a second tap during a pending chat leaves the
                // button off. It comes back when the chat response observer runs or when the text
                // watcher sees text.
                binding.sendChat.setEnabled(false);
                // travelcanSend allows one chat in flight. It is set back to true by the chat
                // response observer, for both a reply and a null result, and by an empty send.
                if (travelcanSend) {
                    travelcanSend = false;
                    sendMessage(content);
                }

                // The input is cleared only while the keyboard is detected as shown; a send with
                // the keyboard hidden leaves the typed text in place.
                if (keyboardShown) {
                    binding.input.setText("");
                    // 收起键盘
                    setKeyboardShown(false);
                }
            }
        });


        binding.input.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Shows the keyboard on touch down and returns false, so the EditText still gets
                // the event and handles focus and cursor placement itself.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    setKeyboardShown(true);
                }
                return false;
            }
        });

        // 监听输入内容
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The enabled state follows the raw length while the icon follows the trimmed
                // text. For example, "   " enables the button but keeps the plain send icon, and
                // sendMessage still sends it because TextUtils.isEmpty does not trim.
                if (s.length() > 0) {
                    binding.sendChat.setEnabled(true);
                } else {
                    binding.sendChat.setEnabled(false);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().trim();
                if (!content.isEmpty()) {
                    binding.sendChat.setImageResource(R.mipmap.send_liang);
                } else {
                    binding.sendChat.setImageResource(R.mipmap.send);
                }
            }
        });

        // 使用全局布局监听器探测键盘状态
        final View contentView = findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // keypadHeight is the root view height minus the visible frame height. For
                // example, a 2340 px root with a visible frame from 0 to 1500 gives 840, which
                // counts as a shown keyboard and moves llBotAll up by 840 px.
                Rect r = new Rect();
                contentView.getWindowVisibleDisplayFrame(r);
                int screenHeight = contentView.getRootView().getHeight();
                int keypadHeight = screenHeight - (r.bottom - r.top);

                // Any difference of 200 px or less is treated as no keyboard, and llBotAll's
                // translation is reset to 0.
                if (keypadHeight > 200) {
                    keyboardShown = true;
                    // 键盘弹出时整体上移
                    binding.llBotAll.setTranslationY(-keypadHeight);
                } else {
                    keyboardShown = false;
                    // 键盘收起时恢复
                    binding.llBotAll.setTranslationY(0);
                    if (pendingScroll) {
                        pendingScroll = false;
                    }
                }
            }
        });
        // Any result from RebirthChoiceDialog, whatever the index, leads to reviveWithItems with a
        // cost of 400.
        binding.llRevive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLanguage();
                RebirthChoiceDialog rebirthChoiceDialog = new RebirthChoiceDialog(TraverseChatActivity.this);
                rebirthChoiceDialog.show();
                rebirthChoiceDialog.setListener(new ResultCallback() {
                    @Override
                    public void onResult(Object index) {
                        reviveWithItems(400);
                    }
                });
            }
        });
    }


    /**
     * Assigns binding, which every other method here reads, so this inflation must happen before
     * the view, event and presenter setup runs.
     */
    @Override
    public View getBindingView() {
        binding = ActivityTraverseChatBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private @NonNull ActivityTraverseChatBinding binding;
    /**
     * Created lazily by the first chat history result and null until then. sendMessage and
     * appendMessage check it before touching the list.
     */
    private TraverseChatAdapter chatAdapter;

    private void scrollToBottom(LinearLayoutManager layoutManager) {
        // An empty adapter gives lastItem -1, and then no scroll is attempted.
        int lastItem = layoutManager.getItemCount() - 1;
        if (lastItem >= 0) {
            binding.contentList.smoothScrollToPosition(lastItem);
        }
    }

    private View findChatItemView(int position) {
        // Returns null when the row at that adapter position has no attached view holder, for
        // example before layout or when it is scrolled off screen.
        RecyclerView.ViewHolder holder = binding.contentList.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            return holder.itemView;
        }
        return null;
    }


    /**
     * Chooses the panels from the archive status. Status 2 shows clDeath with llRevive visible and
     * at once opens RebirthChoiceDialog. Status 3 shows clDeath with llRevive INVISIBLE, so it
     * keeps its space. Any other status, or a null archive, shows clOngoing and the input bar.
     */
    private void updateActionButtons() {
        if (this.archieve != null && this.archieve.getStatus() == 2) {
            binding.clDeath.setVisibility(View.VISIBLE);
            binding.clOngoing.setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.GONE);
            binding.llRevive.setVisibility(View.VISIBLE);
            initLanguage();
            RebirthChoiceDialog rebirthChoiceDialog = new RebirthChoiceDialog(TraverseChatActivity.this);
            rebirthChoiceDialog.show();
            rebirthChoiceDialog.setListener(new ResultCallback() {
                @Override
                public void onResult(Object index) {
                    reviveWithItems(400);
                }
            });

        } else if (this.archieve != null && this.archieve.getStatus() == 3) {
            binding.clDeath.setVisibility(View.VISIBLE);
            binding.clOngoing.setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.GONE);
            binding.llRevive.setVisibility(View.INVISIBLE);
        } else {
            binding.clDeath.setVisibility(View.GONE);
            binding.clOngoing.setVisibility(View.VISIBLE);
            binding.bottomLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void initEvents() {
        guide = getIntent().getBooleanExtra("guide", false);
        // Only the first message of an accompany history result is used. Resetting typedLength to
        // 0 and calling updateTypingState once disables input for any non-empty content: "hi"
        // moves typedLength to 1, which is still below 2.
        accompanyViewModel.getChatHistory().observe(this, result -> {

            if (result != null) {
                List<ChatHistoryResponse.Messages> messages = result.getMessages();
                if (messages != null && messages.size() > 0) {
                    ChatHistoryResponse.Messages message = messages.get(0);
                    if (message != null) {
                        this.typedLength = 0;
                        this.lastmessageId = message.getMessage_id();
                        this.lastReply = message.getContent();
                        this.updateTypingState(message.getContent());
                    }

                }
            }
        });


        travelViewModel.getTravel2ChatHistory().observe(this, value -> {
            // The first history emission builds the adapter and layout manager around this
            // response's list. Every later emission only copies messages into that list and
            // scrolls to its last row.
            if (chatAdapter == null) {
                result = value;
                chatAdapter = new TraverseChatAdapter(this);
                binding.contentList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                binding.contentList.setAdapter(chatAdapter);
                chatAdapter.setMessages(result.getMessages());

                chatAdapter.setNpcUid(mNpcUid);
                chatAdapter.notifyDataSetChanged();
            } else {
                HiLog.logDebug("===size===" + this.result.getMessages().size());
                // A later history result replaces the local list contents with its messages, which
                // also drops the placeholder sendMessage added. The adapter keeps the same list.
                this.result.getMessages().clear();
                this.result.getMessages().addAll(value.getMessages());
                chatAdapter.notifyDataSetChanged();
                if (this.result.getMessages().size() > 0) {
                    binding.contentList.smoothScrollToPosition(this.result.getMessages().size() - 1);
                }

            }
            // These labels are taken from archieve on every history result, so an archive must
            // already be set when history arrives.
            binding.tvNum1.setText(String.valueOf(archieve.getCarriage_id()));
            binding.tvNum2.setText(String.valueOf(archieve.getSection_id()));
            binding.progressBar.setVisibility(View.INVISIBLE);

            if (!guide) {
                // 滚动逻辑
                if (isfirst || travelcanSend) {
                    // Posting the scroll lets the RecyclerView lay out the new rows first, so
                    // getItemCount includes them.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.contentList.getLayoutManager();
                    binding.contentList.post(() -> scrollToBottom(layoutManager));
                }
            }


            HiLog.logDebug("聊天历史记录result=" + value.toString());
            // replayPending starts true, so the first history result starts the guide overlay.
            // startGuideOverlay clears the flag, which stops later results from starting it again
            // until the guide tap sets it.
            if (this.replayPending) {
                startGuideOverlay(result);
            }
        });

        this.accompanyViewModel.getAvailableChatCount().observe(this, new Observer<AvailableChatCountResponse>() {
            @Override
            public void onChanged(AvailableChatCountResponse value) {
                if (value != null) {
                    availableChatCount = value.getAvailable_chat_count();
                    totalChatCount = value.getTotal_chat_count();
                    // The label shows available/total after the today string, for example 5/10.
                    binding.today.setText(getResources().getString(R.string.today) + availableChatCount + "/" + totalChatCount);
                }
            }
        });

        travelViewModel.getTravel2Chat().observe(this, value -> {
            // For a non-null reply the steps run in this order: the section status panels, any
            // random event (shown and marked read by message id), the memory-fragment dot,
            // re-enabling the send button, reloading the history, and then releasing the send
            // gate.
            if (value != null) {
                binding.bottomLayout.setEnabled(true);
                handleSectionStatusUpdate(value);
                if (value.getRandom_event_info() != null) {//聊天返回事件信息
                    showRandomEvent(value.getRandom_event_info());
                    readEventAndReport(value.getMessage_id());
                }

                applyMemoryFragmentFlag(value);
                HiLog.logDebug("穿越2聊天返回==value=" + value.toString());
                binding.sendChat.setEnabled(true);
                // The reload brings in the server's messages, which replace the placeholder row
                // that sendMessage added.
                loadTravelChat();
                travelcanSend = true;
                // A reply with section status 3 overrides the panels that
                // handleSectionStatusUpdate chose, hiding the input bar and keeping llRevive
                // invisible.
                if (value.getSection_status() == 3) {
                    binding.clDeath.setVisibility(View.VISIBLE);
                    binding.clOngoing.setVisibility(View.GONE);
                    binding.bottomLayout.setVisibility((View.GONE));
                    binding.llRevive.setVisibility(View.INVISIBLE);
                }
            } else {
                binding.progressBar.setVisibility(View.INVISIBLE);
                binding.sendChat.setEnabled(true);
                travelcanSend = true;
            }

            // Runs for null results too. A reply at 5/10 leaves the label at 4/10.
            availableChatCount--;
            binding.today.setText(getResources().getString(R.string.today) + availableChatCount + "/" + totalChatCount);
        });


        this.travelViewModel.getOpenDoorResponse().observe(this, value -> {
            // The section popup is rebuilt with the returned ids highlighted, and the archive
            // takes those ids before the history reload, because loadTravelChat reads them from
            // archieve.
            this.refreshSections(value.getCarriage_id(), value.getSection_id());
            archieve.setCarriage_id(value.getCarriage_id());
            archieve.setSection_id(value.getSection_id());
            this.loadTravelChat();
            setPanelVisibilityFor(value.getCarriage_id(), value.getSection_id());
        });

        this.travelViewModel.getErrorResponse().observe(this, value -> {
            // Only errors whose text contains this code show the open-door failure toast; every
            // other error is ignored here.
            if (value.getErr().contains("120005")) {
                ChatToast.show(this, getResources().getString(R.string.string_open_door_failed));
            }
        });
        this.travelViewModel.getRestartResult().observe(this, value -> {
            loadTravelChat();
        });
        this.travelViewModel.getRestartAllResult().observe(this, value -> {
            // A full restart refreshes the archive through refreshTravelState, and the files-list
            // observer below then reruns setup.
            refreshTravelState();
        });
        this.travelViewModel.getFilesList().observe(this, value -> {
            // Picks the entry whose archive uid matches the current archive and reruns
            // initPresenters with it. Because archieve is then non-null, initPresenters keeps this
            // record instead of re-reading the intent extra.
            for (Travel2FilesListResponse.Travel2FileInfo travel2FileInfo : value.getList()) {
                if (travel2FileInfo.getArchive_uid().equals(archieve.getArchive_uid())) {
                    archieve = travel2FileInfo;
                    initPresenters();
                    break;
                }
            }
        });

    }

    /**
     * Creates its own TravelViewModel, observes its event result and requests the latest event for
     * the current archive. A result carrying event info opens EmergencyDialog with the tips, mind
     * and health values and marks the event as read.
     */
    private void observeTravelEvents() {
        TravelViewModel travelViewModel = new TravelViewModel();
        travelViewModel.getEventResult().observe(this, result -> {
            HiLog.logDebug("最新事件返回==" + result.toString());
            if (result.getTravel_event_info() != null) {
                int health_value = result.getTravel_event_info().getHealth_value();
                int mind_value = result.getTravel_event_info().getMind_value();
                String tips = result.getTravel_event_info().getTips();
                initLanguage();
                EmergencyDialog emergencyDialog = new EmergencyDialog(TraverseChatActivity.this, tips, mind_value + "", health_value + "");
                emergencyDialog.show();
                readEventAndReport(result.getMessage_uid());
            }
        });
        travelViewModel.loadTravel2Event(archieve.getArchive_uid());
    }

    /**
     * Uses a fresh TravelViewModel whose observer only logs, so the outcome of marking the event
     * read does not affect this screen.
     */
    private void readEventAndReport(String eventUid) {
        TravelViewModel travelViewModel = new TravelViewModel();
        Travel2ReadEventRequest req = new Travel2ReadEventRequest(eventUid);
        travelViewModel.getReadEventResult().observe(this, result -> {
            HiLog.logDebug("上报突发事件成功");

        });
        travelViewModel.readEvent(req);
    }

    /**
     * Posts a "refreshTarverse2" TaggedItem on the default EventBus for any subscribers, then
     * reloads the files list. The files-list observer in initEvents swaps in the updated archive
     * and reruns initPresenters.
     */
    private void refreshTravelState() {
        EventBus.getDefault().post(new TaggedItem("refreshTarverse2"));
        travelViewModel.loadFiles(mTravelUid, mNpcUid);
    }

    private void sendMessage(String chatBody) {
        // An empty body re-opens the gate at once, since no response would arrive to reset it. The
        // button stays disabled until the text watcher sees new text.
        if (TextUtils.isEmpty(chatBody)) {
            travelcanSend = true;
            return;
        }
        binding.bottomLayout.setEnabled(false);
        binding.progressBar.setVisibility(View.VISIBLE);
        // The request carries the NPC uid plus the archive's current carriage id, section id and
        // archive uid, so a section pick or door change redirects later messages.
        travelViewModel.sendChat(new Travel2ChatRequest(chatBody, mNpcUid, archieve.getCarriage_id(), archieve.getSection_id(), archieve.getArchive_uid()));
        // This placeholder row holds only the user's text, in the last field, and is shown at once
        // while the reply is pending. The next history result replaces the list with the server's
        // messages. Before the first history result there is no list, adapter or layout manager.
        if (this.result != null && chatAdapter != null) {
            this.result.getMessages().add(new Travel2ChatHistroyResponse.MessageInfo(0, "", "", 0, "", "", "", "", "", "", "", "", "", "", "", "", "", chatBody));
            HiLog.logDebugLegacy("增加了数据===" + chatBody + "===size=" + this.result.getMessages().size());
            chatAdapter.notifyDataSetChanged();
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.contentList.getLayoutManager();
            binding.contentList.post(() -> scrollToBottom(layoutManager));
        }
    }


    /**
     * Blurs rootContainer behind blurView at radius 15, clearing each frame with the window decor
     * background. showChatLimitPopup makes the blur visible.
     */
    @Override
    public void initViews() {
        binding.blurView.setupWith(binding.rootContainer).setFrameClearDrawable(getWindow().getDecorView().getBackground()).setBlurRadius(15f);
    }

    private void updateTypingState(String content) {
        // Each call advances one character at most. While typedLength is below the content length,
        // both the send button and the input are disabled; once it reaches the length, both are
        // enabled again.
        if (typedLength < content.length()) {
            ++typedLength;
            // 禁用发送按钮和输入框
            binding.sendChat.setEnabled(false);
            binding.input.setEnabled(false);
            binding.sendChat.setEnabled(false);
        } else {
            // 恢复发送交互
            binding.sendChat.setEnabled(true);
            binding.input.setEnabled(true);
            binding.sendChat.setEnabled(true);
        }
    }

    public int getStatusBarHeight() {
        // Reads the platform's status_bar_height dimension by resource name and returns 0 if the
        // resource is not found.
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Guards the guide overlay so that it starts once per arming. It starts true and is cleared by
     * startGuideOverlay; the guide tap re-arms it, and then the next history result or the loading
     * animation's end starts the overlay again.
     */
    private Boolean replayPending = true;

    @Override
    public void initPresenters() {
        String npcid = getIntent().getStringExtra("npcUid");
        mNpcUid = npcid;
        String travelId = getIntent().getStringExtra("travelId");
        mTravelUid = travelId;
        // A missing preference gives false for isFirstVisit and "2" for chatMode.
        isFirstVisit = (Boolean) SPUtil.get(AppConfig.INSTANCE.getIsSubscribe(), false);
        chatMode = (String) SPUtil.get(AppConfig.INSTANCE.getLanguageType(), "2");
        // The extra is read only while no archive is set, so a rerun keeps the record chosen from
        // the files list.
        if (archieve == null) {
            archieve = (Travel2FilesListResponse.Travel2FileInfo) getIntent().getSerializableExtra("archieve");
        }
        HiLog.logDebug("archieviid=ww=" + archieve.getArchive_uid());

        int reviveCardRemainingCount = ((Integer) SPUtil.get(AppConfig.INSTANCE.getReviveCardRemainingCount(), 0)).intValue();
        // Shows the stored revive-card count, 0 when no value has been saved yet; onResume
        // refreshes it.
        binding.tvFuhuo.setText(reviveCardRemainingCount + "");

        readArchive = (Travel2ReadArchiveResponse) getIntent().getSerializableExtra("readArchieve");
        travelinfo = (TravelInfoResponse) getIntent().getSerializableExtra("travelinfo");
        carriageId = archieve.getCarriage_id();
        sectionId = archieve.getSection_id();
        setPanelVisibilityFor(carriageId, sectionId);
        // 设置窗口模式为adjustResize
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setupListeners();

        // ViewModelProvider returns the same instances for this activity, so a rerun reuses the
        // view models whose LiveData initEvents observes. Some helper methods below instead create
        // standalone TravelViewModel objects for one-off requests.
        accompanyViewModel = new ViewModelProvider(this).get(AccompanyViewMode.class);
        travelViewModel = new ViewModelProvider(this).get(TravelViewModel.class);
        this.accompanyViewModel.fetchAvailableChatCount();

        binding.ivOpenList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupVisible == false) {
                    binding.llPop.setVisibility(View.VISIBLE);
                    popupVisible = true;
                } else {
                    binding.llPop.setVisibility(View.GONE);
                    popupVisible = false;
                }
            }
        });
        binding.llPop.setVisibility(View.GONE);
        popupVisible = false;

        binding.popList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter2 = new PopShowrAdapter(this, testItems);
        binding.popList.setAdapter(adapter2);
        // The adapter passes the tapped row index as an Integer. Tapping the already-enabled row
        // only closes the popup; any other row becomes the single enabled row and moves the
        // archive to that section.
        adapter2.setListener(new ResultCallback() {

            @Override
            public void onResult(Object index) {
                if (testItems.get((Integer) index).getEnabled() == false) {
                    for (SectionState item : testItems) {
                        item.setEnabled(false);
                    }
                    testItems.get((Integer) index).setEnabled(true);
                    binding.llPop.setVisibility(View.GONE);
                    popupVisible = false;
                    adapter2.notifyDataSetChanged();
                    String label = testItems.get((Integer) index).getLabel();
                    // The row label is the section name and must have the form number-number. For
                    // example, "2-3" sets carriage 2 and section 3, while any other form makes
                    // parseInt or the index lookup throw.
                    String[] parts = label.split("-");
                    archieve.setCarriage_id(Integer.parseInt(parts[0]));
                    archieve.setSection_id(Integer.parseInt(parts[1]));
                    setPanelVisibilityFor(archieve.getCarriage_id(), archieve.getSection_id());

                    ImageLoadUtil.loadImageWithPlaceholder(TraverseChatActivity.this, ((SectionState) testItems.get(((Integer) index).intValue())).getSectionInfo().getBackground_image(), binding.ivBg, R.mipmap.bg_traverse_chat, null);


                    if (archieve != null) {
                        // Only the last row in the list follows the archive status. Any earlier
                        // row shows clDeath with the input bar gone and llRevive invisible,
                        // whatever the status.
                        if (((Integer) index).intValue() + 1 == testItems.size()) {
                            if (archieve.getStatus() == 2) {
                                binding.clDeath.setVisibility(View.VISIBLE);
                                binding.clOngoing.setVisibility(View.GONE);
                                binding.bottomLayout.setVisibility(View.GONE);
                                binding.llRevive.setVisibility(View.VISIBLE);
                            } else if (archieve.getStatus() == 3) {
                                binding.clDeath.setVisibility(View.VISIBLE);
                                binding.clOngoing.setVisibility(View.GONE);
                                binding.bottomLayout.setVisibility(View.GONE);
                                binding.llRevive.setVisibility(View.INVISIBLE);
                            } else {
                                binding.clDeath.setVisibility(View.GONE);
                                binding.clOngoing.setVisibility(View.VISIBLE);
                                binding.bottomLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            binding.clDeath.setVisibility(View.VISIBLE);
                            binding.clOngoing.setVisibility(View.GONE);
                            binding.bottomLayout.setVisibility(View.GONE);
                            binding.llRevive.setVisibility(View.INVISIBLE);
                        }

                    }

                    isfirst = true;
                    // Reloads the history for the chosen carriage and section; isfirst makes the
                    // result scroll to the end.
                    loadTravelChat();
                } else {
                    binding.llPop.setVisibility(View.GONE);
                    popupVisible = false;
                }
            }


        });

        binding.llCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TraverseChatActivity.this, ShoppingMallActivity.class);
                startActivity(i);
            }
        });
        binding.llFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TraverseChatActivity.this, TravelSaveFileActivity.class);
                // Passes the travel id, NPC id and the current archive object to the save-file
                // screen.
                i.putExtra("travelId", mTravelUid);
                i.putExtra("npcId", mNpcUid);
                i.putExtra("archieve", archieve);

                startActivity(i);
            }
        });

        // The rule book opens with the same extras from both the ongoing panel and the death
        // panel.
        binding.llRulebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TraverseChatActivity.this, Travel2RuleBookActivity.class);
                i.putExtra("mTravelUid", mTravelUid);
                i.putExtra("archieveId", archieve.getArchive_uid());
                startActivity(i);
            }
        });
        binding.llDeathRulebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(TraverseChatActivity.this, Travel2RuleBookActivity.class);
                i.putExtra("mTravelUid", mTravelUid);
                i.putExtra("archieveId", archieve.getArchive_uid());
                startActivity(i);
            }
        });
        binding.llOpenTheDoor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the archive's current carriage and section. The open-door observer applies
                // the new ids the server returns.
                travelViewModel.openDoor(new Travel2OpenDoorRequest(archieve.getArchive_uid(), archieve.getCarriage_id(), archieve.getSection_id(), mTravelUid));
            }
        });
        binding.llRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLanguage();
                TravelRestartDialog travelRestartDialog = new TravelRestartDialog(TraverseChatActivity.this);
                travelRestartDialog.show();
                travelRestartDialog.setListener(new ResultCallback() {
                    @Override
                    public void onResult(Object index) {
                        // Any dialog result restarts the current carriage and section; the restart
                        // observer then reloads the history.
                        travelViewModel.restartTravel(new Travel2RestartRequest(archieve.getArchive_uid(), archieve.getCarriage_id(), archieve.getSection_id(), mTravelUid));

                    }


                });

            }
        });
        // The events check, the panel choice, the history load and the section list each depend on
        // archieve, which is settled above.
        observeTravelEvents();
        updateActionButtons();
        if (this.archieve != null) {
            loadTravelChat();
        }
        loadSections();

    }

    private void setPanelVisibilityFor(int carriagegId, int sectionId) {
        // Only carriage 5 with section 3 shows the two overlays on the open-door and restart
        // buttons; every other pair hides them.
        if (carriagegId == 5 && sectionId == 3) {
            binding.ivDisableOpendoor.setVisibility(View.VISIBLE);
            binding.ivDisableRestart.setVisibility(View.VISIBLE);
        } else {
            binding.ivDisableOpendoor.setVisibility(View.GONE);
            binding.ivDisableRestart.setVisibility(View.GONE);
        }
    }

    private void applyMemoryFragmentFlag(Travel2ChatResponse response) {
        // Shows ivRed when the reply flags a memory fragment and hides it otherwise, keeping its
        // layout space with INVISIBLE.
        if (response.getMemory_fragment_tag()) {
            binding.ivRed.setVisibility(View.VISIBLE);
        } else {
            binding.ivRed.setVisibility(View.INVISIBLE);
        }
    }

    private void handleSectionStatusUpdate(Travel2ChatResponse response) {
        // Reply section status 2 shows clDeath with llRevive and opens DeathDialog. Confirming
        // revives at a cost of 200, and the buy option opens the confirm dialog. Any other reply
        // status shows the panel only when the archive status is 3.
        if (response.getSection_status() == 2) {
            binding.clDeath.setVisibility(View.VISIBLE);
            binding.clOngoing.setVisibility(View.GONE);
            binding.bottomLayout.setVisibility(View.GONE);
            binding.llRevive.setVisibility(View.VISIBLE);
            initLanguage();
            DeathDialog deathDialog = new DeathDialog(TraverseChatActivity.this, "");
            deathDialog.show();
            deathDialog.setCallback(new DeathDialog.DeathCallback() {
                @Override
                public void onConfirm() {
                    reviveWithPurchase(200);
                }

                @Override
                public void onBuy() {
                    showReviveConfirmDialog();
                }
            });
        } else {
            if (this.archieve != null && this.archieve.getStatus() == 3) {
                binding.clDeath.setVisibility(View.VISIBLE);
                binding.clOngoing.setVisibility(View.GONE);
                binding.bottomLayout.setVisibility(View.GONE);
                binding.llRevive.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void showReviveConfirmDialog() {
        initLanguage();
        // The dialog gets the strings "200", "200" and "400". Only the help callback acts,
        // reviving at a cost of 200.
        DeathBuyDialog deathBuyDialog = new DeathBuyDialog(this, "200", "200", "400");
        deathBuyDialog.show();
        deathBuyDialog.setCallback(new DeathBuyDialog.DeathBuyCallback() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onHelp() {
                reviveWithPurchase(200);
            }

            @Override
            public void close() {

            }


        });
    }

    /**
     * 复活
     */
    private void reviveWithPurchase(int count) {
        // Both counts come from preferences, defaulting to 0. A stored card is used first; without
        // one the coin balance decides between the shop prompt and the purchase dialog.
        int reviveCardRemainingCount = ((Integer) SPUtil.get(AppConfig.INSTANCE.getReviveCardRemainingCount(), 0)).intValue();
        int coinsRemain = ((Integer) SPUtil.get(AppConfig.INSTANCE.getCoinRemain(), 0)).intValue();


        if (reviveCardRemainingCount >= 1) {
            TravelViewModel travelViewModel = new TravelViewModel();
            // This observer only logs the response and shows the success toast.
            travelViewModel.getSurviveResult().observe(this, result -> {
                HiLog.logDebug("复活result===" + result.toString());
                ChatToast.show(this, getString(R.string.string_revieve_success));
            });
            travelViewModel.survive(new Travele2SurviveRequest(archieve.getArchive_uid(), mTravelUid));

        } else {
            // Too few coins opens the shop prompt with the balance and the cost. For example, 150
            // coins against a cost of 200 shows the prompt, and its button opens the mall with
            // type 1.
            if (coinsRemain < count) {
                TravelToShopDialog travelToShopDialog = new TravelToShopDialog(this);
                travelToShopDialog.setCoinsText2(coinsRemain);
                travelToShopDialog.setCoinsText1(count);
                travelToShopDialog.show();
                travelToShopDialog.setListener(new TravelToShopDialog.ShopListener() {
                    @Override
                    public void onShopClick() {
                        Intent i = new Intent(TraverseChatActivity.this, ShoppingMallActivity.class);
                        i.putExtra("type", 1);
                        startActivity(i);
                    }
                });

            } else {
                initLanguage();
                Travel2BuyDialog travel2BuyDialog = new Travel2BuyDialog(this);
                // The dialog shows the linked product from travelinfo and its original price;
                // confirming buys one unit of the linked goods.
                travel2BuyDialog.loadImages(travelinfo.getData().getLink_product_image());
                travel2BuyDialog.bindProduct(travelinfo.getData().getLink_goods_id());
                travel2BuyDialog.showOriginalPrice();
                travel2BuyDialog.show();
                travel2BuyDialog.setListener(new Travel2BuyDialog.BuyListener() {
                    @Override
                    public void onConfirm() {
                        TravelViewModel travelViewModel = new TravelViewModel();

                        travelViewModel.getBuyGoodResult().observe(TraverseChatActivity.this, buyGoodResponse -> {
                            if (buyGoodResponse == null) return;
                            HiLog.logDebug("购买复活卡商品返回result==" + buyGoodResponse.toString());
                            // Any entry in the failed list counts as a failed purchase and shows
                            // the failure toast, leaving the dialog open.
                            if (buyGoodResponse.getFailed_list().size() != 0) {
                                ChatToast.show(TraverseChatActivity.this, getString(R.string.revive_fail_tip));
                            } else {
                                int totalCount = ((Integer) SPUtil.get(AppConfig.INSTANCE.getReviveCardTotalCount(), 0)).intValue();
                                int remainingCount = ((Integer) SPUtil.get(AppConfig.INSTANCE.getReviveCardRemainingCount(), 0)).intValue();
                                // On success, count points are deducted locally and both card
                                // counters rise by one before reviveWithSurvive lowers the
                                // remaining count again. A remaining count of 0 becomes 1 here and
                                // goes back to 0 when the survive result arrives.
                                PointStore.INSTANCE.deductPoints(count);
                                SPUtil.put(AppConfig.INSTANCE.getReviveCardTotalCount(), totalCount + 1);
                                SPUtil.put(AppConfig.INSTANCE.getReviveCardRemainingCount(), remainingCount + 1);
                                reviveWithSurvive();
                                travel2BuyDialog.dismiss();

                            }

                        });
                        // The last argument is 1 here, while reviveWithItems passes 0 for the same
                        // goods.
                        BuyGoodRequest.GoodRequest travelIns = new BuyGoodRequest.GoodRequest(1, travelinfo.getData().getLink_goods_id(), 1);
                        List<BuyGoodRequest.GoodRequest> products = new ArrayList<>();
                        products.add(travelIns);
                        travelViewModel.buyGood(new BuyGoodRequest(products));

                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        }

    }

    private void reviveWithSurvive() {
        // The survive request goes out at once. The stored remaining count is read again when the
        // result arrives and lowered by one, then the toast shows and refreshTravelState reloads
        // the archive.
        TravelViewModel travelViewModel = new TravelViewModel();
        travelViewModel.getSurviveResult().observe(this, result -> {
            HiLog.logDebug("复活result===" + result.toString());
            int reviveCardRemainingCount = ((Integer) SPUtil.get(AppConfig.INSTANCE.getReviveCardRemainingCount(), 0)).intValue();
            SPUtil.put(AppConfig.INSTANCE.getReviveCardRemainingCount(), reviveCardRemainingCount - 1);
            ChatToast.show(this, getString(R.string.string_revieve_success));
            refreshTravelState();
        });
        travelViewModel.survive(new Travele2SurviveRequest(archieve.getArchive_uid(), mTravelUid));

    }

    private void reviveWithItems(int count) {
        // Follows the same choice as reviveWithPurchase, but the card branch lowers the stored
        // count and refreshes the archive when the survive result comes back.
        int reviveCardRemainingCount = ((Integer) SPUtil.get(AppConfig.INSTANCE.getReviveCardRemainingCount(), 0)).intValue();
        int coinsRemain = ((Integer) SPUtil.get(AppConfig.INSTANCE.getCoinRemain(), 0)).intValue();


        if (reviveCardRemainingCount >= 1) {
            TravelViewModel travelViewModel = new TravelViewModel();
            travelViewModel.getSurviveResult().observe(this, result -> {
                HiLog.logDebug("复活result===" + result.toString());
                // Writes the count captured before the request minus one. A stored count of 2
                // becomes 1, even if the preference changed in between.
                SPUtil.put(AppConfig.INSTANCE.getReviveCardRemainingCount(), reviveCardRemainingCount - 1);
                ChatToast.show(this, getString(R.string.string_revieve_success));
                refreshTravelState();
            });
            travelViewModel.survive(new Travele2SurviveRequest(archieve.getArchive_uid(), mTravelUid));

        } else {
            if (coinsRemain < count) {
                TravelToShopDialog travelToShopDialog = new TravelToShopDialog(this);
                travelToShopDialog.setCoinsText2(coinsRemain);
                travelToShopDialog.setCoinsText1(count);
                travelToShopDialog.show();
                travelToShopDialog.setListener(new TravelToShopDialog.ShopListener() {
                    @Override
                    public void onShopClick() {
                        Intent i = new Intent(TraverseChatActivity.this, ShoppingMallActivity.class);
                        i.putExtra("type", 1);
                        startActivity(i);
                    }
                });
            } else {
                initLanguage();
                // Unlike the purchase path, this dialog is shown without the original price.
                Travel2BuyDialog travelInstructionBuyDialog = new Travel2BuyDialog(this);
                travelInstructionBuyDialog.loadImages(travelinfo.getData().getLink_product_image());
                travelInstructionBuyDialog.bindProduct(travelinfo.getData().getLink_goods_id());
                travelInstructionBuyDialog.show();
                travelInstructionBuyDialog.setListener(new Travel2BuyDialog.BuyListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void onConfirm() {


                        TravelViewModel travelViewModel = new TravelViewModel();

                        // Same success handling as in reviveWithPurchase: deduct count points,
                        // raise both card counters, survive, then dismiss the dialog.
                        travelViewModel.getBuyGoodResult().observe(TraverseChatActivity.this, buyGoodResponse -> {
                            if (buyGoodResponse == null) return;
                            HiLog.logDebug("购买复活卡商品返回result==" + buyGoodResponse.toString());
                            if (buyGoodResponse.getFailed_list().size() != 0) {
                                ChatToast.show(TraverseChatActivity.this, getString(R.string.revive_fail_tip));
                            } else {
                                int totalCount = ((Integer) SPUtil.get(AppConfig.INSTANCE.getReviveCardTotalCount(), 0)).intValue();
                                int remainingCount = ((Integer) SPUtil.get(AppConfig.INSTANCE.getReviveCardRemainingCount(), 0)).intValue();
                                PointStore.INSTANCE.deductPoints(count);
                                SPUtil.put(AppConfig.INSTANCE.getReviveCardTotalCount(), totalCount + 1);
                                SPUtil.put(AppConfig.INSTANCE.getReviveCardRemainingCount(), remainingCount + 1);
                                reviveWithSurvive();
                                travelInstructionBuyDialog.dismiss();

                            }

                        });
                        BuyGoodRequest.GoodRequest travelIns = new BuyGoodRequest.GoodRequest(1, travelinfo.getData().getLink_goods_id(), 0);
                        List<BuyGoodRequest.GoodRequest> products = new ArrayList<>();
                        products.add(travelIns);
                        travelViewModel.buyGood(new BuyGoodRequest(products));
                    }
                });
            }
        }

    }

    /**
     * Buys one linked goods item with the given type. On success it shows the success toast,
     * raises both stored card counters, refreshes the archive and dismisses the dialog; on failure
     * it shows the failure toast and leaves the dialog open.
     */
    private void buyReviveCard(Travel2BuyDialog buyDialog, int type) {
        TravelViewModel travelViewModel = new TravelViewModel();
        travelViewModel.getBuyGoodResult().observe(this, buyGoodResponse -> {
            if (buyGoodResponse == null) return;
            HiLog.logDebug("购买复活卡商品返回result==" + buyGoodResponse.toString());
            if (buyGoodResponse.getFailed_list().size() == 0) {
                ChatToast.show(TraverseChatActivity.this, getString(R.string.store_buy_succeed));
                int totalCount = ((Integer) SPUtil.get(AppConfig.INSTANCE.getReviveCardTotalCount(), 0)).intValue();
                int remainingCount = ((Integer) SPUtil.get(AppConfig.INSTANCE.getReviveCardRemainingCount(), 0)).intValue();
                SPUtil.put(AppConfig.INSTANCE.getReviveCardTotalCount(), totalCount + 1);
                SPUtil.put(AppConfig.INSTANCE.getReviveCardRemainingCount(), remainingCount + 1);
                refreshTravelState();
                buyDialog.dismiss();
            } else {
                ChatToast.show(TraverseChatActivity.this, getString(R.string.buy_fail_tip));
            }
        });
        BuyGoodRequest.GoodRequest travelIns = new BuyGoodRequest.GoodRequest(1, travelinfo.getData().getLink_goods_id(), type);
        List<BuyGoodRequest.GoodRequest> products = new ArrayList<>();
        products.add(travelIns);
        travelViewModel.buyGood(new BuyGoodRequest(products));
    }

    private void showRestartAllDialog() {
        initLanguage();
        // The dialog gets the strings "400", "0" and "400" plus the no-discount tips. Confirming
        // restarts the whole archive, and help revives at a cost of 400.
        DeathBuyDialog deathBuyDialog = new DeathBuyDialog(this, "400", "0", "400");
        deathBuyDialog.show();
        deathBuyDialog.showNoDiscountTips();
        deathBuyDialog.setCallback(new DeathBuyDialog.DeathBuyCallback() {
            @Override
            public void onConfirm() {
                travelViewModel.restartAll(new Travel2RestartAllRequest(archieve.getArchive_uid(), mTravelUid));
            }


            @Override
            public void onHelp() {
                reviveWithItems(400);
            }

            @Override
            public void close() {

            }

        });
    }

    public void cancelCountDownTimer() {
        // Copied into a local so the null check and the cancel act on the same reference.
        CountDownTimer timer = countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String npcid = intent.getStringExtra("npcUid");
        mNpcUid = npcid;
        String travelId = intent.getStringExtra("travelId");
        mTravelUid = travelId;
        archieve = (Travel2FilesListResponse.Travel2FileInfo) intent.getSerializableExtra("archieve");
        // The new intent must carry an "archieve" extra, since its ids are read at once.
        carriageId = archieve.getCarriage_id();
        sectionId = archieve.getSection_id();
        setPanelVisibilityFor(carriageId, sectionId);
        HiLog.logDebug("archieviid==" + archieve.getArchive_uid() + "=mNpcUid=" + mNpcUid + "==mTravelUid=" + mTravelUid);
        refreshChatRedDot();
        observeTravelEvents();
        updateActionButtons();
        loadSections();
        if (this.archieve != null) {
            loadTravelChat();
        }

    }


    @Override
    public void onResume() {
        super.onResume();

        // Read again on every resume, so subscription or card changes made on other screens, such
        // as the shop, show up when returning here.
        isFirstVisit = (Boolean) SPUtil.get(AppConfig.INSTANCE.getIsSubscribe(), false);
        // When the AppConfig flag is on, a loading dialog and a progress animation run. The
        // animation's end can also start the guide overlay.
        if (AppConfig.INSTANCE.getEnabled()) {
            showLoadingDialog("正在加载中.....");
            startLoadingAnimation();
        }
        int reviveCardRemainingCount = ((Integer) SPUtil.get(AppConfig.INSTANCE.getReviveCardRemainingCount(), 0)).intValue();
        binding.tvFuhuo.setText(reviveCardRemainingCount + "");
        refreshChatRedDot();
    }

    /**
     * Builds a history row from a chat response's fields, appends it to the adapter's list,
     * refreshes that last position and scrolls to it. It does nothing before the first history
     * result has created the adapter.
     */
    private void appendMessage(Travel2ChatResponse message) {
        if (chatAdapter != null) {
            List<Travel2ChatHistroyResponse.MessageInfo> messages = chatAdapter.getMessages();
            messages.add(new Travel2ChatHistroyResponse.MessageInfo(
                    message.getCreate_time(),
                    message.getDatetime(),
                    message.getHealth_value(),
                    message.getId(),
                    message.getLight_value(),
                    message.getLike_value(),
                    message.getMain_task(),
                    message.getMain_task_end_time(),
                    message.getMemory_fragment_count(),
                    message.getMessage_id(),
                    message.getMind_value(),
                    message.getNpc_name(),
                    message.getParanoia_value(),
                    message.getPlace(),
                    message.getReply(),
                    message.getSection_name(),
                    message.getSide_task(),
                    message.getUser_content()
            ));
            chatAdapter.notifyItemChanged(messages.size() - 1);
            HiLog.logDebug("===size===" + messages.size());
            binding.contentList.smoothScrollToPosition(messages.size() - 1);
        }


    }

    /**
     * Places OpenDoorDialog over the given bounds. Confirming measures llFile after layout to
     * start the next step, then reports progress 6 and dismisses this dialog when the report
     * result arrives.
     */
    private void showTaskSixProgress(int[] bottomLocation, int requiredWidth, int requiredHeight) {
        initLanguage();
        OpenDoorDialog taskSixProgressDialog = new OpenDoorDialog(TraverseChatActivity.this);
        taskSixProgressDialog.setMarginsAndSize(bottomLocation, requiredWidth, requiredHeight);
        taskSixProgressDialog.listener = new OpenDoorDialog.OpenDoorListener() {
            @Override
            public void onConfirm() {
                binding.llFile.post(new Runnable() {
                    @Override
                    public void run() {
                        int[] topLocation = getViewPositionAdjusted(binding.llFile);
                        showTaskSevenProgress(topLocation, binding.llFile.getWidth(), binding.llFile.getHeight());
                    }
                });

                // The progress report names the step number together with the NPC and travel ids.
                TravelProgressReportReq req = new TravelProgressReportReq(6, mNpcUid, mTravelUid);
                TravelViewModel travelViewModel = new TravelViewModel();
                travelViewModel.getProgressReportResult().observe(TraverseChatActivity.this, travel2ProgressReportResponse -> {
                    HiLog.logDebug("任务6进度上传成功==");
                    taskSixProgressDialog.dismiss();
                });
                travelViewModel.reportProgress(req);

            }
        };
        taskSixProgressDialog.show();
    }

    /**
     * Final guide step, anchored at the back button. Confirming opens TravelHome2Activity with
     * "returnhome" set to true, reports progress 8 and dismisses the dialog when the report comes
     * back.
     */
    private void showReturnHomePopup(int[] bottomLocation) {
        initLanguage();
        ReturnHomeDialog returnHomeDialog = new ReturnHomeDialog(TraverseChatActivity.this);
        returnHomeDialog.setMargins(bottomLocation);
        returnHomeDialog.listener = new ReturnHomeDialog.ReturnHomeListener() {
            @Override
            public void onConfirm() {
                Intent i = new Intent(TraverseChatActivity.this, TravelHome2Activity.class);
                i.putExtra("returnhome", true);
                startActivity(i);
                TravelProgressReportReq req = new TravelProgressReportReq(8, mNpcUid, mTravelUid);
                TravelViewModel travelViewModel = new TravelViewModel();
                travelViewModel.getProgressReportResult().observe(TraverseChatActivity.this, travel2ProgressReportResponse -> {
                    HiLog.logDebug("任务8进度上传成功==");
                    returnHomeDialog.dismiss();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                }

                            });
                        }
                    }, 2000); // 延迟 2000 毫秒（2 秒）

                });
                travelViewModel.reportProgress(req);

            }
        };

        returnHomeDialog.show();
    }


    /**
     * Anchored at the rule-book button. Confirming measures llOpenTheDoor after layout for the
     * next step, reports progress 5 and dismisses the dialog on the report result.
     */
    private void showTaskFiveProgress(int[] bottomLocation, int requiredWidth, int requiredHeight) {
        initLanguage();
        RuleDialog taskFiveProgressDialog = new RuleDialog(TraverseChatActivity.this);
        taskFiveProgressDialog.setMarginsAndSize(bottomLocation, requiredWidth, requiredHeight);
        taskFiveProgressDialog.listener = new RuleDialog.RuleListener() {
            @Override
            public void onConfirm() {

                // Posting to the target view delays the measurement until it has been laid out, so
                // getViewPositionAdjusted, getWidth and getHeight return real values.
                binding.llOpenTheDoor.post(new Runnable() {
                    @Override
                    public void run() {
                        int[] bottomLocation = getViewPositionAdjusted(binding.llOpenTheDoor);
                        showTaskSixProgress(bottomLocation, binding.llOpenTheDoor.getWidth(), binding.llOpenTheDoor.getHeight());
                    }

                });


                TravelProgressReportReq req = new TravelProgressReportReq(5, mNpcUid, mTravelUid);
                TravelViewModel travelViewModel = new TravelViewModel();
                travelViewModel.getProgressReportResult().observe(TraverseChatActivity.this, travel2ProgressReportResponse -> {
                    HiLog.logDebug("任务5进度上传成功==");
                    taskFiveProgressDialog.dismiss();

                });
                travelViewModel.reportProgress(req);

            }
        };
        taskFiveProgressDialog.show();
    }

    /**
     * Anchored at llFile. Confirming measures the back button for the return-home step, reports
     * progress 7 and dismisses the dialog on the report result.
     */
    private void showTaskSevenProgress(int[] bottomLocation, int requiredWidth, int requiredHeight) {
        initLanguage();
        SaveFileDialog taskSevenProgressDialog = new SaveFileDialog(TraverseChatActivity.this);
        taskSevenProgressDialog.setMarginsAndSize(bottomLocation, requiredWidth, requiredHeight);
        taskSevenProgressDialog.listener = new SaveFileDialog.SaveFileListener() {
            @Override
            public void onConfirm() {

                binding.back.post(new Runnable() {
                    @Override
                    public void run() {
                        int[] bottomLocation = getViewPositionAdjusted(binding.back);
                        showReturnHomePopup(bottomLocation);
                    }

                });


                TravelProgressReportReq req = new TravelProgressReportReq(7, mNpcUid, mTravelUid);
                TravelViewModel travelViewModel = new TravelViewModel();
                travelViewModel.getProgressReportResult().observe(TraverseChatActivity.this, travel2ProgressReportResponse -> {
                    HiLog.logDebug("任务7进度上传成功==");
                    taskSevenProgressDialog.dismiss();

                });
                travelViewModel.reportProgress(req);

            }
        };
        taskSevenProgressDialog.show();
    }

    /**
     * Clears replayPending first, so neither the history observer nor the loading animation starts
     * a second overlay. With the guide extra set, it waits through layout passes until chat row 0
     * exists, then anchors TaskInstructionDialog to that row's tv_main_task view.
     */
    private void startGuideOverlay(Travel2ChatHistroyResponse chatHistory) {
        this.replayPending = false;
        if (this.guide) {
            initLanguage();
            TaskInstructionDialog taskInstructionDialog = new TaskInstructionDialog(this);
            this.globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // 获取目标视图（当前消息中的 tv_main_task）
                    View firstMessageView = findChatItemView(0);
                    // While row 0 has no view yet, the listener stays registered and tries again
                    // on the next layout pass.
                    if (firstMessageView != null) {
                        View tvMainTask = firstMessageView.findViewById(R.id.tv_main_task);
                        if (tvMainTask != null) {
                            // 确保布局完成后获取坐标
                            tvMainTask.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The dialog receives the history and its bounds only when it
                                    // is shown, after tv_main_task has been laid out.
                                    taskInstructionDialog.bindChatHistory(chatHistory);
                                    int[] bottomLocation = getViewPositionAdjusted(tvMainTask);
                                    int requiredWidth = tvMainTask.getWidth();
                                    int requiredHeight = tvMainTask.getHeight();
                                    taskInstructionDialog.setLayoutBounds(bottomLocation, requiredWidth, requiredHeight);
                                    taskInstructionDialog.show();
                                }
                            });
                        }

                        taskInstructionDialog.listener = new TaskInstructionDialog.TaskInstructionListener() {
                            @Override
                            public void onTap() {
                                // A tap re-arms replayPending, starts the rule-book step and
                                // reports progress 4, dismissing the instruction dialog when the
                                // report returns.
                                replayPending = true;
                                binding.llRulebook.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        int[] bottomLocation = getViewPositionAdjusted(binding.llRulebook);
                                        showTaskFiveProgress(bottomLocation, binding.llRulebook.getWidth(), binding.llRulebook.getHeight());
                                    }
                                });
                                TravelProgressReportReq req = new TravelProgressReportReq(4, mNpcUid, mTravelUid);
                                TravelViewModel travelViewModel = new TravelViewModel();
                                travelViewModel.getProgressReportResult().observe(TraverseChatActivity.this, travel2ProgressReportResponse -> {
                                    HiLog.logDebug("任务4进度上传成功==");
                                    taskInstructionDialog.dismiss();
                                });
                                travelViewModel.reportProgress(req);
                            }
                        };

                        // 移除监听器，避免重复触发
                        binding.contentList.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
                        // The listener is removed once row 0 is found, even if that row has no
                        // tv_main_task, so the overlay does not open on later layouts.
                        globalLayoutListener = null;
                    }
                }
            };
            binding.contentList.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    private void showRandomEvent(Travel2ChatResponse.RandomInfo randomInfo) {
        // Shows EmergencyDialog for a non-null event. Marking the event read is left to the
        // caller, which passes the reply's message id.
        if (randomInfo != null) {
            int health_value = randomInfo.getHealth_value();
            int mind_value = randomInfo.getMind_value();
            String tips = randomInfo.getTips();
            initLanguage();
            EmergencyDialog emergencyDialog = new EmergencyDialog(TraverseChatActivity.this, tips, mind_value + "", health_value + "");
            emergencyDialog.show();

        }
    }

    private void loadTravelChat() {
        // The ids come from archieve, not from the carriageId and sectionId fields, so section
        // picks and door changes apply. The result arrives in the history observer in initEvents.
        int carriageId = archieve.getCarriage_id();
        int sectionId = archieve.getSection_id();
        isfirst = true;
        travelViewModel.loadTravel2ChatHistory(carriageId, sectionId, archieve.getArchive_uid());

    }

    private void refreshChatRedDot() {
        // Both dots are hidden before the request, so a stale mark never shows while it is
        // pending; the result then sets both from its mark flag.
        binding.ivRed.setVisibility(View.INVISIBLE);
        binding.ivRed2.setVisibility(View.INVISIBLE);
        TravelViewModel travelViewModel = new TravelViewModel();
        travelViewModel.getMemoryFragmentsList().observe(TraverseChatActivity.this, travel2MemoryFragmentsListResponse -> {
            HiLog.logDebug("聊天小红点更新result=" + travel2MemoryFragmentsListResponse.toString());
            if (travel2MemoryFragmentsListResponse.getMark()) {
                binding.ivRed.setVisibility(View.VISIBLE);
                binding.ivRed2.setVisibility(View.VISIBLE);
            } else {
                binding.ivRed.setVisibility(View.INVISIBLE);
                binding.ivRed2.setVisibility(View.INVISIBLE);
            }
        });
        travelViewModel.loadMemoryFragments(archieve.getArchive_uid());
    }

    private void showChatLimitPopup() {
        initLanguage();
        OneButtonTipsDialog oneButtonTipsDialog = new OneButtonTipsDialog(TraverseChatActivity.this, getString(R.string.string_limit_title), getString(R.string.limit_chat));
        oneButtonTipsDialog.setContinueText(R.string.string_continue);
        oneButtonTipsDialog.show();
        oneButtonTipsDialog.setCallback(new ResultCallback() {
            @Override
            public void onResult(Object index) {
                // Only the "sure" result opens the mall, with type 3; any other result just lets
                // the dialog close.
                if ((((String) index)).equals("sure")) {
                    Intent i = new Intent(TraverseChatActivity.this, ShoppingMallActivity.class);
                    i.putExtra("type", 3);
                    startActivity(i);
                }
            }

        });
        oneButtonTipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                binding.blurView.setVisibility(View.GONE);
            }
        });
        // blurView is shown behind the dialog and hidden again on any dismiss.
        binding.blurView.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the section rows for the current travel and archive, highlighting the row that
     * matches the carriageId and sectionId fields and loading its background into ivBg. The number
     * labels take those same fields.
     */
    private void loadSections() {
        TravelViewModel travelViewModel = new TravelViewModel();
        travelViewModel.getSectionList().observe(TraverseChatActivity.this, sectionList -> {
            HiLog.logDebug("sectionlist==" + sectionList.toString());
            testItems.clear();
            List<Travel2SectionListResponse.SectionInfo> list = sectionList.getList();
            for (int i = 0; i < list.size(); i++) {
                SectionState item = new SectionState();
                item.setLabel("" + list.get(i).getName());
                Travel2SectionListResponse.SectionInfo info = list.get(i);
                item.setSectionInfo(info);
                if (info.getCarriage_id() == carriageId && info.getSection_id() == sectionId) {
                    item.setEnabled(true);
                    ImageLoadUtil.loadImage(TraverseChatActivity.this, info.getBackground_image(), binding.ivBg);
                } else {
                    item.setEnabled(false);
                }
                testItems.add(item);
            }
            binding.tvNum1.setText(String.valueOf(carriageId));
            binding.tvNum2.setText(String.valueOf(sectionId));
            adapter2.notifyDataSetChanged();
        });
        travelViewModel.loadSectionList(mTravelUid, archieve.getArchive_uid());
    }

    /**
     * Works like loadSections but highlights the given ids, which come from an open-door response,
     * and leaves the background image unchanged.
     */
    private void refreshSections(int selectedCarriageId, int selectedSectionId) {
        TravelViewModel travelViewModel = new TravelViewModel();
        travelViewModel.getSectionList().observe(TraverseChatActivity.this, sectionList -> {
            HiLog.logDebug("sectionlist==" + sectionList.toString());
            testItems.clear();
            List<Travel2SectionListResponse.SectionInfo> list = sectionList.getList();
            for (int i = 0; i < list.size(); i++) {
                SectionState item = new SectionState();
                item.setLabel("" + list.get(i).getName());
                Travel2SectionListResponse.SectionInfo info = list.get(i);
                item.setSectionInfo(info);
                if (info.getCarriage_id() == selectedCarriageId && info.getSection_id() == selectedSectionId) {
                    item.setEnabled(true);
                } else {
                    item.setEnabled(false);
                }
                testItems.add(item);
            }
            binding.tvNum1.setText(String.valueOf(selectedCarriageId));
            binding.tvNum2.setText(String.valueOf(selectedSectionId));
            adapter2.notifyDataSetChanged();
        });
        travelViewModel.loadSectionList(mTravelUid, archieve.getArchive_uid());
    }


    /**
     * Animates from 0 to 100 over AppConfig's timeout and feeds each value to the loading dialog.
     * The final frame delivers 100, which dismisses the dialog and, when a history result exists
     * and replayPending is still true, starts the guide overlay.
     */
    private void startLoadingAnimation() {
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        // 监听进度变化
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                int progress = (int) animation.getAnimatedValue();
                updateLoadingProgress(progress);
                if (progress == 100) {
                    // 加载完成后隐藏对话框
                    dismissLoadingDialog();

                    if (result != null && replayPending == true) {
                        startGuideOverlay(result);
                    }
                }
            }
        });

        animator.setDuration(AppConfig.INSTANCE.getTimeoutMillis());
        animator.start();
    }

}
