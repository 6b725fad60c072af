/*
 * Login form with a phone field, a code field, a code button and a submit button.
 * requestVerifyCode and submitLogin check network and input before calling PhoneLoginApi or
 * AccountManager, set a busy flag to block repeats, and hand results to SubmitLoginCallback or
 * VerifyCodeCallback. The phone used for the last code request is remembered so submitLogin can
 * refuse a different number. It must sit in an Activity context, since the keyboard helper casts
 * getContext() to Activity.
 */
package com.elrara.libs.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.lib.ui.ToastUtils;
import com.common.android.lib.util.AppUtils;
import com.common.android.lib.util.NetworkUtils;
import com.elrara.libs.R;

class LoginView extends RelativeLayout {

    /**
     * Set when a request starts; nothing in this class clears them, so the result callbacks must
     * do so or further taps are ignored.
     */
    boolean codeRequesting = false;
    boolean loggingIn = false;

    private EditText phoneEdit, codeEdit;
    /**
     * Null until the first code request with a valid phone.
     */
    private String lastPhone;
    Button verifyButton;
    private Button submitButton;

    private PhoneLoginApi phoneApi;
    private AccountManager accountManager;

    private VerifyCodeTimer countdown;

    /**
     * Receives success and other-login events; may be null.
     */
    LoginListener listener;

    public LoginView(Context context) {
        super(context);
        initViews();
    }

    public LoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews(){
        // Attaches the inflated layout to this view, so every findViewById below searches it.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_dt_login, this, true);

        LoginClickListener clickListener = new LoginClickListener(this);

        submitButton = (Button) findViewById(R.id.dt_login_submit_btn);
        submitButton.setOnClickListener(clickListener);

        TextView protocolText = (TextView) findViewById(R.id.dt_login_protocol_txt);
        protocolText.setOnClickListener(clickListener);
        protocolText.setText(getContext().getString(R.string.app_name) + "用户协议");

        verifyButton = (Button) findViewById(R.id.dt_login_verify_btn);
        verifyButton.setOnClickListener(clickListener);

        phoneEdit = (EditText) findViewById(R.id.dt_login_phone_edt);
        codeEdit = (EditText) findViewById(R.id.dt_login_verify_edt);

        phoneApi = new PhoneLoginApi(getContext());
        // The shared AccountManager, so a successful login updates the account the whole process
        // sees.
        accountManager = AccountManager.getInstance(getContext());
    }

    private boolean checkPhone(String phone) {
        boolean result = true;
        if (!phoneApi.isValidPhone(phone)) {
            ToastUtils.showToast(getContext(), "请输入正确的手机号");
            result = false;
        }
        return result;
    }

    private void login(String phone, String code){
        // Set before the request so a second tap during it returns early in submitLogin.
        loggingIn = true;
        accountManager.login(phone, code, new SubmitLoginCallback(this));
    }

    private void requestCode(String phone){
        codeRequesting = true;
        phoneApi.requestCode(phone, new VerifyCodeCallback(this));
    }

    /**
     * Checks run in order: busy flag, network, phone format, non-empty code, then phone match; the
     * first failing check stops, with a toast for all but the busy flag.
     */
    final void submitLogin() {
        if(loggingIn)
            return;
        if(!checkNetwork()){
            return;
        }

        String phone = phoneEdit.getText().toString().trim();
        if (!checkPhone(phone)){
            return ;
        }
        // With no prior code request lastPhone is null and any valid phone passes the match check
        // below.
        String code = codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(getContext(), "你还没有输入验证码哦");
            return;
        }

        // the code must belong to the phone number it was requested for
        if((!TextUtils.isEmpty(lastPhone) && !phone.equals(lastPhone))){
            ToastUtils.showToast(getContext(), "手机号与验证码不匹配，修改手机后要重新获取验证码哦");
            return;
        }

        // Requires the view's context to be an Activity, or the cast throws.
        AppUtils.hideKeyboard((Activity) getContext());
        login(phone,code);
    }

    final void triggerOtherLogin(){
        if(listener != null){
            listener.onOtherLogin();
        }
    }

    /**
     * Ignored while a code request is pending; the busy flag is set in requestCode.
     */
    final void requestVerifyCode(){
        if (codeRequesting)
            return;
        if(!checkNetwork())
            return;

        // Only a number that passes validation replaces the remembered one.
        String phone = phoneEdit.getText().toString().trim();
        if (!checkPhone(phone))
            return ;
        lastPhone = phone;

        AppUtils.hideKeyboard((Activity) getContext());
        requestCode(lastPhone);
    }

    private boolean checkNetwork(){
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.showToast(getContext(), R.string.dt_network_exception);
            return false;
        }
        return true;
    }

    final void startCountdown(){
        // 60 seconds in 1-second ticks; each call starts a new timer and keeps only the latest for
        // cancelCountdown.
        countdown = new VerifyCodeTimer(this, 60 * 1000, 1000);
        countdown.start();
    }

    public void cancelCountdown(){
        if(countdown != null)
            countdown.cancel();
    }

    public void setSubmitBackground(int submitBackgroundRes) {
        // Zero or negative ids keep the button's layout background.
        if(submitBackgroundRes>0){
            submitButton.setBackgroundResource(submitBackgroundRes);
        }
    }

    public void setListener(LoginListener listener) {
        this.listener = listener;
    }

    public void setPhoneIcon(int phoneIconRes){
        if(phoneIconRes>0){
            ImageView phoneIconView = (ImageView) findViewById(R.id.login_phone_icon);
            phoneIconView.setImageResource(phoneIconRes);
        }
    }

    public void setVerifyIcon(int verifyIconRes){
        if(verifyIconRes >0){
            ImageView verifyIconView = (ImageView) findViewById(R.id.login_verify_icon);
            verifyIconView.setImageResource(verifyIconRes);
        }
    }

}
