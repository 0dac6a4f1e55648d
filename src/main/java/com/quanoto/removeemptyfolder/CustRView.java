/*
 * A RecyclerView that trades visibility with an optional empty view. Whenever the adapter reports
 * a full data change through onChanged, the list hides and the empty view shows if there are no
 * items, and the reverse otherwise. setAdapter registers the observer and runs it once, so the
 * first bind already has the right state. setEmptyView must come before setAdapter for that first
 * check to see the view.
 */
package com.quanoto.removeemptyfolder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CustRView extends RecyclerView {
    public View emptyView;
    public AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            Adapter<?> adapter = getAdapter();
            if (adapter != null && emptyView != null) {
                if (adapter.getItemCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    setVisibility(View.VISIBLE);
                }
            }
        }
    };

    public CustRView(Context context) {
        super(context);
    }

    public CustRView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustRView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }

        // Runs even for a null adapter; the null check inside then leaves both views unchanged.
        dataObserver.onChanged();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }
}
