/*
 * Shows a single untitled row of settings cards and opens the screen that each card's type
 * selects: cache management, account or login, or About. The row comes from the shared
 * SettingCardRowData instance and is built in onActivityCreated, after which clicks are routed
 * through gotoWhichActivity.
 */
package com.gartetro.androidtv.activity.main;

import android.content.Intent;
import android.os.Bundle;
import androidx.leanback.app.BrowseFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import com.gartetro.androidtv.activity.login.AccountManageActivity;
import com.gartetro.androidtv.activity.login.QCLoginActivity;
import com.gartetro.androidtv.activity.main.data.SettingCardRowData;
import com.gartetro.androidtv.activity.setting.AboutActivity;
import com.gartetro.androidtv.activity.setting.CacheManageActivity;
import com.gartetro.androidtv.entity.SettingsEntity;
import com.gartetro.androidtv.utils.file.SpWrapper;

public class SettingFragment extends BrowseFragment {

    private ArrayObjectAdapter rowAdapter;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeadersState(HEADERS_DISABLED); // 没有焦点的情况下，状态
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A new adapter is made on each activity creation, so getSettings builds the row from
        // scratch here.
        rowAdapter = new ArrayObjectAdapter(new ListRowPresenter());
        getSettings();
        setOnItemViewClickedListener(new OnItemViewClickedListener() {
            @Override
            public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                      RowPresenter.ViewHolder rowViewHolder, Row row) {
                // Every item in the row is expected to be a SettingsEntity, and the cast throws
                // for anything else.
                gotoWhichActivity((SettingsEntity) item);
            }
        });
    }

    /**
     * With an empty adapter, it adds the one row and attaches the adapter. With a filled adapter,
     * it asks the shared helper again and reports the single row as changed.
     */
    private void getSettings() {
        if (rowAdapter.size() == 0) {
            HeaderItem settingCardHeader = new HeaderItem("");
            rowAdapter.add(new ListRow(settingCardHeader, SettingCardRowData.getInstance().getCarRowData()));
            setAdapter(rowAdapter);
        } else {
            SettingCardRowData.getInstance().getCarRowData();
            rowAdapter.notifyArrayItemRangeChanged(0, 1);
        }
    }

    private void gotoWhichActivity(SettingsEntity settingsEntity) {
        // Type 0 opens cache management, type 1 goes to the login check and type 2 opens About.
        // Any other type does nothing.
        if (settingsEntity.getType() == 0) {
            startActivity(new Intent(getActivity(), CacheManageActivity.class));
        } else if (settingsEntity.getType() == 1) {
            isGotoQCLoginActivity();
        } else if (settingsEntity.getType() == 2) {
            startActivity(new Intent(getActivity(), AboutActivity.class));
        }
    }

    /**
     * 判断跳转AccountManageActivity还是QCLoginActivity
     */
    private void isGotoQCLoginActivity() {
        // A stored login_type of "0" opens account management, and any other value opens the QC
        // login screen.
        String loginType = SpWrapper.COMMON.getValueFromKey("login_type");
        if (loginType.equals("0")) {
            startActivity(new Intent(getActivity(), AccountManageActivity.class));
        } else {
            startActivity(new Intent(getActivity(), QCLoginActivity.class));
        }
    }
}
