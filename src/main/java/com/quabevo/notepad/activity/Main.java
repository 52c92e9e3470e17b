/*
 * Main screen, opened by the splash: one button opens the event types (DiaryType), the other the
 * reward video (NativeAd). `instance` is the running screen, whose `onStop` and `onResume`
 * DiaryType calls.
 */
package com.quabevo.notepad.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.quabevo.notepad.BaseActivity;
import com.quabevo.notepad.R;

public class Main extends BaseActivity implements View.OnClickListener {
    public static Main instance;
    private Button main_type, main_reward;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setContentView(R.layout.main);
        initViews();
        initEvents();
    }

    @Override
    public void initViews() {
        main_type = findViewById(R.id.main_type);
        main_reward = findViewById(R.id.main_reward);
    }

    @Override
    public void initEvents() {
        main_type.setOnClickListener(this);
        main_reward.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        startActivity(new Intent(this, view == main_type ? DiaryType.class : NativeAd.class));
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
