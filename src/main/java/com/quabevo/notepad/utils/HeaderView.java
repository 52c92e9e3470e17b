/*
 * Header bar of a screen, showing its title.
 */
package com.quabevo.notepad.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class HeaderView extends TextView {

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleText(String title) {
        setText(title);
    }
}
