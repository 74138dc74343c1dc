package com.velmetor.enterobuyingsales.Utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid spacing: outer edges get the full space, inner gutters get half from each neighbour, so
 * every gap comes out the same width.
 */
public class ItemoffSetDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int mNumCol;

    public ItemoffSetDecoration(int space, int numCol) {
        this.space = space;
        mNumCol = numCol;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.bottom = space;
        int currentPos = parent.getChildLayoutPosition(view);

        // With two columns, column 0 gets space left and space/2 right, and the other column the
        // reverse. With space 16 that gives 16|8 … 8|16, so the middle gap is 16. A single column
        // has both edges outside, so it gets space on both sides.
        if (mNumCol <= 2) {


            // if we have only 2 columns to show controling space between them
            if (currentPos == 0) {
                outRect.left = space;
                outRect.right = mNumCol == 1 ? space : space / 2;
            } else if (currentPos % mNumCol != 0) {
                outRect.left = space / 2;
                outRect.right = space;
            } else {
                outRect.left = space;
                outRect.right = mNumCol == 1 ? space : space / 2;
            }
        } else {
            if (currentPos == 0) {
                // if it is first item of layout

                outRect.left = space;
                outRect.right = space / 2;
            } else if (currentPos % mNumCol == 0) {
                // if it is first item of a row
                outRect.left = space;
                outRect.right = space / 2;
            } else if (currentPos % mNumCol == mNumCol - 1) {
                // if it is last item of a row
                outRect.left = space / 2;
                outRect.right = space;
            } else {
                // Middle columns take half on both sides. Two neighbours' halves add up to one
                // full space.
                outRect.left = space / 2;
                outRect.right = space / 2;
            }
        }


        // Only the first row (positions 0 to mNumCol-1) gets top space. Every item has bottom
        // space, so rows are one space apart.
        if (currentPos < mNumCol) {
            // for the top of layout

            outRect.top = space;
        } else {
            // for other rows
            outRect.top = 0;
        }
    }
}
