/*
 * Stand-in for BGABanner (cn.bingoogolapple:bga-banner, not served): a ViewPager of item views,
 * built from views or from one item layout per model; the Adapter fills each item, the Delegate
 * hears item taps, a tip line shows the current page's tip, and with more than one page it turns
 * the page every 3 s while attached. The type parameters (item view, model) let a typed subclass
 * such as EbizBanner take lambdas for its adapter and delegate; raw uses still work.
 */
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BGABanner<V extends View, M> extends FrameLayout {
    private static final int AUTO_PLAY_INTERVAL = 3000;

    private final ViewPager viewPager;
    private final TextView tipView;
    private final List<View> views = new ArrayList<>();
    private final List<M> models = new ArrayList<>();
    private final List<String> tips = new ArrayList<>();
    private Adapter<V, M> adapter;
    private Delegate<V, M> delegate;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private boolean autoPlayAble = true;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (views.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % views.size());
                postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Only the pager and this tip line are built. BGABanner also shows indicator points for
        // its pages, which this stub never draws.
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setBackgroundColor(0x66000000);
        tipView.setSingleLine();
        tipView.setVisibility(GONE);
        addView(tipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTip(position);
            }
        });
    }

    public void setAdapter(Adapter<V, M> adapter) {
        this.adapter = adapter;
    }

    public void setDelegate(Delegate<V, M> delegate) {
        this.delegate = delegate;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (pageChangeListener != null) viewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = listener;
        if (listener != null) viewPager.addOnPageChangeListener(listener);
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        restartAutoPlay();
    }

    /** One page per model, each inflated from the item layout and filled by the adapter. */
    public void setData(@LayoutRes int layoutResId, @Nullable List<? extends M> models, @Nullable List<String> tips) {
        List<View> itemViews = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int count = models == null ? 0 : models.size();
        for (int i = 0; i < count; i++) {
            itemViews.add(inflater.inflate(layoutResId, viewPager, false));
        }
        setData(itemViews, models, tips);
    }

    /** The given views are the pages. */
    public void setData(List<View> views) {
        setData(views, null, null);
    }

    public void setData(List<View> views, @Nullable List<? extends M> models, @Nullable List<String> tips) {
        this.views.clear();
        if (views != null) this.views.addAll(views);
        this.models.clear();
        if (models != null) this.models.addAll(models);
        this.tips.clear();
        if (tips != null) this.tips.addAll(tips);
        viewPager.setAdapter(new ItemPagerAdapter());
        showTip(0);
        restartAutoPlay();
    }

    private void showTip(int position) {
        boolean hasTip = position < tips.size() && tips.get(position) != null;
        tipView.setVisibility(hasTip ? VISIBLE : GONE);
        if (hasTip) tipView.setText(tips.get(position));
    }

    private void restartAutoPlay() {
        removeCallbacks(autoPlayTask);
        if (autoPlayAble && views.size() > 1 && isAttachedToWindow()) {
            postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    private class ItemPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The count is just the number of pages, so swiping stops at the first and last page.
            // BGABanner, when auto play is on, reports a far larger count so that its pages loop.
            return views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = views.get(position);
            M model = position < models.size() ? models.get(position) : null;
            if (delegate != null) {
                view.setOnClickListener(v -> delegate.onBannerItemClick(BGABanner.this, (V) v, model, position));
            }
            if (adapter != null) {
                adapter.fillBannerItem(BGABanner.this, (V) view, model, position);
            }
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, @Nullable M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, @Nullable M model, int position);
    }
}
