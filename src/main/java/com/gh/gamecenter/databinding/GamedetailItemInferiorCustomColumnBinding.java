/*
 * Declares the abstract binding for a game-detail custom-column item. It keeps public final
 * references to the item's views so callers can reach them directly, plus the protected
 * mCustomColumn slot that the concrete subclass reads when it binds. Apart from calling the
 * ViewDataBinding constructor, the constructor only stores the views it is handed. Storing an item
 * and pushing its data into the views is left to setCustomColumn in the subclass.
 */
package com.gh.gamecenter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.common.view.ExpandTextView;
import com.gh.gamecenter.gamedetail.entity.CustomColumn;

public abstract class GamedetailItemInferiorCustomColumnBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ExpandTextView descText;
    public final SimpleDraweeView iconView;
    public final ImageView linkArrow;
    public final SimpleDraweeView linkIconView;
    public final TextView linkText;
    /**
     * Holds the item currently bound and stays null until setCustomColumn is called; the
     * subclass's bind pass treats null as an item with every part missing.
     */
    protected CustomColumn mCustomColumn;
    public final Space marginSpacer;
    public final SimpleDraweeView nameIconView;
    public final SimpleDraweeView nameLinkImage;
    public final TextView nameLinkText;
    public final TextView nameText;
    public final RecyclerView recyclerView;
    public final ConstraintLayout showNameLayout;
    public final LinearLayout titleLayout;
    public final TextView titleText;

    /**
     * Implementations must store the item and schedule a rebind, because no code in this class
     * reads the model or touches the views on its own.
     */
    public abstract void setCustomColumn(CustomColumn customColumn);

    /**
     * Views arrive by position in an order that differs from the field declarations, so a subclass
     * must pass them in exactly this parameter order, or views of the same type end up swapped
     * between fields.
     */
    protected GamedetailItemInferiorCustomColumnBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, LinearLayout linearLayout, SimpleDraweeView simpleDraweeView, TextView textView, ExpandTextView expandTextView, ImageView imageView, SimpleDraweeView simpleDraweeView2, TextView textView2, SimpleDraweeView simpleDraweeView3, ConstraintLayout constraintLayout2, Space space, RecyclerView recyclerView, TextView textView3, SimpleDraweeView simpleDraweeView4, TextView textView4) {
        super(obj, view, i);
        this.container = constraintLayout;
        this.titleLayout = linearLayout;
        this.iconView = simpleDraweeView;
        this.titleText = textView;
        this.descText = expandTextView;
        this.linkArrow = imageView;
        this.linkIconView = simpleDraweeView2;
        this.linkText = textView2;
        this.nameLinkImage = simpleDraweeView3;
        this.showNameLayout = constraintLayout2;
        this.marginSpacer = space;
        this.recyclerView = recyclerView;
        this.nameLinkText = textView3;
        this.nameIconView = simpleDraweeView4;
        this.nameText = textView4;
    }
}
