// Stand-in for LFilePicker (com.leon.lfilepickerlibrary.LFilePicker), which no registry here serves:
// the builder that opens the file picker screen (ui.LFilePickerActivity) for a result; the picked
// files come back as a string list under "paths".
package com.leon.lfilepickerlibrary;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.leon.lfilepickerlibrary.ui.LFilePickerActivity;

public class LFilePicker {
    private Activity activity;
    private Fragment supportFragment;
    private int requestCode;
    private boolean mutilyMode = true;
    private int maxNum;
    private boolean isGreater = true;
    private long fileSize;
    private String[] fileFilter;

    public LFilePicker withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public LFilePicker withSupportFragment(Fragment fragment) {
        this.supportFragment = fragment;
        return this;
    }

    public LFilePicker withRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** false: one file only */
    public LFilePicker withMutilyMode(boolean mutilyMode) {
        this.mutilyMode = mutilyMode;
        return this;
    }

    /** The most files picked in multiple mode; 0 for no limit. */
    public LFilePicker withMaxNum(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    /** With withFileSize: true lists only files larger than the size, false only smaller ones. */
    public LFilePicker withIsGreater(boolean isGreater) {
        this.isGreater = isGreater;
        return this;
    }

    public LFilePicker withFileSize(long fileSize) {
        this.fileSize = fileSize;
        return this;
    }

    /** File name endings to list, e.g. ".pdf". */
    public LFilePicker withFileFilter(String[] fileFilter) {
        this.fileFilter = fileFilter;
        return this;
    }

    public void start() {
        Activity host = supportFragment != null ? supportFragment.requireActivity() : activity;
        if (host == null) {
            throw new RuntimeException("You must pass Activity or Fragment by withActivity or withSupportFragment method");
        }
        Intent intent = new Intent(host, LFilePickerActivity.class);
        intent.putExtra(LFilePickerActivity.EXTRA_MUTILY_MODE, mutilyMode);
        intent.putExtra(LFilePickerActivity.EXTRA_MAX_NUM, maxNum);
        intent.putExtra(LFilePickerActivity.EXTRA_IS_GREATER, isGreater);
        intent.putExtra(LFilePickerActivity.EXTRA_FILE_SIZE, fileSize);
        intent.putExtra(LFilePickerActivity.EXTRA_FILE_FILTER, fileFilter);
        if (supportFragment != null) {
            supportFragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
