// Stand-in for RxLifecycle 2's components.support.RxAppCompatActivity (rxlifecycle-components 2.2.2 is built on
// the old support library, so it can't join an AndroidX build): the AndroidX AppCompatActivity that the fence
// screens' BaseActivity extends; the app calls none of its lifecycle-binding members.
package com.trello.rxlifecycle2.components.support;

import androidx.appcompat.app.AppCompatActivity;

public class RxAppCompatActivity extends AppCompatActivity {
}
