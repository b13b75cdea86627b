/*
 * Shows a native alert dialog described by a JSON arg and reports how it closed. handle stores the
 * function name, key and interface, then builds and shows the dialog on the UI thread. Whichever
 * button press or cancel closes it makes onCloseDialog send that action's name back through
 * jsonCallback on the GL thread, the only route for the outcome.
 */
package com.bellabex.chuanqi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;

import org.json.JSONException;
import org.json.JSONObject;

// 弹出dialog框
class HandleOpenAlertDialog implements IHandler {
    /**
     * Taken from the latest handle call and read when a dialog closes; the map holds one instance,
     * so a newer call replaces the function name and key an open dialog answers with.
     */
    public String _fun;
    public String _key;
    public AppInterface _app;

    private void onCloseDialog(final String action) {
        // Copied into finals so the posted runnable carries the values current at close time.
        final String fun = _fun;
        final String key = _key;
        _app._activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AppInterface.jsonCallback(fun, key, action);
            }
        });
    }

    private void openDialog(final Context context, String arg) throws JSONException {
        JSONObject js = new JSONObject(arg);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(js.getString("title"));
        String msg = js.getString("message");
        // html must be present and true for the message to be parsed as HTML; otherwise it is
        // shown as plain text.
        if(js.has("html") && js.getBoolean("html"))
            builder.setMessage(Html.fromHtml(msg));
        else
            builder.setMessage(msg);
        if(js.has("icon"))
            builder.setIcon(js.getInt("icon"));
        if(js.has("cancelable"))
            builder.setCancelable(js.getBoolean("cancelable"));
        // Each button is optional; only those named in the JSON appear, labelled with the given
        // string.
        if(js.has("positive")) {
            builder.setPositiveButton(js.getString("positive"),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // dismiss does not fire the cancel listener, so a press reports only its
                        // own button's action.
                        dialog.dismiss();
                        onCloseDialog("positive");
                    }
                });
        }
        if(js.has("negative")) {
            builder.setNegativeButton(js.getString("negative"),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onCloseDialog("negative");
                    }
                });
        }
        if(js.has("neutral")) {
            builder.setNeutralButton(js.getString("neutral"),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onCloseDialog("neutral");
                    }
                });
        }
        // Fires when the dialog is cancelled, such as by the back key, and reports "cancel"; with
        // cancelable false that path is blocked.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                onCloseDialog("cancel");
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public String handle(final AppInterface app, String fun, final String arg, String key) {
        _app = app;
        _fun = fun;
        _key = key;
        // 让JAVA线程执行
        app._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // arg = {title, message, [html, icon, cancelable, positive, negative, neutral]} // json字符串
                    openDialog(app._activity, arg);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return "";
    }
}
