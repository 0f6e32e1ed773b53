/*
 * Binds RedSongsListFragment's directory and file lists by id from the source view; each lookup is
 * required, so a missing or mistyped view fails here.
 */
package com.gartaro.aiparty.s;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartaro.aiparty.R;

public class RedSongsListFragment_ViewBinding implements Unbinder {

    public RedSongsListFragment_ViewBinding(RedSongsListFragment fragment, View source) {
        fragment.mRvDir = Utils.findRequiredViewAsType(source, R.id.rv_dir, "field 'mRvDir'", RecyclerView.class);
        fragment.mRvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'mRvFile'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
