/*
 * Runs the AI chat screen. It builds a ChatRepository, binds the views and subscribes to the
 * repository's message, loading, connection and membership streams, passing each value on the main
 * thread to a ChatStateConsumer set to its own mode. The send button's state is worked out again
 * from the input text, the loading flag, the socket state and the login token. A per-user daily
 * record in SharedPreferences decides at start whether the saved conversation reopens or a fresh
 * one begins, and later changes to the active id go to a saving consumer. The socket connects in
 * onStart, disconnects in onStop and reconnects in onResume when it is down, and onDestroy drops
 * every subscription.
 */
package com.smarthome.ai.ui;

import app.ActivityHelper;

import app.sleep.TextHelper;

import app.callbacks.ResultConsumer;

import ai.chat.ChatRepository;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.support.ActionClickListener;
import app.chat.support.ChatStateConsumer;
import app.chat.support.InputTextWatcher;
import app.chat.support.RadialGradientFactory;
import app.compat.AmbientPrefsHolder;
import app.compat.PrefsStore;

import com.smarthome.R;
import com.smarthome.ai.model.AiConnectionState;
import com.smarthome.ai.model.AiConversation;
import com.smarthome.base.ImmersiveBaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

/**
 * AI 对话页面
 */
public class AiChatActivity extends ImmersiveBaseActivity {

    /**
     * Only results that carry this request code, with RESULT_OK and a non-null Intent, are handled
     * in onActivityResult.
     */
    private static final int REQUEST_OPEN_HISTORY = 1001;
    /**
     * These are result extras read in onActivityResult: a true EXTRA_NEW_CHAT starts an empty
     * conversation, and otherwise EXTRA_CONVERSATION_ID names the conversation to open.
     */
    private static final String EXTRA_NEW_CHAT = "extra_new_chat";
    private static final String EXTRA_CONVERSATION_ID = "extra_conversation_id";

    public ChatRepository  viewModel;
    public AiMessageAdapter messageAdapter;
    /**
     * Every stream subscription made by this activity is added here, so onDestroy can dispose of
     * them in one call.
     */
    public final CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Keyed by user id, this holds the last day the chat was opened and the conversation id active
     * on that day; restoreOrRefreshDailySession reads it.
     */
    public SharedPreferences dailyPrefs;

