/*
 * Shows the tools screen by placing a ToolsFragment over the whole content area when the activity
 * is first created.
 */
package com.example.bgrsmartsolutionv23;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.example.bgrsmartsolutionv23.ui.tools.ToolsFragment;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, because the fragment manager restores the earlier fragment itself
        // and adding another would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new ToolsFragment())
                    .commit();
        }
    }
}
