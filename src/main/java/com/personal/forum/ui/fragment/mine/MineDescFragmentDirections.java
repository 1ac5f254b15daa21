/*
 * Builds the NavDirections for the one action out of mineDescFragment. The static factory wraps
 * the title in a private class. The NavController reads that class's action id and argument bundle
 * when navigating.
 */
package com.personal.forum.ui.fragment.mine;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.personal.forum.R;

/**
 * Safe Args directions of mineDescFragment (nav_graph.xml).
 */
public class MineDescFragmentDirections {
    /**
     * Private, so the class is used only through its static factory.
     */
    private MineDescFragmentDirections() {
    }

    /**
     * Action mineDescFragment_to_editValueFragment with its string argument "title".
     */
    @NonNull
    public static NavDirections mineDescFragmentToEditValueFragment(@NonNull String title) {
        return new MineDescFragmentToEditValueFragment(title);
    }

    public static class MineDescFragmentToEditValueFragment implements NavDirections {
        @NonNull
        private final String title;

        private MineDescFragmentToEditValueFragment(@NonNull String title) {
            this.title = title;
        }

        @Override
        public int getActionId() {
            return R.id.mineDescFragment_to_editValueFragment;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // A new Bundle is built on each call, holding only "title". That key must match the
            // argument name the destination expects.
            Bundle __result = new Bundle();
            __result.putString("title", this.title);
            return __result;
        }
    }
}
