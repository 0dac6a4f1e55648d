/*
 * Gives the screens that extend it one shared setup sequence. onCreate locks portrait, inflates
 * the subclass's layout through data binding, then calls setupToolbar, initListeners, initViews
 * and initData in that order, so a value read in initListeners is ready in initViews. Subclasses
 * supply the title, toolbar and layout id. A layout id of -1 skips binding and every init hook,
 * leaving binding null. The toolbar's up arrow is routed to onBackPressed.
 */
package com.quanoto.removeemptyfolder;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.empty.folder.cleaner.emptyfoldercleaner.removeemptyfolders.R;

public abstract class Base<T extends ViewDataBinding> extends AppCompatActivity implements Toolbar.OnMenuItemClickListener {
    public T binding;

    public abstract String getToolbarTitle();

    public abstract Toolbar getToolbar();

    public abstract int getLayoutId();

    public abstract void initViews(Bundle bundle);

    public abstract void initListeners();

    public abstract void initData();


    /**
     * An empty title falls back to the app name, and a null toolbar skips setup.
     * setSupportActionBar runs first so that getSupportActionBar returns this toolbar's action bar
     * before the up arrow is enabled.
     */
    public final void setupToolbar() {
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            String toolbarTitle = getToolbarTitle();
            if (!TextUtils.isEmpty(toolbarTitle)) {
                toolbar.setTitle(toolbarTitle);
            } else {
                toolbar.setTitle(R.string.app_name);
            }
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setOnMenuItemClickListener(this);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns false, so toolbar menu clicks are not consumed here.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int layoutId = getLayoutId();
        if(layoutId != -1) {
            // binding must be assigned before setupToolbar, because the subclasses' getToolbar
            // reads from it.
            binding = DataBindingUtil.setContentView(this, layoutId);
            setupToolbar();
            initListeners();
            initViews(savedInstanceState);
            initData();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
