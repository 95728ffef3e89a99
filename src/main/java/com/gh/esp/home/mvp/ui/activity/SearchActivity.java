/*
 * Runs a keyword search screen that switches between a flex-wrapped list of saved history keywords
 * and a web view showing results. The route extra supplies the starting keyword, the base result
 * URL and an optional hint, and the URL is also passed to SearchHistoryManager. Each search path,
 * whether the search button, the keyboard's search action, a history tap or a preset keyword at
 * start, ends in search(), which saves the keyword and loads the URL with the filtered keyword
 * appended. The searching flag records which view is shown, so back first returns to history and
 * only closes the screen from there. initDataSafe and initListener both use the adapter that
 * initView builds, so initView must run first.
 */
package com.gh.esp.home.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvatra.arms.di.component.AppComponent;
import com.gh.esp.util2.InputFilterUtils;
import com.gh.esp.util2.KeyboardUtils;
import com.gh.esp.util2.StatusBarUtils;
import com.gh.esp.commonsdk.base.EbizBaseActivity;
import com.gh.esp.commonsdk.route.RouteExtraModel;
import com.gh.esp.commonsdk.webview.IWebViewPage;
import com.gh.esp.commonsdk.webview.x5_core.EbizWebChromeClient;
import com.gh.esp.commonsdk.webview.x5_core.EbizWebView;
import com.gh.esp.home.mvp.model.entity.SearchBean;
import com.gh.esp.home.mvp.presenter.SearchHistoryManager;
import com.gh.esp.home.mvp.ui.adapter.SearchAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.cytelor.esp.home.R;
import com.cytelor.esp.home.R2;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/SearchActivity")
public class SearchActivity extends EbizBaseActivity implements IWebViewPage {
    @BindView(R2.id.et_search)
    EditText mEtSearch;
    @BindView(R2.id.iv_clear)
    ImageView mIvClear;
    @BindView(R2.id.tv_search)
    TextView mTvSearch;
    @BindView(R2.id.web_view)
    EbizWebView mEbizWebView;
    @BindView(R2.id.rv_search)
    RecyclerView mRvSearch;

    /**
     * Set by SearchActivity$$ARouter$$Autowired from the "extra" intent extra when a
     * SerializationService is available.
     */
    @Autowired(name = "extra")
    RouteExtraModel routeExtra;

    /**
     * Current keyword; onSearchTextChanged keeps it in step with the field, and history taps or
     * the route keyword overwrite it.
     */
    private String searchStr;
    /**
     * search() appends the filtered keyword to this with no separator, so any query key or
     * delimiter must already be part of it.
     */
    private String url;
    /**
     * Handed to the adapter at construction; each refresh clears and refills it in place, then
     * notifies the adapter.
     */
    private List<SearchBean> searchBeans = new ArrayList<>();
    private SearchAdapter adapter;
    private SearchHistoryManager presenter;
    /**
     * True while results are showing; exitSearch uses it to choose between returning to history
     * and finishing.
     */
    private boolean searching = false;

    @OnClick(R2.id.iv_search_back)
    void onIvBackClicked() {
        exitSearch();
    }

    private void exitSearch() {
        if (searching) {
            searchBeans.clear();
            // Reloaded from the manager so the keyword saved by the last search shows up in the
            // list.
            searchBeans.addAll(presenter.getHistoryList());
            adapter.notifyDataSetChanged();
            searching = false;
            mEbizWebView.setVisibility(View.GONE);
            mRvSearch.setVisibility(View.VISIBLE);
        } else {
            KeyboardUtils.hideKeyboard(this, getWindow().getDecorView());
            finish();
        }
    }

    @OnClick(R2.id.iv_clear)
    void onIvClearClicked() {
        mEtSearch.setText("");
        searchStr = "";
    }

    @OnClick(R2.id.tv_search)
    void onSearchClicked() {
        search();
    }

    @OnTextChanged(R2.id.et_search)
    void onSearchTextChanged() {
        // Trimmed, so typing "  shoes " searches and saves "shoes", and a field holding only
        // spaces gives an empty keyword.
        searchStr = mEtSearch.getText().toString().trim();
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.home_activity_search;
    }

