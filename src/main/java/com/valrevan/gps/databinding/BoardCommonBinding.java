/*
 * Binds the board_common layout, whose root is a FrameLayout holding three TextViews. bind looks
 * them up by id in declared order and constructs the binding only when all three are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.valrevan.gps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrevan.gps.R;

public final class BoardCommonBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Named after the board_common_cancleBtn id. The lookup in bind uses that exact id, so the
     * layout must keep it.
     */
    @NonNull
    public final TextView boardCommonCancleBtn;

    @NonNull
    public final TextView boardCommonText1;

    @NonNull
    public final TextView boardCommonText2;

    private BoardCommonBinding(@NonNull FrameLayout rootView,
            @NonNull TextView boardCommonCancleBtn, @NonNull TextView boardCommonText1,
            @NonNull TextView boardCommonText2) {
        this.rootView = rootView;
        this.boardCommonCancleBtn = boardCommonCancleBtn;
        this.boardCommonText1 = boardCommonText1;
        this.boardCommonText2 = boardCommonText2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BoardCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoardCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params only. The false flag leaves attaching to the addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.board_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoardCommonBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups stop at the first null, and the message names the id set just before it. For
        // example, board_common_text2 is reported when only the first two views were found.
        missingId: {
            id = R.id.board_common_cancleBtn;
            TextView boardCommonCancleBtn = ViewBindings.findChildViewById(rootView, id);
            if (boardCommonCancleBtn == null) {
                break missingId;
            }

            id = R.id.board_common_text1;
            TextView boardCommonText1 = ViewBindings.findChildViewById(rootView, id);
            if (boardCommonText1 == null) {
                break missingId;
            }

            id = R.id.board_common_text2;
            TextView boardCommonText2 = ViewBindings.findChildViewById(rootView, id);
            if (boardCommonText2 == null) {
                break missingId;
            }

            // The FrameLayout cast fails with ClassCastException if bind is given a tree with
            // another root type.
            return new BoardCommonBinding((FrameLayout) rootView, boardCommonCancleBtn,
                    boardCommonText1, boardCommonText2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
