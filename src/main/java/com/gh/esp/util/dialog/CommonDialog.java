/*
 * Builds a modal dialog from a fixed layout with a title, a message and either one button or a
 * negative/positive pair. The Builder inflates the layout and finds its views in the constructor,
 * setters write text, visibility and listeners straight into those views and fields, and create()
 * attaches click handlers and window settings before returning the dialog. Because the click
 * lambdas read the listener fields at click time, the returned dialog also reflects listeners
 * stored after create().
 */
package com.gh.esp.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytelor.esp.commonres.R;

/**
 * 通用对话框
 *
 */
public class CommonDialog extends Dialog {

	public CommonDialog(@NonNull Context context, int style) {
		super(context, style);
	}


	public static class Builder {

		private CommonDialog dialog;
		private View contentView;
		private TextView titleView;
		private TextView messageView;
		private TextView negativeView;
		private TextView positiveView;
		private TextView singleView;
		private DialogInterface.OnClickListener negativeListener;
		private DialogInterface.OnClickListener positiveListener;
		private DialogInterface.OnClickListener singleListener;

		public Builder(Context context) {
			// The dialog is created here, so each Builder produces exactly one dialog and repeated
			// create() calls return the same object.
			dialog = new CommonDialog(context, R.style.Theme_AppCompat_Dialog);
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			contentView = inflater.inflate(R.layout.alert_dialog_common, null, false);

			dialog.addContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			titleView = contentView.findViewById(R.id.tv_title);
			messageView = contentView.findViewById(R.id.tv_message);
			negativeView = contentView.findViewById(R.id.tv_negative);
			positiveView = contentView.findViewById(R.id.tv_positive);
			singleView = contentView.findViewById(R.id.tv_single);
		}

		public CommonDialog create() {
			// With no positive listener the click does nothing and, since the dialog cannot be
			// cancelled, it stays open; the listener receives which 0.
			positiveView.setOnClickListener(v -> {
				if (positiveListener != null) {
					positiveListener.onClick(dialog, 0);}

			});
			// Negative and single clicks both pass which 1 and dismiss the dialog themselves when
			// no listener is set.
			negativeView.setOnClickListener(v -> {
				if (negativeListener != null) {
					negativeListener.onClick(dialog, 1);
				} else {
					dialog.dismiss();
				}
			});
			singleView.setOnClickListener(v -> {
				if (singleListener != null) {
					singleListener.onClick(dialog, 1);
				} else {
					dialog.dismiss();
				}
			});
			dialog.setContentView(contentView);
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			return dialog;
		}

		public Builder setTitle(@Nullable String title) {
			// A null or empty title hides the title view; any other text shows it.
			if (TextUtils.isEmpty(title)) {
				titleView.setVisibility(View.GONE);
			} else {
				titleView.setText(title);
				titleView.setVisibility(View.VISIBLE);
			}
			return this;
		}

		public Builder setMessage(@NonNull String message) {
			messageView.setText(message);
			return this;
		}

		/**
		 * Either button setter switches to the two-button form by hiding the single button and
		 * showing both others.
		 */
		public Builder setNegativeButton(@NonNull String negativeButtonText, OnClickListener listener) {
			singleView.setVisibility(View.GONE);
			positiveView.setVisibility(View.VISIBLE);
			negativeView.setVisibility(View.VISIBLE);
			negativeView.setText(negativeButtonText);
			negativeListener = listener;
			return this;
		}

		public Builder setPositiveButton(@NonNull String positiveButtonText, OnClickListener listener) {
			singleView.setVisibility(View.GONE);
			positiveView.setVisibility(View.VISIBLE);
			negativeView.setVisibility(View.VISIBLE);
			positiveView.setText(positiveButtonText);
			positiveListener = listener;
			return this;
		}

	}
}
