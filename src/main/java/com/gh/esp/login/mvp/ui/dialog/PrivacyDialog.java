/*
 * Shows a non-cancellable privacy consent dialog whose title, body, button texts and colours all
 * come from a PrivacyResp set before display. initData builds the body as a SpannableStringBuilder
 * in which each label's first occurrence becomes a coloured link that opens its H5 page through
 * RouteManager. The right button stores the response's compare tag in shared preferences, marks
 * map privacy as agreed in AMapConfig and dismisses. The left button only notifies the
 * PrivacyListener, leaving any closing to it. getSavedAgreement reads the stored tag back without
 * a dialog instance.
 */
package com.gh.esp.login.mvp.ui.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.base.BaseActivity;
import com.calvatra.arms.base.BaseApplication;
import com.calvatra.arms.base.BaseDialogFragment;
import com.calvatra.arms.utils.SharedPrefUtils;
import com.gh.amap.AMapConfig;
import com.gh.esp.util2.ViewUtils;
import com.gh.esp.commonsdk.route.RouteManager;
import com.gh.esp.login.mvp.model.entity.PrivacyResp;
import com.cytelor.esp.login.R;
import com.cytelor.esp.login.R2;

public class PrivacyDialog extends BaseDialogFragment {

    @BindView(R2.id.tv_privacy_title)
    TextView tvTitle;
    @BindView(R2.id.tv_privacy_content)
    TextView tvContent;
    @BindView(R2.id.tv_privacy_left)
    TextView tvLeft;
    @BindView(R2.id.tv_privacy_right)
    TextView tvRight;

    private PrivacyResp resp;
    private PrivacyListener listener;

    private void saveAgreement(String params) {
        // Stored under the same key getSavedAgreement reads; a later save overwrites the earlier
        // tag.
        SharedPrefUtils.putString(getContext(), "privacy_agreement", params);
    }

    public static String getSavedAgreement() {
        // Uses the application context so it works before any dialog exists, and returns an empty
        // string when nothing was stored.
        return SharedPrefUtils.getString(BaseApplication.getContext(), "privacy_agreement", "");
    }

    private void applyButtonStyle(TextView tv, PrivacyResp.Btn btn) {
        tv.setText(btn.getBtnText());
        // Background and text colours arrive as strings and are parsed with Color.parseColor.
        tv.setBackgroundColor(Color.parseColor(btn.getBtnBgColor()));
        tv.setTextColor(Color.parseColor(btn.getBtnColor()));
    }

    public void showDialog(BaseActivity activity) {
        this.show(activity.getSupportFragmentManager(), "PrivacyDialog");
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.login_dialog_privacy;
    }

    @Override
    public void initData() {
        // Without a response the layout's own texts and colours remain.
        if (resp == null) {
            return;
        }
        tvTitle.setText(resp.getTitle());
        applyButtonStyle(tvLeft, resp.getCloseBtn());
        applyButtonStyle(tvRight, resp.getAgreeBtn());
        // Literal backslash-n pairs in the body become real line breaks before spans are placed,
        // so label offsets match the displayed text.
        String content = resp.getContent().replace("\\n", "\n");
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        for (PrivacyResp.Label label : resp.getLabel()) {
            // Only the first occurrence is linked, and a label absent from the body is skipped;
            // e.g. body "Read Terms now" with label "Terms" gives index 5 and a span from 5 to 10.
            int index = content.indexOf(label.getLabelText());
            if (index < 0) {
                continue;
            }
            int length = label.getLabelText().length();
            ssb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Sets the tapped TextView's background to fully transparent before opening
                    // the label's link page.
                    widget.setBackgroundColor(Color.parseColor("#00000000"));
                    RouteManager.getInstance().navigationH5(getActivity(), label.getLabelLink());
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(Color.parseColor(label.getLabelColor()));
                    // Link colour comes from the label, and the default underline is removed.
                    ds.setUnderlineText(false);
                }
            }, index, index + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvContent.setText(ssb);
        // LinkMovementMethod is needed for ClickableSpan taps to be delivered; as a subclass of
        // ScrollingMovementMethod it still lets the body scroll.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initView() {
        super.initView();
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        tvContent.setFocusable(true);
        // Whichever of this and initData's LinkMovementMethod is set last is the one in use; focus
        // lets the long body take scroll input.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvContent.setFocusableInTouchMode(true);
        tvContent.requestFocus();
    }

    @OnClick(R2.id.tv_privacy_left)
    void onPrivacyLeft() {
        if (listener != null) {
            listener.onLeftClick();
        }
    }

    @OnClick(R2.id.tv_privacy_right)
    void onPrivacyRight() {
        // The tag is saved only when a response exists, but map privacy is marked agreed either
        // way.
        if (resp != null) saveAgreement(resp.getCompareTag());
        AMapConfig.setPrivacyAgreed(true);
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same width rule as the picture code dialog: a fixed fraction of screen width, with
        // height wrapping the content.
        int windowWidth = (int) (0.9323077f * ViewUtils.getScreenWidth(mContext));
        getDialog().getWindow().setLayout(windowWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Returns this so setResp and setListener can be chained before showDialog; the response must
     * be set before initData runs or the layout defaults stay.
     */
    public PrivacyDialog setResp(PrivacyResp resp) {
        this.resp = resp;
        return this;
    }

    public PrivacyDialog setListener(PrivacyListener listener) {
        this.listener = listener;
        return this;
    }

    public interface PrivacyListener {

        void onLeftClick();
    }
}
