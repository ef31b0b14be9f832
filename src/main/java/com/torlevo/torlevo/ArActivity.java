/*
 * Activity that gives BaseActivity layout resource 0 and adds nothing else.
 */
package com.torlevo.torlevo;

public class ArActivity extends BaseActivity {


    @Override
    protected int getLayoutResource() {
        return 0;
    }
}
