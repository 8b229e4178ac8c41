/*
 * Inflates the activity_window layout on creation and adds no behaviour of its own beyond
 * AppCompatActivity.
 */
package com.valvanor.JDBoltDelivery.rider.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.valvanor.JDBoltDelivery.R;

public class WindowActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_window);
    }
}
