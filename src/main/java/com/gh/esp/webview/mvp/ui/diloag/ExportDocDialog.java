/*
 * A bottom dialog that asks how to export a report and passes the choice as an int through
 * OnExportDocListener: 0 for PDF, 1 for Word. Each export button dismisses the dialog first, then
 * calls the listener; cancel only dismisses. The listener is optional and set from outside, so it
 * must be in place before the user taps.
 */
package com.gh.esp.webview.mvp.ui.diloag;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.calvatra.arms.base.BaseDialogFragment;
import com.calvatra.arms.di.component.AppComponent;
import com.gh.esp.webview.R;
import com.gh.esp.webview.R2;

/**
 * 报告导出方式选择：PDF(0) / Word(1)
 */
public class ExportDocDialog extends BaseDialogFragment {

    private OnExportDocListener mOnExportDocListener;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.webview_dialog_export_doc;
    }

    /**
     * Nothing is injected into this dialog.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void onStart() {
        // Window changes come after super.onStart, when the dialog's window exists.
        super.onStart();
        // 底部弹出，宽度铺满
        Window dialogWindow = getDialog().getWindow();
        // A transparent window background lets the layout's own background show, with no default
        // frame around it.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The attributes are written back so the new gravity and size apply.
        dialogWindow.setAttributes(lp);
    }

    public void setOnExportDocListener(OnExportDocListener listener) {
        this.mOnExportDocListener = listener;
    }

    @OnClick(R2.id.tv_export_pdf)
    public void onMTvExportPdfClicked() {
        // Dismissing comes before the callback, so the listener runs while the dialog is already
        // closing; with no listener the tap only closes it.
        dismiss();
        if (mOnExportDocListener != null) {
            mOnExportDocListener.onExportDoc(0);
        }
    }

    @OnClick(R2.id.tv_export_word)
    public void onMTvExportWordClicked() {
        dismiss();
        if (mOnExportDocListener != null) {
            mOnExportDocListener.onExportDoc(1);
        }
    }

    @OnClick(R2.id.tv_cancel)
    public void onMTvCancelClicked() {
        dismiss();
    }

    public interface OnExportDocListener {
        void onExportDoc(int docType);
    }
}
