/*
 * onFinishInflate records the inflated children as content, then builds the three state views and
 * applies the current status. setStatus, setErrorText and getLoadingRootView also build the views
 * on demand, so they work before inflation ends. applyStatus sets the visibility of every content
 * view and state view from the single status field. Children that code adds later are not in the
 * content list, so status changes never hide them.
 */
package com.gh.esp.commonres.loadinglayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cytelor.esp.commonres.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Page-state container: the views declared inside it in XML are the content, and it adds a loading,
 * an empty and an error view of its own. setStatus picks which one shows (0 content, 1 empty,
 * 2 error, 3 no network, 4 loading, 5 the placeholder page with no reload).
 */
public class LoadingLayout extends FrameLayout {

    public static final int SUCCESS = 0;
    public static final int EMPTY = 1;
    public static final int ERROR = 2;
    public static final int NO_NETWORK = 3;
    public static final int LOADING = 4;
    public static final int PLACEHOLDER = 5;

    /**
     * Called when the reload button on the error page is tapped.
     */
    public interface OnReloadListener {
        void onReload(View v);
    }

    /**
     * Filled once in onFinishInflate. In a layout built only in code it stays empty, so SUCCESS
     * then just hides the state views.
     */
    private final List<View> contentViews = new ArrayList<>();
    private LinearLayout loadingView;
    private TextView emptyView;
    private LinearLayout errorView;
    private TextView errorTextView;
    private TextView reloadView;

    private int status = SUCCESS;
    private OnReloadListener onReloadListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Everything inflated from XML is content; the state views are added after it, on top.
        for (int i = 0; i < getChildCount(); i++) {
            contentViews.add(getChildAt(i));
        }
        buildStateViews();
        applyStatus();
    }

    private void buildStateViews() {
        // loadingView doubles as the "already built" flag; all state views are created together,
        // so this one check covers them all.
        if (loadingView != null) {
            return;
        }
        Context context = getContext();
        int textColor = getResources().getColor(R.color.common_text_grey);

        loadingView = new LinearLayout(context);
        loadingView.setOrientation(LinearLayout.VERTICAL);
        loadingView.setGravity(Gravity.CENTER);
        loadingView.addView(new ProgressBar(context));
        TextView loadingText = new TextView(context);
        loadingText.setText(R.string.loading_text);
        loadingText.setTextColor(textColor);
        loadingView.addView(loadingText);
        addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText(R.string.loading_empty);
        emptyView.setTextColor(textColor);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        errorView = new LinearLayout(context);
        errorView.setOrientation(LinearLayout.VERTICAL);
        errorView.setGravity(Gravity.CENTER);
        errorTextView = new TextView(context);
        errorTextView.setGravity(Gravity.CENTER);
        errorTextView.setText(R.string.loading_error);
        errorTextView.setTextColor(textColor);
        errorView.addView(errorTextView);
        reloadView = new TextView(context);
        reloadView.setId(R.id.tv_reload);
        reloadView.setText(R.string.loading_reload);
        reloadView.setTextColor(getResources().getColor(R.color.common_blue));
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        reloadView.setPadding(padding, padding, padding, padding);
        // The listener is read when the button is tapped, so setOnReloadListener works before or
        // after the views are built.
        reloadView.setOnClickListener(v -> {
            if (onReloadListener != null) {
                onReloadListener.onReload(v);
            }
        });
        errorView.addView(reloadView);
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setStatus(int status) {
        this.status = status;
        buildStateViews();
        applyStatus();
    }

    public int getStatus() {
        return status;
    }

    private void applyStatus() {
        // Before the state views exist, only status is stored; onFinishInflate applies it later.
        if (loadingView == null) {
            return;
        }
        for (View content : contentViews) {
            // Any status other than SUCCESS hides the content. An unlisted value such as 9 also
            // matches none of the state views below, which leaves the layout blank.
            content.setVisibility(status == SUCCESS ? VISIBLE : GONE);
        }
        loadingView.setVisibility(status == LOADING ? VISIBLE : GONE);
        // PLACEHOLDER reuses the empty view, so it has no reload button.
        emptyView.setVisibility(status == EMPTY || status == PLACEHOLDER ? VISIBLE : GONE);
        errorView.setVisibility(status == ERROR || status == NO_NETWORK ? VISIBLE : GONE);
        // The replaced text stays after leaving NO_NETWORK; ERROR shows whatever text was set
        // last.
        if (status == NO_NETWORK) {
            errorTextView.setText("网络异常请重试");
        }
    }

    public void setErrorText(String text) {
        buildStateViews();
        // Builds the views first so the text can be set before inflation ends; a later NO_NETWORK
        // status overwrites it.
        errorTextView.setText(text);
    }

    public void setOnReloadListener(OnReloadListener onReloadListener) {
        this.onReloadListener = onReloadListener;
    }

    /**
     * The view shown while loading; a skeleton screen is bound over it.
     */
    public View getLoadingRootView() {
        // Built on demand, so a caller can attach to this view before the layout has finished
        // inflating.
        buildStateViews();
        return loadingView;
    }
}
