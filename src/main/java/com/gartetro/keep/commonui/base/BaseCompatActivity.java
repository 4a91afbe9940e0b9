package com.gartetro.keep.commonui.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the full-screen training screens.
 */
public class BaseCompatActivity extends AppCompatActivity {
}
