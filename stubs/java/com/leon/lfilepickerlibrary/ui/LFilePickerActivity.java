// Stand-in for LFilePicker's picker screen (com.leon.lfilepickerlibrary.ui.LFilePickerActivity),
// which no registry here serves: lists the folders and the matching files under external storage,
// opens a folder on tap, picks a file on tap (one file: returns at once; several: ticks it, up to
// the limit, and the button returns them), and answers RESULT_OK with the picked paths under
// "paths" and the folder under "path".
package com.leon.lfilepickerlibrary.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LFilePickerActivity extends Activity {
    public static final String EXTRA_MUTILY_MODE = "mutilyMode";
    public static final String EXTRA_MAX_NUM = "maxNum";
    public static final String EXTRA_IS_GREATER = "isGreater";
    public static final String EXTRA_FILE_SIZE = "fileSize";
    public static final String EXTRA_FILE_FILTER = "fileFilter";

    private final List<File> entries = new ArrayList<>();
    private final ArrayList<String> picked = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private Button doneButton;
    private File folder;
    private File root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds a bare list and an OK button in code with stock Android widgets, unlike the
        // library's screen, which has its own layout with a title bar.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        doneButton = new Button(this);
        doneButton.setOnClickListener(v -> finishWithPicked());
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onEntryClick(position));
        layout.addView(doneButton, new LinearLayout.LayoutParams(-1, -2));
        layout.addView(listView, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(layout);
        // This stub always starts at the external storage root and lets only files be picked,
        // while the library's picker can start at a path the caller sets and can also pick
        // folders.
        root = Environment.getExternalStorageDirectory();
        showFolder(root);
    }

    @Override
    public void onBackPressed() {
        File parent = folder.getParentFile();
        if (!folder.equals(root) && parent != null) {
            showFolder(parent);
        } else {
            super.onBackPressed();
        }
    }

    private void showFolder(File dir) {
        folder = dir;
        entries.clear();
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory()
                    ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
            for (File file : files) {
                if (!file.isHidden() && (file.isDirectory() || accepts(file))) {
                    entries.add(file);
                }
            }
        }
        refresh();
    }

    private boolean accepts(File file) {
        String[] filter = getIntent().getStringArrayExtra(EXTRA_FILE_FILTER);
        if (filter != null && filter.length > 0) {
            boolean matched = false;
            for (String ending : filter) {
                if (file.getName().endsWith(ending)) {
                    matched = true;
                    break;
                }
            }
            if (!matched) {
                return false;
            }
        }
        long size = getIntent().getLongExtra(EXTRA_FILE_SIZE, 0);
        if (size <= 0) {
            return true;
        }
        return getIntent().getBooleanExtra(EXTRA_IS_GREATER, true) ? file.length() > size : file.length() <= size;
    }

    private void onEntryClick(int position) {
        File file = entries.get(position);
        if (file.isDirectory()) {
            showFolder(file);
            return;
        }
        String path = file.getAbsolutePath();
        if (!getIntent().getBooleanExtra(EXTRA_MUTILY_MODE, true)) {
            picked.clear();
            picked.add(path);
            finishWithPicked();
            return;
        }
        int maxNum = getIntent().getIntExtra(EXTRA_MAX_NUM, 0);
        if (picked.contains(path)) {
            picked.remove(path);
        } else if (maxNum <= 0 || picked.size() < maxNum) {
            picked.add(path);
        }
        refresh();
    }

    private void refresh() {
        List<String> names = new ArrayList<>();
        for (File file : entries) {
            String mark = picked.contains(file.getAbsolutePath()) ? "\u2713 " : "";
            names.add(mark + file.getName() + (file.isDirectory() ? "/" : ""));
        }
        adapter.clear();
        adapter.addAll(names);
        doneButton.setText("OK (" + picked.size() + ")");
        doneButton.setEnabled(!picked.isEmpty());
    }

    private void finishWithPicked() {
        Intent data = new Intent();
        data.putStringArrayListExtra("paths", new ArrayList<>(picked));
        data.putExtra("path", folder.getAbsolutePath());
        setResult(RESULT_OK, data);
        finish();
    }
}
