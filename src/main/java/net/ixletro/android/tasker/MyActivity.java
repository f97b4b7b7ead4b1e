package net.ixletro.android.tasker;

import android.app.Activity;

public class MyActivity extends Activity {
}
