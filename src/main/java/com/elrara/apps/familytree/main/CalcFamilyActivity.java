/*
 * Runs the kinship calculator screen. onCreate sets up remote config, binds the views and keypad,
 * wires the input, share, play, relation and answer controllers, and then starts loading the
 * kinship table. Keypad presses pass through small listener classes into RelationController, and
 * its results return through ResultCallback to showStatus, which sets the keypad state, the result
 * and tips text, and whether playback runs. The listener classes read this activity's
 * package-private fields directly, so those fields must be assigned before any listener can fire.
 * A back press first closes an open share panel or is swallowed while input is busy; otherwise a
 * second press within two seconds finishes the screen.
 */
package com.elrara.apps.familytree.main;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.elrara.apps.familytree.LinkFactory;
import com.elrara.apps.familytree.config.ServerHost;
import com.elrara.apps.familytree.remoteconfig.ConfigManager;
import com.elrara.apps.familytree.remoteconfig.ConfigUpdater;
import com.elrara.apps.familytree.dialog.ProgressDialogHelper;
import com.elrara.apps.familytree.main.extras.AnswerController;
import com.elrara.apps.familytree.main.extras.InputController;
import com.elrara.apps.familytree.main.extras.PlayController;
import com.elrara.apps.familytree.main.extras.ShareController;
import com.elrara.apps.familytree.model.RelationRepository;
import com.elrara.apps.familytree.relation.RelationController;
import com.elrara.apps.relative.R;
import com.elrara.dsp.dtdsp.DspBannerView;
import com.elrara.libs.notice.NoticeDialog;
import com.elrara.libs.push.PushJumpHandleActivity;
import com.elrara.libs.rating.MarketRatingHelper;
import com.elrara.libs.report.LifecycleReporter;
import com.elrara.libs.upgrade.UpgradeChecker;
import com.elrara.libs.upgrade.UpgradeGate;
import com.common.android.lib.util.AppUtils;
import com.common.android.lib.util.Logger;
import com.common.android.lib.ui.ToastUtils;

public class CalcFamilyActivity extends PushJumpHandleActivity {

    FamilyKeypad keypad;

    TextView shareTipsView;

    RelationController relationController;
    CalcFamilyViews views;
    /**
     * One RelationView instance is passed to the search and describe calls, so their output always
     * lands in showStatus.
     */
    ResultCallback resultListener;

    InputController inputController;

    AnswerController answerController;

    ShareController shareController;

    PlayController playController;

