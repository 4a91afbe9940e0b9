/*
 * Forwards API request and response, fragment selection, and page create and visible events to one
 * shared AnalyzeReporter, and keeps a list of Page entries parsed from embedded JSON. onColdStart
 * starts that parse as a background task through TaskUtils, so getPages returns null until the
 * task has replaced the list.
 */
package com.gartetro.keep.pagemonitor;

import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.util.task.TaskUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PageMonitor {
    private static final String TAG = "PageMonitor";
    private static final String PAGE_JSON = injectPageJson();

    private static List<Page> PAGE_LIST = new ArrayList<>();
    private static AnalyzeReporter REPORTER = new AnalyzeReporter();

    public static Page getPages(String name) {
        // Gson yields null for an empty page JSON
        if (PAGE_LIST == null || PAGE_LIST.size() == 0 || name.isEmpty()) {
            return null;
        }
        // Returns the first entry whose name or class string equals the query, so when two entries
        // match, the earlier one in the JSON wins.
        for (Page page : PAGE_LIST) {
            if (TextUtils.equals(name, page.getName()) || TextUtils.equals(name, page.getClz())) {
                return page;
            }
        }
        return null;
    }

    private static void init() {
        Log.w(TAG, "init");
        TaskUtils.executeRunnable(new Runnable() {
            @Override
            public void run() {
                PAGE_LIST = loadPage();
            }
        });
    }

    private static List<Page> loadPage() {
        // The TypeToken keeps the generic List<Page> type, so Gson builds Page objects rather than
        // generic maps.
        Type type = new TypeToken<List<Page>>() {}.getType();
        return new Gson().fromJson(PAGE_JSON, type);
    }

    public static void onApiRequest(String url) {
       REPORTER.onApiRequest(url);
    }

    public static void onApiResponse(String url) {
        REPORTER.onApiResponse(url);
    }

    public static void onColdStart(long ts){
        init();
    }

    public static void onFragmentSelected(Fragment fragment) {
        REPORTER.onFragmentSelected(fragment);
    }

    public static void onPageCreate(String tag, Object pageClass) {
        REPORTER.onPageCreate(tag, pageClass);
    }

    public static void onPageVisible(String tag, Object pageClass) {
        REPORTER.onPageVisible(tag, pageClass);
    }

    private static String injectPageJson(){
        return "";
    }
}
