/*
 * Builds a dialog with the KeepProgressDialogStyle theme, loads view_progress_dialog as its
 * content and centres its window; setMessage then fills the id_loading_msg label. Use a dialog
 * from createDialog for setMessage, since the public constructor sets no content view and the
 * label lookup then finds nothing.
 */
package com.gartetro.keep.commonui.uilib;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.gartetro.keep.commonui.R;

public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context);
    }

    private ProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public static ProgressDialog createDialog(Context context){
        ProgressDialog customProgressDialog = new ProgressDialog(context, R.style.KeepProgressDialogStyle);
        customProgressDialog.setContentView(R.layout.view_progress_dialog);
        customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return customProgressDialog;
    }

    public void setMessage(String strMessage){
        TextView tvMsg = (TextView)findViewById(R.id.id_loading_msg);
        if (tvMsg != null){
            tvMsg.setText(strMessage);
            // A null or empty message hides the label with GONE so it takes no space.
            tvMsg.setVisibility(TextUtils.isEmpty(strMessage)? View.GONE:View.VISIBLE);
        }
    }
}
