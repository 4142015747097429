package com.syvolin.xautoread.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every screen keeps itself in sActivities while it is open, so MyApp.exit can close them all.
 */
public class BaseActivity extends AppCompatActivity {
    public static final List<Activity> sActivities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sActivities.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sActivities.remove(this);
    }
}
