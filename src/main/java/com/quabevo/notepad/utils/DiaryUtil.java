/*
 * Shared pieces of the diary: the content URIs of DiaryProvider's tables, and a message dialog.
 */
package com.quabevo.notepad.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;

public class DiaryUtil {
    public static final String AUTHORITY = "com.quabevo.notepad.provider";
    public static final Uri EVENT_TYPE_CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/event_type");
    public static final Uri DIARY_ITEM_CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/diary_item");

    /**
     * Shows the message in an alert dialog whose one button closes it.
     */
    public static void dialog(String message, Context context) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("确定", null).show();
    }
}