    @Override
    protected void initDataSafe() {
        searchStr = routeExtra.getKeyword();
        url = routeExtra.getUrl();
        final String defaultHint = routeExtra.getDefaultHint();

        Timber.tag(TAG).d("DefaultHint=%s|SearchStr=%s|SearchStr=%s", defaultHint, searchStr, url);

        // Created here rather than in initView because it needs the URL from the route extra.
        presenter = new SearchHistoryManager(this, url);
        searchBeans.addAll(presenter.getHistoryList());
        adapter.notifyDataSetChanged();

        if (!TextUtils.isEmpty(defaultHint)) {
            mEtSearch.setHint(defaultHint);
        }

        // With no preset keyword the field is focused and the keyboard opens 500 ms later;
        // otherwise the preset keyword is searched straight away.
        if (TextUtils.isEmpty(searchStr)) {
            mEtSearch.setFocusable(true);
            mEtSearch.postDelayed(() -> {
                // mEtSearch becomes null once the bindings are cleared, so the delayed task does
                // nothing if the screen was torn down within the 500 ms.
                if (mEtSearch == null) {
                    return;
                }
                mEtSearch.requestFocus();
                KeyboardUtils.showKeyboard(getContext(), mEtSearch);
            }, 500);
        } else {
            search();
        }
    }

    /**
     * 根据提供的关键词搜索
     */
    private void search() {
        Timber.tag(TAG).d("search() mSearchStr=%s", searchStr);

        mEtSearch.clearFocus();
        // Writing the keyword back to the field updates it after a history tap; the text watcher
        // then stores the trimmed text in searchStr again.
        mEtSearch.setText(searchStr);
        KeyboardUtils.hideKeyboard(this, getWindow().getDecorView());
        // The focus listener shows the search button again when the field regains focus.
        mTvSearch.setVisibility(View.GONE);

        searching = true;
        mRvSearch.setVisibility(View.GONE);
        mEbizWebView.setVisibility(View.VISIBLE);

        presenter.saveKeyword(searchStr);

        // For example, a base URL ending in "q=" and the keyword "shoes" load that URL followed by
        // the filtered form of "shoes".
        String finalUrl = url + InputFilterUtils.filter(searchStr);
        mEbizWebView.loadUrl(finalUrl);
    }

    @Override
    public void initListener() {
        super.initListener();
        mEtSearch.setOnFocusChangeListener((v, hasFocus) -> {
            Timber.tag(TAG).d("EtSearch FocusChange hasFocus=%s", hasFocus);
            // Views are null-checked because focus changes can still arrive after the bindings are
            // cleared.
            if (mIvClear != null) {
                mIvClear.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
            }
            if (hasFocus && mTvSearch != null) {
                mTvSearch.setVisibility(View.VISIBLE);
            }
        });
        mEtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is consumed; returning false for other actions
            // leaves them to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 相应搜索
                search();
                return true;
            }
            return false;
        });
        adapter.setOnItemClickListener((view, viewType, data, position) -> {
            // Header rows carry no keyword, so tapping them does nothing.
            if (data.isHead()) {
                return;
            }
            searchStr = data.getContent();
            Timber.tag(TAG).d("OnItemClickListener mSearchStr=%s", searchStr);
            search();
        });
        // The adapter's separate click listener clears the history, then the list is reloaded from
        // the manager rather than simply emptied.
        adapter.setOnClickListener(v -> {
            presenter.clearHistory();
            searchBeans.clear();
            searchBeans.addAll(presenter.getHistoryList());
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void initView() {
        StatusBarUtils.setTransparent(SearchActivity.this);
        StatusBarUtils.setLightMode(SearchActivity.this, true);
        super.initView();
        // 流布局
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        // Row direction with wrapping lays keyword items out left to right and starts a new line
        // when a row is full.
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        mRvSearch.setLayoutManager(flexboxLayoutManager);

        // Built here because initDataSafe notifies it and initListener attaches its listeners.
        adapter = new SearchAdapter(searchBeans);
        mRvSearch.setAdapter(adapter);

        EbizWebChromeClient x5WebChromeClient = new EbizWebChromeClient(this);
        mEbizWebView.initWebClient(this, x5WebChromeClient);
    }

    @Override
    public void onBackPressed() {
        // System back follows the same two-step rule as the on-screen back icon.
        exitSearch();
    }

    @Override
    protected void onDestroy() {
        if (mEbizWebView != null) {
            // The web view is released before the base class finishes destroying the activity.
            mEbizWebView.release();
        }
        if (searchBeans != null) {
            searchBeans.clear();
            searchBeans = null;
        }
        if (adapter != null) {
            adapter = null;
        }
        if (presenter != null) {
            presenter = null;
        }
        if (routeExtra != null) {
            routeExtra = null;
        }
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public void onWebViewFinished(EbizWebView webView, String url) {

    }
}
