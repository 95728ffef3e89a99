/*
 * Wires three tappable views of the export dialog to the dialog's handlers: PDF export, Word
 * export and cancel. The constructor finds each required view in source, keeps a reference to it,
 * and sets a debouncing click listener that forwards to the target. unbind detaches all three
 * listeners and drops the references, and it may run only once.
 */
package com.gh.esp.webview.mvp.ui.diloag;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.esp.webview.R;

public class ExportDocDialog_ViewBinding implements Unbinder {
  private ExportDocDialog target;

  private View viewExportPdf;

  private View viewExportWord;

  private View viewCancel;

  @UiThread
  public ExportDocDialog_ViewBinding(final ExportDocDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so the dialog layout must contain
    // all three views.
    view = Utils.findRequiredView(source, R.id.tv_export_pdf, "method 'onMTvExportPdfClicked'");
    viewExportPdf = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a double tap starts one export.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvExportPdfClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_export_word, "method 'onMTvExportWordClicked'");
    viewExportWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvExportWordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onMTvCancelClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMTvCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails here rather than dereferencing view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewExportPdf.setOnClickListener(null);
    viewExportPdf = null;
    viewExportWord.setOnClickListener(null);
    viewExportWord = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