    private TextView moreFunButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_calc_family);

        String serverUrl = ServerHost.baseUrl + "/CCServer.php";
        int timeout = 10000;

        // ConfigManager is given the endpoint and timeout before the update check below uses
        // remote config.
        ConfigManager.setup(serverUrl, timeout, this);

        LifecycleReporter.init(this);
        // Must precede initModules. initPlayController reads views.getSink(), and the initial
        // showStatus uses keypad and the views.
        initViews();
        initModules();


        ConfigUpdater configUpdater = new ConfigUpdater(this);
        configUpdater.checkUpdate();

        initLoader();
    }

    /**
     * Starts loading the kinship table where no earlier screen has, as on a cold start from a push;
     * load does nothing once the table is in. While it loads, a progress dialog shows until
     * LoadCompleteListener dismisses it.
     */
    private void initLoader() {

        RelationRepository.getInstance().load(this);
        if (RelationRepository.getInstance().isLoading()) {
            ProgressDialogHelper.show(this);
            RelationRepository.getInstance().setListener(new LoadCompleteListener(this));
        }

    }


    /**
     * Order matters: showStatus("", 0) calls inputController.setSubmitEnabled and
     * playController.setRunning, so initInput and initPlayController must run before it.
     */
    private void initModules() {

        UpgradeGate.checkUpgrade(this);
        // The notice dialog is shown only when the rating prompt is not shown.
        if (!MarketRatingHelper.tryShowRating(this, 2)) {
            new NoticeDialog(this).show(new NoticeActionListener(this));
        }
        initInput();

        shareController = new ShareController(this);

        initPlayController();

        relationController = new RelationController();
        resultListener = new ResultCallback(this);

        // Seeds the relation chain with the self term 我, without the error flag, and then resets
        // the screen to input mode with the default tips.
        relationController.search(this, "我", false, resultListener);
        showStatus("", 0);

        answerController = new AnswerController(this);


    }

    private void initInput() {
        inputController = new InputController(this);
        inputController.setTipsCallback(new TipsVisibilityListener(this));
    }

    private void initPlayController() {
        playController = new PlayController(this, views.getSink());
        playController.setListener(new PlayStateListener(this));
    }

    private void initViews() {
        // The keypad is created first because initStatusListeners, called further down, sets its
        // state and listeners.
        keypad = new FamilyKeypad(this);

        views = new CalcFamilyViews(this);
        // shareTipsView must be bound before initTips sets its text and click handler.
        shareTipsView = (TextView) findViewById(R.id.click_me_to_share_tips);

        initTips();

        findViewById(R.id.calc_family_share).setOnClickListener(new ShareButtonClickListener(this));

        moreFunButton = (TextView) findViewById(R.id.calc_family_more_fun_btn);
        initMoreFunButton();

        initStatusListeners();

        ((DspBannerView)findViewById(R.id.calc_family_ad_banner)).setRefreshInterval(15);
    }

    private void initTips() {
        String text = "你这么叫TA，其他人知道吗？<font color=\"#8A1C12\">去告诉其他人</font>";
        shareTipsView.setText(Html.fromHtml(text));

        // Tapping the tip submits the current input and the visible result through
        // InputController.
        shareTipsView.setOnClickListener(new InputSubmitListener(this));
    }

    private void initMoreFunButton() {
        // The more-fun entry is hidden for version names listed in UpgradeChecker's app-wall hide
        // list; in that case the same button becomes a how-to-play link with its own label and
        // page.
        boolean hasMoreFun = !UpgradeChecker.getAppWallHideVersions(this).contains(AppUtils.getVersionName(this));
        if (hasMoreFun) {
            moreFunButton.setText("更多好玩");
            moreFunButton.setOnClickListener(new MoreFunClickListener(this));
        } else {
            moreFunButton.setText("教你怎么玩");
            moreFunButton.setOnClickListener(new HowToPlayClickListener(this));
        }
    }

    private void initStatusListeners() {
        // The keypad starts in INPUT state before any term, delete, clear, equal or reverse
        // listener is attached.
        keypad.setKeyStates( DisplayState.INPUT);
        keypad.setTermListener(new InputListener(this));
        keypad.setDeleteListener(new DeleteClickListener(this));
        keypad.setClearListener(new ClearClickListener(this));
        keypad.setEqualListener(new EqualClickListener(this));
        keypad.setReverseListener(new ReverseClickListener(this));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Short-circuit order: if a share panel was dismissed, the busy check is skipped; in
            // either case the press is consumed and does not touch the exit timer.
            if (shareController.dismissIfShowing() || inputController.isBusy()) {
                return true;
            }

            long currentPressTime = System.currentTimeMillis();
            // Example: lastBackPressTime starts at 0, so the first press always shows the toast. A
            // second press 1500 ms later gives 1500 <= 2000 and calls finish() before falling
            // through to super. A press 2500 ms later shows the toast again and restarts the
            // window.
            if (currentPressTime - lastBackPressTime > 2000L) {
                lastBackPressTime = currentPressTime;
                ToastUtils.showToast(CalcFamilyActivity.this, "再按一次退出应用");
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private long lastBackPressTime;

    void showStatus(String result, int executeStatus) {

        Logger.debug(CalcFamilyActivity.class.getSimpleName(), "outputMsg: status:" + executeStatus);

        // Submit stays disabled for an empty result or the bare self term, since there is nothing
        // to share yet.
        if (TextUtils.isEmpty(result) || result.equals("我")) {
            inputController.setSubmitEnabled(false);
        } else {
            inputController.setSubmitEnabled(true);
        }

        // status codes as reported by RelationController through ResultCallback
        switch (executeStatus) {
            // Statuses 0, 1, 10 and 12 show the result text and clear the tips; status 0 then
            // writes the default tips back, and status 10 also enables tips first. Statuses 2 and
            // 11 show an answer instead. Status 13 only switches the keypad to FAILED and leaves
            // the texts as they are. An unlisted code changes only the submit flag and stops
            // playback.
            case 0:
                showResult(result, DisplayState.INPUT);
                views.setTipsText(getString(R.string.default_status_input_tips));
                break;
            case 1:
                showResult(result, DisplayState.INPUT);
                break;
            case 2:
                showAnswer(result);
                break;
            case 3:
                showResult(result, DisplayState.RESULT);
                playController.setRunning(true);
                inputController.setInputEnabled(true);
                // Returning here skips the setRunning(false) at the end, so status 3 is the only
                // case that leaves playback running with input enabled.
                return;
            case 10:
                inputController.setTipsEnabled(true);
                showResult(result, DisplayState.RESULT);
                break;
            case 11:
                showAnswer(result);
                break;
            case 12:
                showResult(result, DisplayState.RESULT);
                break;
            case 13:
                keypad.setKeyStates( DisplayState.FAILED);
                break;
        }

        playController.setRunning(false);
    }

    /**
     * Showing a result always clears the tips, so InputSubmitListener reads the result rather than
     * the tips.
     */
    private void showResult(String result, int[] keyStates) {
        keypad.setKeyStates(keyStates);
        views.setResultText(result);
        views.setTipsText( "");
    }

    private void showAnswer(String result) {
        // isCorrect is read after answer(result) has run, so these two calls must stay in this
        // order; the answer text goes to tips, and the result view is emptied.
        String tips = answerController.answer(result);
        if (answerController.isCorrect()) {
            keypad.setKeyStates(DisplayState.DONE);
        } else {
            keypad.setKeyStates(DisplayState.FAILED);
        }
        views.setTipsText(tips);
        views.setResultText( "");
    }



    @Override
    protected void onPause() {
        super.onPause();

        // Deferring begins in onPause and ends in onResume, so these two calls bracket the time
        // the screen is not in the foreground.
        UpgradeGate.beginDeferring();
    }

    @Override
    protected void onResume() {
        super.onResume();

        UpgradeGate.endDeferring();

        LifecycleReporter.onResume(getApplicationContext());
    }


    @Override
    protected void onPushLink(String result) {
        // The pushed link string is executed by LinkFactory with this activity as the context.
        LinkFactory.execute(this, result);
    }


}
