package com.cyriro.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity base of the library's screens.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
