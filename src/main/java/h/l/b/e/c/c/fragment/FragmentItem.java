/*
 * Pairs a fragment class with the argument Bundle that DelegateFragmentAdapter uses to create and
 * seed the fragment at one position.
 */
package h.l.b.e.c.c.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class FragmentItem {

    public Class<? extends Fragment> fragmentClass;
    public Bundle arguments;

    public Bundle getArguments() {
        return arguments;
    }

    public Class<? extends Fragment> getFragmentClass() {
        return fragmentClass;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }
}