    public RecyclerView messageList;
    public TextView     emptyView;
    public LinearLayout listContainer;
    public EditText     inputField;
    public ImageView    sendButton;
    public ImageView    newChatButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_chat);
        initParams();
    }

    // ══════════════════════ 初始化 ══════════════════════

    private void initParams() {
        // The repository must exist first, because the listeners, the subscriptions and
        // updateSendButton below all read its fields.
        viewModel = new ChatRepository(this);

        dailyPrefs = getSharedPreferences("ai_chat_daily_session", MODE_PRIVATE);

        applyImmersiveWindowArgs();

        bindViews();
        setupRecyclerView();

        inputField.addTextChangedListener(new InputTextWatcher(this, 0));
        // The shared listener classes get this activity and a mode number, which tells the
        // controls apart: 0 for send and 1 for new chat here, and 2 for back in bindViews.
        sendButton.setOnClickListener(new ActionClickListener(this, 0));
        newChatButton.setOnClickListener(new ActionClickListener(this, 1));

        subscribeViewModel();

        // With no login token, the list, its container and the new-chat button are hidden, only
        // the empty view shows, and no daily session is restored.
        boolean loggedIn = isLoggedIn();

        emptyView.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        messageList.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        listContainer.setVisibility(loggedIn ? View.VISIBLE : View.GONE);

        newChatButton.setVisibility(loggedIn ? View.VISIBLE : View.GONE);

        // This sets the button's first state from the current text, stream values and login before
        // any input or emission arrives.
        updateSendButton();

        if (loggedIn) {
            restoreOrRefreshDailySession();
        }
    }

    private void applyImmersiveWindowArgs() {
        Window window = getWindow();

        // Transparent bars together with LAYOUT_FULLSCREEN and LAYOUT_STABLE let the content draw
        // behind the status and navigation bars, so the title bar has to be pushed down further
        // on.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(
                window.getDecorView().getSystemUiVisibility()
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        // With the window background removed, the layered drawable set on the decor root at the
        // end of this method becomes the visible backdrop.
        window.setBackgroundDrawable(null);

        View decorRoot = findViewById(R.id.ai_chat_decor_root);

        if (decorRoot != null) {
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorRoot);

            // Passing false asks for light bar icons, which suit the dark backdrop built below.
            controller.setAppearanceLightStatusBars(false);
            controller.setAppearanceLightNavigationBars(false);
        }

        View titleBar = findViewById(R.id.ai_chat_toolbar_bg);

        if (titleBar != null) {
            ViewGroup.LayoutParams base = titleBar.getLayoutParams();

            if (base instanceof ViewGroup.MarginLayoutParams) {
                int statusHeight = ActivityHelper.getStatusBarHeight(this);

                if (statusHeight > 0) {
                    ViewGroup.MarginLayoutParams titleParams =
                            (ViewGroup.MarginLayoutParams) titleBar.getLayoutParams();
                    // The status bar height is added to the margin from the layout, so 8 px plus a
                    // 63 px bar gives 71 px. This is skipped when the height is 0 or the params
                    // are not margin params. A second call would add the height again.
                    titleParams.topMargin += statusHeight;

                    titleBar.setLayoutParams(titleParams);
                }
            }
        }

        if (decorRoot != null) {
            // The gradient radii are given in dp and multiplied by the density, so at density 3.0
            // the first radius is 942 px.
            final float dp = getResources().getDisplayMetrics().density;
            final Drawable base = new ColorDrawable(0xFF000000);

            final ShapeDrawable g1 = new ShapeDrawable(new RectShape());
            // Each color pair fades from half alpha (0x80) down to fully transparent in the same
            // hue.
            g1.setShaderFactory(new RadialGradientFactory(0.33f, 0.17f, dp * 314f, 0x808E58FF, 0x008E58FF));
            g1.getPaint().setDither(true);

            final ShapeDrawable g2 = new ShapeDrawable(new RectShape());
            g2.setShaderFactory(new RadialGradientFactory(0.82f, 0.21f, dp * 255f, 0x8009DC70, 0x0009DC70));
            g2.getPaint().setDither(true);

            final ColorDrawable dim = new ColorDrawable(0x80000000);
            // LayerDrawable paints in array order: opaque black first, then the two glows, then
            // the half-transparent black dim on top, which darkens both glows.
            LayerDrawable stack = new LayerDrawable(new Drawable[]{base, g1, g2, dim});
            decorRoot.setBackground(stack);
        }
    }

    private void bindViews() {
        ImageView backButton = findViewById(R.id.btn_back);
        backButton.setOnClickListener(new ActionClickListener(this, 2));

        messageList   = findViewById(R.id.rv_messages);
        emptyView     = findViewById(R.id.tv_empty);
        listContainer = findViewById(R.id.ll_list_container);
        inputField    = findViewById(R.id.et_input);
        sendButton    = findViewById(R.id.btn_send);
        newChatButton = findViewById(R.id.btn_new_chat);

        View immersiveRoot = findViewById(R.id.ai_chat_decor_root);

        if (immersiveRoot != null) {
            androidx.camera.core.n insetsListener = new androidx.camera.core.n(12);

            ViewCompat.setOnApplyWindowInsetsListener(immersiveRoot, insetsListener);
            // requestApplyInsets asks for a fresh insets dispatch, so the listener set just above
            // receives the current insets even if they were already dispatched.
            ViewCompat.requestApplyInsets(immersiveRoot);
        }
    }



    private void setupRecyclerView() {
        LinearLayoutManager lm = new LinearLayoutManager(this);

        // Stacking from the end keeps a short conversation at the bottom beside the input and
        // keeps the newest message in view.
        lm.setStackFromEnd(true);

        messageList.setLayoutManager(lm);
        messageAdapter = new AiMessageAdapter(this);
        messageList.setAdapter(messageAdapter);
        // With no item animator, frequent list updates redraw rows in place without change
        // animations.
        messageList.setItemAnimator(null);
    }

    /** 订阅 ViewModel 数据流 */
    private void subscribeViewModel() {
        // throttleLast emits only the newest message list in each 120 ms window, so updates
        // arriving every 20 ms collapse about six into one render, while the other three streams
        // pass every value. All four are observed on the main thread because their consumers
        // update views, and ResultConsumer(5) takes their errors.
        subscriptions.add(viewModel.messages
                .throttleLast(120, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChatStateConsumer(this, 0), new ResultConsumer(5)));

        subscriptions.add(viewModel.loading
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChatStateConsumer(this, 1), new ResultConsumer(5)));

        subscriptions.add(viewModel.socketClient.state()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChatStateConsumer(this, 2), new ResultConsumer(5)));

        subscriptions.add(viewModel.membershipRequired
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChatStateConsumer(this, 3), new ResultConsumer(5)));
    }

    /** 更新发送按钮可用状态 */
    public final void updateSendButton() {
        if (sendButton == null || inputField == null) return;

        // Because the text is trimmed, whitespace-only input such as three spaces counts as empty
        // and leaves the button disabled.
        String text = inputField.getText() == null ? "" : inputField.getText().toString().trim();

        boolean hasText = !TextUtils.isEmpty(text);

        // Boolean.TRUE.equals treats a null loading value, as before any emission, as not sending.
        boolean isSending = Boolean.TRUE.equals(viewModel.loading.getValue());

        boolean socketConnected = viewModel.socketClient.state().getValue()
                == AiConnectionState.CONNECTED;
        boolean loggedIn = isLoggedIn();

        // All four conditions must hold, so text that is present on a connected socket still gives
        // false while a reply is loading.
        boolean canSend = hasText && !isSending && socketConnected && loggedIn;

        if (sendButton != null) {
            sendButton.setEnabled(canSend);
            sendButton.setImageResource(canSend
                    ? R.drawable.ic_btn_send_enabled
                    : R.drawable.ic_btn_send_disabled);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode != REQUEST_OPEN_HISTORY
                || resultCode != RESULT_OK
                || data == null) {
            return;
        }

        // For a new chat, the active conversation is cleared and, if the user is logged in,
        // today's date and an empty conversation id are written to dailyPrefs.
        boolean createNew = data.getBooleanExtra(EXTRA_NEW_CHAT, false);

        if (createNew) {
            viewModel.clearActiveConversation();

            if (isLoggedIn()) {
                long uid = AmbientPrefsHolder.ambientPrefs.getUid();
                String key = TextHelper.concatLongString(uid, "date_");
                String convKey = "conv_" + uid;
                dailyPrefs.edit()
                        .putString(key, todayDate())
                        .putString(convKey, "")
                        .apply();
            }
            return;
        }

        String convId = data.getStringExtra(EXTRA_CONVERSATION_ID);

        // An empty or missing id leaves the current conversation unchanged.
        if (!TextUtils.isEmpty(convId)) {
            // The cached list may be null before any conversations load; in that case, and also
            // when no id matches, a placeholder that carries only the id is selected.
            List<AiConversation> cached = (List<AiConversation>) viewModel.conversations.getValue();

            boolean selected = false;

            if (cached != null) {
                for (AiConversation conversation : cached) {
                    if (TextUtils.equals(conversation.id, convId)) {
                        viewModel.selectConversation(conversation);
                        selected = true;
                        break;
                    }
                }
            }

            if (!selected) {
                AiConversation fake = new AiConversation();
                fake.id = convId;
                viewModel.selectConversation(fake);
            }
        }
    }

    public static final int DEFAULT_VALUE = 0;

    /**
     * Login is judged only by a non-empty token in the shared prefs, and no server check happens
     * here.
     */
    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(AmbientPrefsHolder.ambientPrefs.getLoginToken());
    }

    public static String todayDate() {
        // Locale.US keeps the digits ASCII, so the stored string compares equal across device
        // locales. The default time zone applies, so today turns over at local midnight.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    private void restoreOrRefreshDailySession() {
        long uid = AmbientPrefsHolder.ambientPrefs.getUid();
        String key = TextHelper.concatLongString(uid, "date_");
        String convKey = TextHelper.concatLongString(uid, "conv_");
        String today = todayDate();

        // On first use saved is null, which never equals today, so it also takes the reset branch.
        String saved = dailyPrefs.getString(key, null);

        if (!today.equals(saved)) {
            viewModel.clearActiveConversation();

            dailyPrefs.edit()
                    .putString(key, today)
                    .putString(convKey, "")
                    .apply();
        } else {
            String savedConv = dailyPrefs.getString(convKey, "");

            if (!TextUtils.isEmpty(savedConv)) {
                // The placeholder holds only the id, so selectConversation gets no summary or
                // timestamp for it.
                AiConversation fake = new AiConversation();
                fake.id = savedConv;
                viewModel.selectConversation(fake);
            } else {
                viewModel.clearActiveConversation();
            }
        }

        // Subscribed after the restore, so later changes of the active id reach the saving consumer
        // with these same keys.
        subscriptions.add(viewModel.activeConversationId
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new app.dispatch2.ResultConsumer(
                        this,
                        key,
                        convKey
                ), new ResultConsumer(5)));
    }

    @Override
    public final void onDestroy() {
        // Runs before super.onDestroy so no stream touches the activity after it is gone; the view
        // model's own subscriptions are cleared as well.
        subscriptions.clear();
        viewModel.disposables.clear();
        super.onDestroy();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The socket closes whenever the screen stops, and onStart opens it again on return.
        viewModel.socketClient.disconnect();
    }

    @Override
    public final void onResume() {
        super.onResume();

        AiConnectionState state = viewModel.socketClient.state().getValue();

        // Only a DISCONNECTED or FAILED socket is reopened, and other states such as CONNECTED
        // leave it alone. A reconnect also reloads the conversations and, when a conversation is
        // active, its messages.
        if (state == AiConnectionState.DISCONNECTED
                || state == AiConnectionState.FAILED) {
            PrefsStore prefs = AmbientPrefsHolder.ambientPrefs;

            if (!TextUtils.isEmpty(prefs.getLoginToken())) {
                long uid = prefs.getUid();
                viewModel.socketClient.connect(uid);
                viewModel.loadConversations();

                String activeId = (String) viewModel.activeConversationId.getValue();

                if (!TextUtils.isEmpty(activeId)) {
                    viewModel.loadMessages(activeId);
                }
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        PrefsStore prefs = AmbientPrefsHolder.ambientPrefs;

        // Without a token, both streams receive an empty list so their subscribers show nothing,
        // and no connection is made.
        if (TextUtils.isEmpty(prefs.getLoginToken())) {
            List list = Collections.EMPTY_LIST;
            viewModel.messages.onNext(list);
            viewModel.conversations.onNext(list);
            return;
        }

        long uid = prefs.getUid();
        viewModel.socketClient.connect(uid);
        viewModel.loadConversations();
    }
}
