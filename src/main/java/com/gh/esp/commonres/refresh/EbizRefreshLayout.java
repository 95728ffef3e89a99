/*
 * Preconfigures SmartRefreshLayout with the custom header. Each instance gives itself a fixed id
 * and inserts a full-width, wrap-content EbizRefreshHeader, so layouts using it need not declare a
 * header.
 */
package com.gh.esp.commonres.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.cytelor.esp.commonres.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EbizRefreshLayout extends SmartRefreshLayout {

    public EbizRefreshLayout(Context context) {
        this(context, null);
    }

    public EbizRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EbizRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every instance gets this same id.
        setId(R.id.refresh_Layout);
        ViewGroup.LayoutParams headerParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        EbizRefreshHeader header = new EbizRefreshHeader(context);
        header.setLayoutParams(headerParam);
        // Index 0 puts the header ahead of any content children declared in XML.
        addView(header, 0);
    }

}
