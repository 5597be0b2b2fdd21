/*
 * Finds, hides, shows and adds fragments on a given FragmentManager. A fragment is added with its
 * class name as its tag and may start hidden or go on the back stack. Every method commits through
 * the same helper.
 */
package com.ralnonix.app.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Fragment transactions of the home page. Each one is carried out before the method returns.
 */
public class FragmentUtils {

    public interface OnBackClickListener {
        boolean onBackClick();
    }

    /**
     * The added fragment of that class, or null.
     */
    public static Fragment findFragment(FragmentManager fragmentManager, Class<? extends Fragment> clazz) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            // Matches the exact class only, so a subclass does not match; the first match in the
            // manager's list is returned.
            if (fragment.getClass() == clazz) {
                return fragment;
            }
        }
        return null;
    }

    public static void hideFragments(FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hides every fragment in one transaction, including those already hidden.
        for (Fragment fragment : fragmentManager.getFragments()) {
            transaction.hide(fragment);
        }
        commit(fragmentManager, transaction);
    }

    public static void showFragment(Fragment fragment) {
        // Uses the fragment's own manager, so the fragment must already be added.
        commit(fragment.getFragmentManager(), fragment.getFragmentManager().beginTransaction().show(fragment));
    }

    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, int containerId, boolean isHide, boolean isAddStack) {
        // The class name is both the tag and the back-stack name, so two fragments of one class
        // share a tag.
        String tag = fragment.getClass().getName();
        FragmentTransaction transaction = fragmentManager.beginTransaction().add(containerId, fragment, tag);
        if (isHide) {
            transaction.hide(fragment);
        }
        if (isAddStack) {
            transaction.addToBackStack(tag);
        }
        commit(fragmentManager, transaction);
    }

    private static void commit(FragmentManager fragmentManager, FragmentTransaction transaction) {
        // Allowing state loss avoids the exception thrown after the activity has saved its state,
        // but such a change is not kept if the state is restored. executePendingTransactions then
        // applies the change at once.
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }
}
